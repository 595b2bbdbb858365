/*
 * Declares the contract the domain layer uses for getting users in and keeping their identity
 * data: one-time-code login and sign-up, external and social login, PIN setup and recovery, KYC
 * and profile data, contact-detail changes and logout. Every operation returns an RxJava Single,
 * so each call delivers either one value or one error to its subscriber, and callers compose the
 * calls with RxJava operators. Most methods return a raw Single, which hands subscribers an
 * untyped value they must cast; four carry a declared result type. The interface itself fixes no
 * call order between steps such as requesting and verifying a code.
 */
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
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest;
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest;
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest;
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest;
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest;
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

public interface OnBoardingRepository {

    /**
     * Raw Single: the emitted value reaches subscribers as Object and must be cast to whatever
     * response type the implementation emits.
     */
    Single loginRequestOtp(LoginRequest loginRequest);

    Single signUpRequestOtp(RegisterRequest registerRequest);

    /**
     * loginVerifyOtp, signUpVerifyOtp and forgetPinVerifyOtp all take the same VerifyOTPRequest
     * type, so the flow being verified is chosen only by which method the caller invokes.
     */
    Single loginVerifyOtp(VerifyOTPRequest verifyOTPRequest);

    Single signUpVerifyOtp(VerifyOTPRequest verifyOTPRequest);

    /**
     * A typed result: subscribers receive the redirect-URL response directly, with no cast, and
     * the device id is the only input.
     */
    Single<GojekLoginRedirectUrlResponse> getGojekLoginUrl(String deviceId);

    Single gojekLogin(GojekLoginRequest gojekLoginRequest);

    /**
     * Unlike the redirect-based login above, which carries everything in its request object, the
     * device id here travels as a separate argument beside the request.
     */
    Single socialLogin(SocialLoginRequest socialLoginRequest, String deviceId);

    /**
     * The boolean is the only input, so a single method covers both the fetching and non-fetching
     * cases; what each value changes is up to the implementation.
     */
    Single userProfile(boolean isFetchUserProfile);

    Single registerUserPin(RegisterPinRequest registerPinRequest);

    Single verifyPin(ValidatePinRequest validatePinRequest);

    Single updateUserPin(UpdatePinRequest changePinRequest);

    /**
     * Together with forgetPinVerifyOtp this returns a typed LoginResponse, so these recovery steps
     * hand back the same response type as a login, while updateForgetPin stays untyped.
     */
    Single<LoginResponse> forgetPinSendOtp(ForgetPinRequest forgetPinRequest);

    Single<LoginResponse> forgetPinVerifyOtp(VerifyOTPRequest forgetPinVerifyOTPRequest);

    Single updateForgetPin(UpdateForgetPinRequest updateForgetPinRequest);

    Single userLogout();

    Single getUserKyc1();

    /**
     * uploadKyc1, uploadBappebtiKyc and uploadForeignerBappebtiKyc all take PostKyc1Request, so
     * one request model feeds three separate submissions chosen by the caller.
     */
    Single uploadKyc1(PostKyc1Request postKyc1Request);

    Single postBappebtiKycAcceptTnc(BappebtiKycAcceptTncRequest bappebtiKycAcceptTncRequest);

    Single getPositionData(String query);

    Single postOccupationalModuleData(PostOccupationalModuleRequest postOccupationalModuleRequest);

    Single getOccupationalModuleData(String language);

    Single putBasicPersonalData(BasicPersonalDataRequest basicPersonalDataRequest);

    Single approveTnc1(ApproveTncRequest approveTncRequest);

    Single getUserKyc2();

    Single uploadKyc2(PostKyc2Request postKyc2Request);

    Single getWealthAndTrustedContactData();

    /**
     * Typed, unlike its getter getWealthAndTrustedContactData above, which returns a raw Single.
     */
    Single<PostWealthAndTrustedContactResponse> postWealthAndTrustedContactData(PostWealthAndTrustedContactData postWealthAndTrustedContactData);

    Single getVerificationEstimation();

    Single getEmailChangeOtp();

    Single postEmailChangeData(EmailChangeModuleRequest emailChangeModuleRequest);

    Single postUserAppDataChangeRefreshRequest(RefreshInfoRequest refreshInfoRequest);

    Single sendEmailToChangeUserData();

    /**
     * accountId is a boxed Integer, so null compiles here; the signature does not settle what a
     * null id means.
     */
    Single gssUserProfile(String clientId, Integer accountId);

    Single getMissionGeneralSettings();

    Single updateUserProfile(UserProfileUpdateRequest userProfileUpdateRequest);

    Single getUserSocialProfile();

    Single updateUserSocialProfile(UserSocialProfile userSocialProfileRequest);

    Single getAvatarList();

    Single uploadBappebtiKyc(PostKyc1Request postKyc1Request);

    Single uploadForeignerBappebtiKyc(PostKyc1Request postKyc1Request);

    Single postPhoneChangeData(PhoneChangeModuleRequest phoneChangeModuleRequest);

    /**
     * This and verifyPhoneOTPForEmailChange share VerifyPhoneNumberOTPRequest; only the method
     * chosen separates a phone change from an email change.
     */
    Single verifyPhoneOTPForPhoneChange(VerifyPhoneNumberOTPRequest verifyPhoneNumberOTPRequest);

    Single verifyPhoneOTPForEmailChange(VerifyPhoneNumberOTPRequest verifyPhoneNumberOTPRequest);

    Single updateCleverTapProfile(UpdateCleverTapProfileRequest updateCleverTapProfileRequest);

    Single validateReferral(String referral);

    Single getCityOrSubDistrictList(String query);

    /**
     * Two unnamed String queries of the same type: swapping them still compiles, so keep the
     * argument order the implementation reads.
     */
    Single getCityOrSubDistrictByPostalCode(String query1, String query2);

    Single uploadParentalLetter(AdditionalDocumentRequest additionalDocumentRequest);

    /**
     * Takes a java.io.File object rather than a path String, so the caller hands over the image
     * file itself.
     */
    Single postUploadUserProfileImage(File imageFilePath);

    Single uploadKycDocument(KycDocumentUploadRequest kycDocumentUploadRequest);

    Single userSettings();
}
