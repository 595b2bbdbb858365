/*
 * Part of the backend stand-in (see BackendServer): the user's profile, settings and encryption token,
 * which the app's start (SplashActivity) asks for, and the app settings (fees, limits).
 */
package standin.server;

import com.pellator.domain.model.userProfile.EncryptedTokenVal;
import com.pellator.domain.model.userProfile.UserSettingsResponse;

final class UserArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/user/me", request -> BackendServer.ok(state.requireSession(request)));
        server.route("GET", "v3/mobile-app/settings", request -> BackendServer.ok(state.appSettings));
        server.route("GET", "v4/user/settings", request -> {
            state.requireSession(request);
            return BackendServer.ok(new UserSettingsResponse(state.gssProMode, state.cryptoProMode,
                    state.feeTiering, state.community));
        });
        server.route("GET", "v4/user/encryption/token", request -> {
            state.requireSession(request);
            if (state.dataKey == null) {
                state.dataKey = server.keys.randomText(32);
            }
            return BackendServer.ok(new EncryptedTokenVal(server.keys.encryptAes(server.keys.appSecret, state.dataKey)));
        });
    }
}
