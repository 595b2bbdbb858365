/*
 * Part of the backend stand-in (see BackendServer): the account page. Log-out ends the session the
 * server holds (the token no longer opens anything); the public (social) profile kept in UserState;
 * the Pluang Plus card of a regular user.
 */
package standin.server;

import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.userProfile.UserLogoutResponse;

final class AccountArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("POST", "v3/user/logout", request -> {
            state.requireSession(request);
            state.accessToken = null;
            UserLogoutResponse response = new UserLogoutResponse();
            response.setSuccess(true);
            return BackendServer.ok(response);
        });
        server.route("GET", "v3/user/social-profile", request -> {
            state.requireSession(request);
            return BackendServer.ok(state.socialProfile);
        });
        server.route("GET", "v4/pluang-plus/account", request -> {
            state.requireSession(request);
            return BackendServer.ok(new OblaLixAccountResponse(null, null, null, null, "Upgrade", null));
        });
    }
}
