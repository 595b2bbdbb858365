/*
 * Part of the backend stand-in (see BackendServer): log-in and session. Phone check, OTP by SMS or
 * WhatsApp (the "sent" messages land in UserState.messages, where a test reads them as a phone
 * would), OTP verification that opens a session, sign-up with a referral code, social log-in
 * (Google, Facebook) and Gojek OAuth, the T&C consent and the PIN (set, verify, change, forgot),
 * which the app sends RSA-encrypted and the server decrypts with its private key.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponseData;
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse;
import com.pellator.domain.model.userProfile.FacebookAccount;
import com.pellator.domain.model.userProfile.GoogleAccount;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.ValidatePinResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoginArea extends BackendServer.Area {

    /** How long a sent OTP stays valid. */
    static final long OTP_VALIDITY_MILLIS = 5 * 60 * 1000;

    private BackendServer server;
    private UserState state;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        this.state = server.state;

        server.route("POST", "v4/user/login/validate/phone", request -> {
            if (!isUser(phone(request))) {
                throw new BackendServer.ApiError(400, "0401", "Phone number is not registered");
            }
            return BackendServer.ok(message("Phone number is registered"));
        });
        server.route("POST", "v3/user/login/phone", request -> {
            String phone = phone(request);
            if (!isUser(phone)) {
                throw new BackendServer.ApiError(400, "0401", "Phone number is not registered");
            }
            sendOtp(state, server, "login", phone, text(request, "messageMedium"));
            return BackendServer.ok(new LoginResponseData("OTP sent", state.user.getEmailVerified(),
                    state.user.getEmail(), null, null));
        });
        server.route("POST", "v3/user/login/verify-otp", request -> {
            String phone = phone(request);
            checkOtp(state, "login", phone, text(request, "otp"));
            return verifiedSession();
        });

        server.route("POST", "v4/user/signup/validate/phone", request -> {
            if (isUser(phone(request))) {
                throw new BackendServer.ApiError(400, "0402", "Account is already registered");
            }
            return BackendServer.ok(message("Phone number can be registered"));
        });
        server.route("POST", "v3/user/signup/phone", request -> {
            String phone = phone(request);
            if (isUser(phone)) {
                throw new BackendServer.ApiError(400, "0402", "Account is already registered");
            }
            String referral = text(request, "referral");
            if (referral != null && !referral.isEmpty() && !state.promotions.containsKey(referral.toUpperCase())) {
                throw new BackendServer.ApiError(400, "1120", "Referral code is invalid");
            }
            Map<String, String> signUp = new HashMap<>();
            signUp.put("name", text(request, "name"));
            signUp.put("email", text(request, "email"));
            signUp.put("referral", referral);
            signUp.put("facebookAccessToken", text(request, "facebookAccessToken"));
            state.pendingSignUps.put(phone, signUp);
            sendOtp(state, server, "signup", phone, text(request, "messageMedium"));
            return BackendServer.ok(message("OTP sent"));
        });
        server.route("POST", "v3/user/signup/verify-otp", request -> {
            String phone = phone(request);
            Map<String, String> signUp = state.pendingSignUps.get(phone);
            if (signUp == null) {
                throw new BackendServer.ApiError(400, "10001", "OTP is invalid");
            }
            checkOtp(state, "signup", phone, text(request, "otp"));
            state.pendingSignUps.remove(phone);
            state.createAccount(phone, signUp.get("name"), signUp.get("email"), signUp.get("referral"));
            return verifiedSession();
        });
        server.route("GET", "v3/user/signup/verify-referral/{}", request -> {
            String code = request.path.substring(request.path.lastIndexOf('/') + 1);
            String[] promotion = state.promotions.get(code.toUpperCase());
            if (promotion == null) {
                throw new BackendServer.ApiError(400, "1120", "Referral code is invalid");
            }
            JsonObject referral = new JsonObject();
            referral.addProperty("valid", true);
            referral.addProperty("promotionType", promotion[0]);
            if (promotion[1] != null) {
                JsonObject referrer = new JsonObject();
                referrer.addProperty("name", promotion[1]);
                referrer.addProperty("referralCode", code.toUpperCase());
                referral.add("referrer", referrer);
            }
            return BackendServer.ok(server.gson.fromJson(referral, RegisterReferralResponse.class));
        });

        server.route("POST", "v3/user/login/google", request -> socialLogin(request, "google"));
        server.route("POST", "v3/user/login/facebook", request -> socialLogin(request, "facebook"));
        server.route("GET", "v3/user/gojek/authUrl", request -> {
            GojekLoginRedirectUrlResponse response = new GojekLoginRedirectUrlResponse();
            response.setData(server.url("gojek/oauth/authorize"));
            return response;
        });
        // The Gojek sign-in page (stand-in): signing in there hands back the app's callback link with a code.
        server.route("GET", "gojek/oauth/authorize", request -> {
            Map<String, String> answer = new HashMap<>();
            answer.put("redirect", authorizeGojek(state, server.keys, "exampleapp://gojek-login"));
            return answer;
        });
        server.route("POST", "v3/user/login/gojek", request -> {
            String gojekPhone = state.gojekCodes.remove(text(request, "code"));
            if (gojekPhone == null) {
                throw new BackendServer.ApiError(400, "0004", "Gojek authorization is invalid");
            }
            GojekLoginResponse response = new GojekLoginResponse();
            response.setAccountCreatedNow(!isUser(gojekPhone));
            if (response.getAccountCreatedNow()) {
                state.createAccount(gojekPhone, "Gojek User", null, null);
            }
            state.accessToken = server.keys.randomText(40);
            User user = state.user;
            response.setId(user.getId());
            response.setPhone(user.getPhone());
            response.setPin(user.getPin());
            response.setTnc(user.getAccount().getBappebtiTnc());
            response.setToken(state.accessToken);
            return BackendServer.ok(response);
        });

        server.route("POST", "v3/user/bappebti-tnc", request -> {
            state.requireSession(request);
            state.user.getAccount().setBappebtiTnc(request.json().getAsJsonObject().get("approved").getAsBoolean());
            return BackendServer.ok(message("Terms accepted"));
        });

        server.route("POST", "v3/user/register-pin", request -> {
            User user = state.requireSession(request);
            String pin = server.keys.decryptRsa(text(request, "pin"));
            String confirmPin = text(request, "confirmPin");
            if (!validPin(pin) || (confirmPin != null && !confirmPin.equals(pin))) {
                throw new BackendServer.ApiError(400, "1002", "PIN is invalid");
            }
            user.setPin(hash(pin));
            return BackendServer.ok(message("PIN registered"));
        });
        server.route("POST", "v3/user/verify-pin", request -> {
            User user = state.requireSession(request);
            checkPin(user, server.keys.decryptRsa(text(request, "pin")));
            return BackendServer.ok(new ValidatePinResponse(true));
        });
        server.route("POST", "v3/user/pin", request -> {
            User user = state.requireSession(request);
            checkPin(user, server.keys.decryptRsa(text(request, "oldPin")));
            String pin = server.keys.decryptRsa(text(request, "pin"));
            if (!validPin(pin)) {
                throw new BackendServer.ApiError(400, "1002", "PIN is invalid");
            }
            user.setPin(hash(pin));
            return BackendServer.ok(message("PIN updated"));
        });
        server.route("POST", "v3/user/forgot-pin/send-otp", request -> {
            User user = state.requireSession(request);
            sendOtp(state, server, "forgot-pin", user.getPhone(), text(request, "messageMedium"));
            return new LoginResponse(200, new LoginResponseData("OTP sent", user.getEmailVerified(), user.getEmail(),
                    mask(user.getPhone()), null));
        });
        server.route("POST", "v3/user/forgot-pin/verify-otp", request -> {
            User user = state.requireSession(request);
            String otp = text(request, "otp");
            checkOtp(state, "forgot-pin", user.getPhone(), otp);
            state.pinResetOtp = otp;
            return new LoginResponse(200, new LoginResponseData("OTP verified", user.getEmailVerified(), user.getEmail(),
                    null, null));
        });
        server.route("POST", "v3/user/pin/update", request -> {
            User user = state.requireSession(request);
            if (state.pinResetOtp == null || !state.pinResetOtp.equals(text(request, "otp"))) {
                throw new BackendServer.ApiError(400, "10001", "OTP is invalid");
            }
            String pin = server.keys.decryptRsa(text(request, "pin"));
            if (!validPin(pin)) {
                throw new BackendServer.ApiError(400, "1002", "PIN is invalid");
            }
            state.pinResetOtp = null;
            user.setPin(hash(pin));
            return BackendServer.ok(new ValidatePinResponse(true));
        });
    }

    /** The Gojek sign-in page (stand-in): the user there is the one whose phone state.gojekPhone names. */
    static String authorizeGojek(UserState state, ServerKeys keys, String redirectUri) {
        String code = keys.randomText(24);
        state.gojekCodes.put(code, state.gojekPhone);
        return redirectUri + "?code=" + code;
    }

    private Object socialLogin(BackendServer.Request request, String provider) {
        Map<String, String> profile = tokenProfile(text(request, "accessToken"));
        String email = profile.get("email");
        Map<String, Object> data = new LinkedHashMap<>();
        if (email != null && email.equalsIgnoreCase(state.user.getEmail()) && state.registered) {
            state.accessToken = server.keys.randomText(40);
            Map<String, String> token = new LinkedHashMap<>();
            token.put("accessToken", state.accessToken);
            data.put("token", token);
            data.put("user", state.user);
            data.put("account", state.user.getAccount());
        } else if (provider.equals("google")) {
            GoogleAccount account = new GoogleAccount();
            account.setEmail(email);
            account.setFirstName(profile.get("given_name"));
            account.setLastName(profile.get("family_name"));
            data.put("googleAccount", account);
        } else {
            FacebookAccount account = new FacebookAccount();
            account.setEmail(email);
            account.setName(profile.get("name"));
            data.put("facebookAccount", account);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", 200);
        response.put("data", data);
        return response;
    }

    /**
     * The profile a sign-in service's token carries: its middle part is base64url JSON (as in an ID
     * token). A token in another shape carries no profile.
     */
    private static Map<String, String> tokenProfile(String token) {
        Map<String, String> profile = new HashMap<>();
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length == 3) {
            JsonElement claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            claims.getAsJsonObject().entrySet().forEach(claim -> profile.put(claim.getKey(), claim.getValue().getAsString()));
        }
        return profile;
    }

    private Map<String, Object> verifiedSession() {
        state.accessToken = server.keys.randomText(40);
        User user = state.user;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.getId());
        data.put("clientId", user.getClientId());
        data.put("name", user.getName());
        data.put("email", user.getEmail());
        data.put("phone", user.getPhone());
        data.put("pin", user.getPin());
        data.put("tnc", user.getAccount().getBappebtiTnc());
        data.put("displayTncUpdate", user.getAccount().getDisplayTncUpdate());
        data.put("bappebtiKycStatus", user.getBappebtiKycStatus());
        data.put("token", state.accessToken);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("accountId", user.getAccount().getId());
        data.put("accountDetails", List.of(account));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", 200);
        response.put("data", data);
        return response;
    }

    static void sendOtp(UserState state, BackendServer server, String purpose, String phone, String medium) {
        String code = String.format("%04d", server.keys.random.nextInt(10000));
        state.otps.put(purpose, new UserState.Otp(phone, code, System.currentTimeMillis() + OTP_VALIDITY_MILLIS));
        state.messages.add(new UserState.Message(phone, medium, "<#> Kode OTP Pluang: " + code));
    }

    static void checkOtp(UserState state, String purpose, String phone, String code) {
        UserState.Otp otp = state.otps.get(purpose);
        if (otp == null || !otp.phone.equals(phone) || !otp.code.equals(code)) {
            throw new BackendServer.ApiError(400, "10001", "OTP is invalid");
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            throw new BackendServer.ApiError(400, "10002", "OTP has expired");
        }
        state.otps.remove(purpose);
    }

    static void checkPin(User user, String pin) {
        if (user.getPin() == null || !user.getPin().equals(hash(pin))) {
            throw new BackendServer.ApiError(400, "1003", "PIN is incorrect");
        }
    }

    private boolean isUser(String phone) {
        return state.registered && phone.equals(UserState.normalizePhone(state.user.getPhone()));
    }

    private static String phone(BackendServer.Request request) {
        return UserState.normalizePhone(text(request, "phone"));
    }

    private static String text(BackendServer.Request request, String name) {
        JsonElement value = request.json().getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean validPin(String pin) {
        return pin != null && pin.matches("\\d{6}");
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 4 ? phone : "****" + phone.substring(phone.length() - 4);
    }

    private static StringDataResponse message(String text) {
        StringDataResponse response = new StringDataResponse();
        response.setMessage(text);
        return response;
    }

    /** The server keeps only a hash of the PIN (sent as the user's "pin": set or not). */
    static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
