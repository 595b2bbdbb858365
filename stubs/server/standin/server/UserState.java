/*
 * Part of the backend stand-in (see BackendServer): the one user the server knows, kept in memory.
 * The profile is the app's own User model, so the server answers in its shape. Areas read and change
 * this state; add the fields an area needs here.
 */
package standin.server;

import com.pellator.domain.model.userProfile.Account;
import com.pellator.domain.model.userProfile.User;

public final class UserState {
    public final User user = new User();
    /** The access token of the user's session; requests carry it as "Authorization: Bearer ...". */
    public String accessToken;
    /** The user's data key, handed to the app encrypted under the app secret (v4/user/encryption/token). */
    public String dataKey;
    public boolean gssProMode;
    public boolean cryptoProMode;
    public boolean feeTiering;
    public boolean community;

    UserState() {
        user.setId(1);
        user.setName("Test User");
        user.setPhone("+6281234567890");
        user.setEmail("user@example.com");
        user.setActive(true);
        user.setPhoneVerified(true);
        user.setAccount(new Account());
        user.getAccount().setUserId(1);
        user.getAccount().setActive(true);
        user.getAccount().setBappebtiTnc(true);
    }

    /** The user behind the request's session, or a 401 answer when the request has none or another. */
    public User requireSession(BackendServer.Request request) {
        if (accessToken == null || !accessToken.equals(request.bearer())) {
            throw new BackendServer.ApiError(401, "401", "Session expired");
        }
        return user;
    }
}
