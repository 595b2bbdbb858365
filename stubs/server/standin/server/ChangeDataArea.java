/*
 * Part of the backend stand-in (see BackendServer): changing the user's phone number or e-mail address.
 * The identity given with a change (the KTP number, or a passport number and country) must be the one on
 * the user's KYC document; the new phone gets a 4-digit code by SMS (UserState.messages), and the code
 * sent back for it changes the phone. The e-mail path: a confirmation mail, a code to the current phone,
 * then the new address (pending until confirmed). The country list of the change forms.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.pellator.domain.model.onBoarding.login.CountryCodeData;
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest;
import com.pellator.domain.model.userProfile.KycDocument;
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChangeDataArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        // Each country with its dial code as code (the screens store it less the "+") and its ISO code.
        server.route("GET", "v3/mobile-app/country-codes", request -> {
            List<CountryCodeData> countries = new ArrayList<>();
            for (String[] country : new String[][]{{"ID", "+62", "Indonesia"}, {"MY", "+60", "Malaysia"}, {"SG", "+65", "Singapore"}}) {
                CountryCodeData data = new CountryCodeData();
                data.setCode(country[1]);
                data.setCountryCode(country[0]);
                data.setCountryName(country[2]);
                countries.add(data);
            }
            return BackendServer.ok(countries);
        });
        server.route("GET", "v3/user/phone-change/email-confirmation", request -> {
            User user = state.requireSession(request);
            state.messages.add(new UserState.Message(user.getEmail(), "EMAIL", "Confirm the change of your phone number"));
            return BackendServer.ok(Map.of("message", "A confirmation link was sent to " + user.getEmail()));
        });
        server.route("POST", "v3/user/phone-change/get-otp", request -> {
            User user = state.requireSession(request);
            PhoneChangeModuleRequest sent = server.gson.fromJson(request.body, PhoneChangeModuleRequest.class);
            checkIdentity(user, sent.getNik(), sent.getPassport(), sent.getCountry());
            String phone = UserState.normalizePhone(sent.getPhone());
            if (phone.equals(UserState.normalizePhone(user.getPhone()))) {
                throw new BackendServer.ApiError(400, "1180", "This phone number is already registered");
            }
            LoginArea.sendOtp(state, server, "phone-change", phone, "SMS");
            return BackendServer.ok(Map.of("message", "A code was sent to " + phone));
        });
        server.route("POST", "v3/user/phone-change/verify-otp", request -> {
            User user = state.requireSession(request);
            VerifyPhoneNumberOTPRequest sent = server.gson.fromJson(request.body, VerifyPhoneNumberOTPRequest.class);
            String phone = UserState.normalizePhone(sent.getPhone());
            LoginArea.checkOtp(state, "phone-change", phone, sent.getOtp());
            user.setPhone(phone);
            return BackendServer.ok(true);
        });
        server.route("GET", "v3/user/email-change/get-otp", request -> {
            User user = state.requireSession(request);
            LoginArea.sendOtp(state, server, "email-change", UserState.normalizePhone(user.getPhone()), "SMS");
            return BackendServer.ok(Map.of("message", "A code was sent to " + user.getPhone()));
        });
        server.route("POST", "v3/user/email-change/verify-otp", request -> {
            User user = state.requireSession(request);
            VerifyPhoneNumberOTPRequest sent = server.gson.fromJson(request.body, VerifyPhoneNumberOTPRequest.class);
            LoginArea.checkOtp(state, "email-change", UserState.normalizePhone(sent.getPhone()), sent.getOtp());
            state.emailChangeToken = server.keys.randomText(16);
            return BackendServer.ok(state.emailChangeToken);
        });
        server.route("POST", "v3/user/email-change/update-user-data", request -> {
            User user = state.requireSession(request);
            EmailChangeModuleRequest sent = server.gson.fromJson(request.body, EmailChangeModuleRequest.class);
            if (state.emailChangeToken == null || !state.emailChangeToken.equals(sent.getToken())) {
                throw new BackendServer.ApiError(400, "10002", "The e-mail change was not verified");
            }
            checkIdentity(user, sent.getNik(), sent.getPassport(), sent.getCountry());
            if (sent.getEmail() == null || sent.getEmail().equalsIgnoreCase(user.getEmail())) {
                throw new BackendServer.ApiError(400, "1181", "This e-mail address is already registered");
            }
            state.emailChangeToken = null;
            state.pendingEmail = sent.getEmail();
            state.messages.add(new UserState.Message(sent.getEmail(), "EMAIL", "Confirm your new e-mail address"));
            return BackendServer.ok(Map.of("message", "A confirmation link was sent to " + sent.getEmail()));
        });
    }

    /** The KTP number (or passport number and country) must be those of the user's KYC document. */
    private static void checkIdentity(User user, String nik, String passport, String country) {
        KycDocument document = user.getKycDocument();
        String number = nik != null ? nik : passport;
        if (number == null || !number.matches(nik != null ? "[0-9]{16}" : "[A-Za-z0-9]{7,}")) {
            throw new BackendServer.ApiError(400, "011", "The identity number is not valid");
        }
        if (document == null || !number.equals(document.getIdentityCardNumber())
                || (nik == null && !String.valueOf(country).equalsIgnoreCase(document.getNationality()))) {
            throw new BackendServer.ApiError(400, "1183", "The identity data does not match");
        }
    }
}
