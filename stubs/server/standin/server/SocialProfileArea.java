/*
 * Part of the backend stand-in (see BackendServer): editing the public (social) profile. The preset avatars
 * the server offers (each picture a plain disc in a colour of its own), a profile picture upload (kept by the
 * server under a media link of its own), and the social sign-up update, which changes the fields the app sends
 * in UserState.socialProfile (a field sent as null stays as it was).
 */
package standin.server;

import com.pellator.domain.model.userProfile.UserProfileImage;
import com.pellator.domain.model.userProfile.UserSocialProfile;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class SocialProfileArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        String base = server.url("");
        server.route("GET", "v3/user/avatars-list", request -> {
            state.requireSession(request);
            List<String> avatars = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                avatars.add(base + "media/avatars/avatar-" + i + ".png");
            }
            return BackendServer.ok(avatars);
        });
        server.route("GET", "media/avatars/{}", request -> new BackendServer.Raw("image/png", avatar(request.path)));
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

    /** A preset avatar's picture ("avatar-N.png"): a plain disc in a colour of its own. */
    static byte[] avatar(String path) throws IOException {
        int[] colours = {0x2E7CF6, 0x1FC16B, 0xF5A623, 0x8E44AD};
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(colours[Integer.parseInt(path.replaceAll("\\D", "")) % colours.length]));
        graphics.fillOval(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
