/*
 * Turns a verify-OTP network response into its domain form through the repository, then stores the
 * resulting access token in preferences before returning it, as an RxJava Function. Both branches
 * do the same work, so the int selector does not change the result.
 */
package app.mapper;

import com.pellator.data.models.onBoarding.verifyOTP.VerifyOTPResponseNw;
import com.pellator.data.repository.OnBoardingRepositoryImpl;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPResponse;

import io.reactivex.functions.Function;

public final class VerifyOtpResponseMapper implements Function {
    public final int type ;
    /**
     * Mapping goes through verifyRepository while the token is written to preferenceRepository's
     * preferences; the two may be the same instance.
     */
    public final OnBoardingRepositoryImpl verifyRepository, preferenceRepository;

    public VerifyOtpResponseMapper(OnBoardingRepositoryImpl verifyRepository, OnBoardingRepositoryImpl preferenceRepository, int type) {
        this.type = type;
        this.verifyRepository = verifyRepository;
        this.preferenceRepository = preferenceRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                VerifyOTPResponseNw verifyOTPResponseNw = (VerifyOTPResponseNw) obj;
                VerifyOTPResponse response = verifyRepository.mapVerifyOtpResponse(verifyOTPResponseNw);
                String accesToken = response.getAccessToken();
                SamplePreference preference = preferenceRepository.sharedPreferenceHelper.samplePreference;
                // Store the access token
                (preference.editor = preference.sharedPreferences.edit()).putString(NdkData.INSTANCE.getAccessTokenKey(), accesToken);
                // The token is in preferences before the response reaches subscribers; a null
                // token makes putString remove the key, and apply() updates memory at once and
                // disk in the background.
                preference.editor.apply();
                return response;
            }
            default: {
                VerifyOTPResponseNw verifyOtpResponseNw = (VerifyOTPResponseNw) obj;
                VerifyOTPResponse verifyOtpResponse = verifyRepository.mapVerifyOtpResponse(verifyOtpResponseNw);
                String accessToken = verifyOtpResponse.getAccessToken();
                SamplePreference preference = preferenceRepository.sharedPreferenceHelper.samplePreference;
                // Store the access token
                (preference.editor = preference.sharedPreferences.edit()).putString(NdkData.INSTANCE.getAccessTokenKey(), accessToken);
                preference.editor.apply();
                return verifyOtpResponse;
            }
        }
    }
}
