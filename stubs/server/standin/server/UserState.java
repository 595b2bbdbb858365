/*
 * Part of the backend stand-in (see BackendServer): the one user the server knows, kept in memory.
 * The profile is the app's own User model, so the server answers in its shape. Areas read and change
 * this state; add the fields an area needs here.
 */
package standin.server;

import com.pellator.domain.model.userProfile.Account;
import com.pellator.domain.model.userProfile.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** Log-in (LoginArea): whether the user has an account, the OTPs waiting by purpose, the messages sent. */
    public boolean registered = true;
    public final Map<String, Otp> otps = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** Sign-ups waiting for their OTP, by phone: name, email, referral. */
    public final Map<String, Map<String, String>> pendingSignUps = new HashMap<>();
    /** Promotion codes: code -> {type, referrer name}. */
    public final Map<String, String[]> promotions = new HashMap<>();
    /** The OTP a forgot-PIN check accepted, which the new PIN must carry. */
    public String pinResetOtp;
    /** The phone of the account signed in on the Gojek page, and the codes its sign-ins handed out. */
    public String gojekPhone = "+6281234567890";
    public final Map<String, String> gojekCodes = new HashMap<>();

    /** An OTP sent to a phone, valid until expiresAt (milliseconds). */
    public static final class Otp {
        public final String phone;
        public final String code;
        public long expiresAt;

        Otp(String phone, String code, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A message the server sent to a phone, by SMS or WhatsApp. */
    public static final class Message {
        public final String to;
        public final String medium;
        public final String text;

        Message(String to, String medium, String text) {
            this.to = to;
            this.medium = medium;
            this.text = text;
        }
    }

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
        promotions.put("BUDI88", new String[]{"REFERRAL_CODE", "Budi Santoso"});
        promotions.put("HEMAT50", new String[]{"PROMO_CODE", null});
        promotions.put("MISI2024", new String[]{"MISSION_CODE", null});
    }

    /** A new account for this phone, in place of the one held: no PIN, T&C not accepted yet. */
    void createAccount(String phone, String name, String email, String referral) {
        registered = true;
        user.setId(user.getId() + 1);
        user.setPhone(phone);
        user.setName(name);
        user.setEmail(email);
        user.setPin(null);
        user.setBappebtiKycStatus(null);
        user.getAccount().setId(user.getAccount().getId() + 1);
        user.getAccount().setBappebtiTnc(false);
        referralUsed = referral;
    }

    /** The referral or promotion code the last sign-up carried. */
    public String referralUsed;

    /** Phones are held in international form: "0812..." and "812..." are "+62812...". */
    static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.trim();
        if (digits.startsWith("+")) {
            return digits;
        }
        return "+62" + (digits.startsWith("0") ? digits.substring(1) : digits);
    }

    /** The user behind the request's session, or a 401 answer when the request has none or another. */
    public User requireSession(BackendServer.Request request) {
        if (accessToken == null || !accessToken.equals(request.bearer())) {
            throw new BackendServer.ApiError(401, "401", "Session expired");
        }
        return user;
    }
}
