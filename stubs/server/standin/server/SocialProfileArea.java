/*
 * Part of the backend stand-in (see BackendServer): editing the public (social) profile. The preset avatars
 * the server offers, a profile picture upload (kept by the server under a media link of its own), and the
 * social sign-up update, which changes the fields the app sends in UserState.socialProfile (a field sent as
 * null stays as it was).
 */
package standin.server;

import com.pellator.domain.model.userProfile.UserProfileImage;
import com.pellator.domain.model.userProfile.UserSocialProfile;

import java.util.ArrayList;
import java.util.List;

final class SocialProfileArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        String base = "http://127.0.0.1:" + server.port() + "/";
        server.route("GET", "v3/user/avatars-list", request -> {
            state.requireSession(request);
            List<String> avatars = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                avatars.add(base + "media/avatars/avatar-" + i + ".png");
            }
            return BackendServer.ok(avatars);
        });
        server.route("POST", "v3/financial-content/upload-media", request -> {
            state.requireSession(request);
            if (!request.body.contains("name=\"media\"")) {
                throw new BackendServer.ApiError(400, "400", "No media was sent");
            }
            state.uploadedMedia++;
            String link = base + "media/profile/" + state.uploadedMedia + ".jpg";
            return BackendServer.ok(new UserProfileImage(link, link));
        });
        server.route("PATCH", "v3/financial-content/chat/social-signup", request -> {
            state.requireSession(request);
            UserSocialProfile sent = server.gson.fromJson(request.body, UserSocialProfile.class);
            UserSocialProfile profile = state.socialProfile;
            if (sent.getUserName() != null) {
                if (sent.getUserName().length() < 3) {
                    throw new BackendServer.ApiError(422, "422", "The user name needs at least 3 characters");
                }
                profile.setUserName(sent.getUserName());
            }
            if (sent.getBio() != null) {
                profile.setBio(sent.getBio());
            }
            if (sent.getProfilePicture() != null) {
                profile.setProfilePicture(sent.getProfilePicture());
            }
            if (sent.getSocialMedia() != null) {
                profile.setSocialMedia(sent.getSocialMedia());
            }
            return BackendServer.ok(profile);
        });
    }
}
