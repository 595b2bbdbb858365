/*
 * Maps onboarding and session network responses into domain results as an RxJava Function, where
 * the int chosen at construction picks one branch for every value the instance maps. Besides
 * unwrapping or decrypting the payload, several branches change state held by the repository: the
 * stored access token, user id, PIN flags, session preferences, cache and local database tables.
 * These side effects complete before the value is returned, so a subscriber that receives the
 * value already sees the updated state.
 */
package app.mapper;

import com.pellator.data.repository.OnBoardingRepositoryImpl;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.data.utils.CacheUtils;
import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponseData;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserKyc2;
import com.pellator.domain.model.userProfile.UserLogoutResponse;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;

import io.reactivex.functions.Function;

public final class OnBoardingResponseMapper implements Function {
    /**
     * Branch selector fixed at construction; 0 to 6 have their own branches, and any other value,
     * including negatives, runs the logout branch in default.
     */
    public final int type;
    /**
     * Supplies the database, preference helper, encryption helper, user id and PIN setters, and
     * Android context that the branches read and change.
     */
    public final OnBoardingRepositoryImpl repository;

    public OnBoardingResponseMapper(OnBoardingRepositoryImpl repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                BaseResponseNw<LoginResponseData> baseResponseData = (BaseResponseNw<LoginResponseData>) obj;
                String message = baseResponseData.getData().getMessage();
                String email = baseResponseData.getData().getEmail();
                LoginResponse loginResponse = new LoginResponse();
                // Builds a fresh response that carries only the server message and email; the
                // boolean is set to false and the last two fields to null, whatever the server
                // sent.
                loginResponse.setData(new LoginResponseData(message, false, email, null, null));
                loginResponse.setStatusCode(baseResponseData.getStatusCode());
                // Local tables are wiped after the response object is built, on whichever thread
                // invokes apply.
                repository.database.clearAllTables();
                return loginResponse;
            }
            case 1: {
                // Unwraps the login payload, stores its token, records its PIN flag and returns
                // the payload itself rather than the envelope.
                BaseResponseNw<GojekLoginResponse> baseResponseGojek = (BaseResponseNw<GojekLoginResponse>) obj;
                String token = baseResponseGojek.getData().getToken();
                SharedPreferenceHelper appPreference = repository.sharedPreferenceHelper;
                SamplePreference preference = appPreference.samplePreference;
                // Store the access token
                (preference.editor = preference.sharedPreferences.edit()).putString(NdkData.INSTANCE.getAccessTokenKey(), token);
                // apply() commits the editor assigned on the line above and kept in the
                // preference's editor field; it updates memory at once and writes to disk in the
                // background.
                preference.editor.apply();
                repository.setPinRegistered(baseResponseGojek.getData().getPin());
                // A new login starts with the PIN session unverified, so an earlier verification
                // does not carry over.
                appPreference.samplePreference.setUserPinSessionVerified(false);
                return baseResponseGojek.getData();
            }
            case 2: {
                BaseResponseNw<String> occupationResponse = (BaseResponseNw<String>) obj;
                String occupationData = occupationResponse.getData();
                OccupationData occupation = new OccupationData();
                // Passes a new empty instance together with the encrypted string and casts
                // whatever decryptData returns; cases 5 and 6 follow the same pattern for their
                // own types.
                return (OccupationData) repository.aesEncryptionHelper.decryptData(occupation, occupationData);
            }
            case 3: {
                BaseResponseNw<String> baseResponseUser = (BaseResponseNw<String>) obj;
                String userData = baseResponseUser.getData();
                User user = new User();
                User user2 = (User) repository.aesEncryptionHelper.decryptData(user, userData);
                // Drop generated placeholder e-mail addresses
                if (user2 != null && user2.getEmail() != null && user2.getEmail().startsWith("sampledummy") && user2.getEmail().endsWith("@sample.example")) {
                    user2.setEmail(null);
                }
                return user2;
            }
            case 4: {
                BaseResponseNw<User> baseResponseUser = (BaseResponseNw<User>) obj;
                // A null data body makes getEmail throw NullPointerException, which ends this
                // mapping with an error.
                User user = baseResponseUser.getData();
                // Drop generated placeholder e-mail addresses
                if (user.getEmail() != null && user.getEmail().startsWith("sampledummy") && user.getEmail().endsWith("@sample.example")) {
                    user.setEmail(null);
                }
                // The id and PIN flag are stored after the email cleanup and before the user is
                // returned.
                repository.saveUserId(user.getId());
                repository.setPinRegistered(user.getPin());
                return user;
            }
            case 5: {
                BaseResponseNw<String> baseResponseString = (BaseResponseNw<String>) obj;
                String wealthAndTrustedContactData = baseResponseString.getData();
                WealthAndTrustedContactData wealthAndTrustedContactData2 = new WealthAndTrustedContactData();
                return (WealthAndTrustedContactData) repository.aesEncryptionHelper.decryptData(wealthAndTrustedContactData2, wealthAndTrustedContactData);
            }
            case 6: {
                BaseResponseNw<String> baseResponseString = (BaseResponseNw<String>) obj;
                String userKyc2Data = baseResponseString.getData();
                UserKyc2 userKyc2 = new UserKyc2();
                return (UserKyc2) repository.aesEncryptionHelper.decryptData(userKyc2, userKyc2Data);
            }
            default: {
                BaseResponseNw<UserLogoutResponse> userLogoutResponseBaseResponseNw = (BaseResponseNw<UserLogoutResponse>) obj;
                // Logout: clears the token and user id, resets the session while keeping the
                // language, empties the cache and the local tables, then returns the logout
                // payload.
                SamplePreference preference = repository.sharedPreferenceHelper.samplePreference;
                // Remove the access token
                (preference.editor = preference.sharedPreferences.edit()).putString(NdkData.INSTANCE.getAccessTokenKey(), null);
                // Putting null for a key removes it, following Android SharedPreferences
                // behaviour.
                preference.editor.apply();
                repository.saveUserId(0L);
                SharedPreferenceHelper appPreference = repository.sharedPreferenceHelper;
                // Keep the language setting across the session reset
                String language = appPreference.samplePreference.getLanguage();
                SamplePreference samplePreference = appPreference.samplePreference;
                // clearSession runs between reading and restoring the language, so whatever it
                // removes, the language value is written back afterwards.
                samplePreference.clearSession();
                CacheUtils.clearCache(repository.context);
                appPreference.samplePreference.setLanguage(language);
                repository.database.clearAllTables();
                return userLogoutResponseBaseResponseNw.getData();
            }
        }
    }
}
