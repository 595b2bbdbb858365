package com.pellator.domain.repository;

import com.pellator.domain.model.onBoarding.login.ForgetPinRequest;
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.model.userProfile.AdditionalDocumentRequest;
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest;
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest;
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest;
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest;
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest;
import com.pellator.domain.model.userProfile.PostKyc1Request;
import com.pellator.domain.model.userProfile.PostKyc2Request;
import com.pellator.domain.model.userProfile.RefreshInfoRequest;
import com.pellator.domain.model.userProfile.RegisterPinRequest;
import com.pellator.domain.model.userProfile.UpdateCleverTapProfileRequest;
import com.pellator.domain.model.userProfile.UpdateForgetPinRequest;
import com.pellator.domain.model.userProfile.UpdatePinRequest;
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest;
import com.pellator.domain.model.userProfile.UserSocialProfile;
import com.pellator.domain.model.userProfile.ValidatePinRequest;
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest;
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleRequest;
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData;
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.io.File;

/**
 * Contract for onboarding, login, PIN, KYC and profile calls. Each result is an RxJava Single,
 * which delivers exactly one success value or one error. Only the first few methods declare a
 * response type; the rest return a raw SingleMap, so callers get no compile-time element type and
 * must cast what they receive.
 */
public interface OnBoardingRepository {
    Single<LoginResponse> forgetPinSendOtp(ForgetPinRequest request);

    Single<LoginResponse> forgetPinVerifyOtp(VerifyOTPRequest request);

    Single<PostWealthAndTrustedContactResponse> postWealthAndTrustedContact(PostWealthAndTrustedContactData data);

    Single<GojekLoginRedirectUrlResponse> getGojekLoginRedirectUrl(String request);

    /**
     * From here on, results are raw SingleMap rather than a typed Single, so the response type is
     * not checked by the compiler.
     */
    SingleMap getVerificationEstimation();

    SingleMap getAvatarList();

    SingleMap postOccupationalModule(PostOccupationalModuleRequest request);

    SingleMap getOccupationalModuleData(String locale);

    SingleMap approveTnc1(ApproveTncRequest request);

    SingleMap register(RegisterRequest request);

    SingleMap postKyc1(PostKyc1Request request);

    SingleMap login(LoginRequest request);

    SingleMap requestOtp(String token);

    SingleMap verifyOtp(VerifyOTPRequest verifyOTPRequest);

    SingleMap verifyRegistrationOtp(VerifyOTPRequest verifyOTPRequest);

    SingleMap gojekLogin(GojekLoginRequest request);

    SingleMap socialLogin(SocialLoginRequest request, String loginType);

    SingleMap putKyc1(PostKyc1Request request);

    SingleMap postKyc2(PostKyc2Request request);

    SingleMap updatePin(UpdatePinRequest updatePinRequest);

    /**
     * gssVersionCode is a boxed Integer, so the signature lets callers pass null. The interface
     * sets no range for it.
     */
    SingleMap gssUserProfile(String token, Integer gssVersionCode);

    SingleMap getUserSocialProfile();

    SingleMap updateUserSocialProfile(UserSocialProfile request);

    SingleMap sendEmailToChangeUserData();

    SingleMap updateForgetPin(UpdateForgetPinRequest request);

    SingleMap validatePin(ValidatePinRequest request);

    SingleMap userProfile(boolean isInitialLoad);

    SingleMap updateKyc1(PostKyc1Request request);

    SingleMap getUserKyc2();

    SingleMap getUserKyc1();

    SingleMap userLogout();

    SingleMap registerPin(RegisterPinRequest registerCleverTapRequest);

    SingleMap getUserAccountByRef(String refId);

    SingleMap userSettings();

    SingleMap uploadFile(File file);

    SingleMap uploadKycDocument(KycDocumentUploadRequest request);

    SingleMap getKycStatus();

    SingleMap updateUserProfile(UserProfileUpdateRequest request);

    SingleMap getEmailChangeOtp();

    SingleMap postAdditionalDocument(AdditionalDocumentRequest request);

    SingleMap postBappebtiKycAcceptTnc(BappebtiKycAcceptTncRequest request);

    SingleMap putBasicPersonalData(BasicPersonalDataRequest request);

    SingleMap getPositionData(String search);

    SingleMap getWealthAndTrustedContactData();

    SingleMap verifyPhoneOTPForEmailChange(VerifyPhoneNumberOTPRequest verifyPhoneNumberOTPRequest);

    SingleMap verifyPhoneOTPForPhoneChange(VerifyPhoneNumberOTPRequest verifyPhoneNumberOTPRequest);

    SingleMap postEmailChangeData(EmailChangeModuleRequest emailChangeModuleRequest);

    SingleMap postPhoneChangeData(PhoneChangeModuleRequest phoneChangeRequest);

    SingleMap postUserAppDataChangeRefreshRequest(RefreshInfoRequest refreshInfoRequest);

    /**
     * Both arguments are plain strings, and the signature does not fix their order of meaning, so
     * keep postCode first at every call site.
     */
    SingleMap getCityOrSubDistrictByPostalCode(String postCode, String id);

    SingleMap  updateCleverTapProfile(UpdateCleverTapProfileRequest updateCleverTapProfileRequest);
}
