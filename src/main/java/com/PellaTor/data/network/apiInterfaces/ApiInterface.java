package com.pellator.data.network.apiInterfaces;

import com.pellator.data.annotation.Cacheable;
import com.pellator.data.models.onBoarding.login.LoginRequestNw;
import com.pellator.data.models.onBoarding.login.SocialLoginResponsetNw;
import com.pellator.data.models.onBoarding.register.RegisterRequestNw;
import com.pellator.data.models.onBoarding.verifyOTP.VerifyOTPResponseNw;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.OblaLixResponse;
import com.pellator.domain.model.PostEncryptionRequest;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.missions.MissionGeneralSettingResponse;
import com.pellator.domain.model.onBoarding.login.CountryCodeData;
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest;
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest;
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponseData;
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest;
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse;
import com.pellator.domain.model.oblaLix.OblaLixHeadlinesResponse;
import com.pellator.domain.model.oblaLix.OblaLixInspireResponse;
import com.pellator.domain.model.rating.AppRatingRequest;
import com.pellator.domain.model.rating.AppRatingResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse;
import com.pellator.domain.model.technicalIndicators.TimeFrames;
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest;
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest;
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;
import com.pellator.domain.model.userProfile.GssUser;
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest;
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse;
import com.pellator.domain.model.userProfile.PostKyc1Request;
import com.pellator.domain.model.userProfile.PostKycDocumentResponse;
import com.pellator.domain.model.userProfile.RefreshInfoRequest;
import com.pellator.domain.model.userProfile.RefreshUserInfoResponse;
import com.pellator.domain.model.userProfile.RegisterPinRequest;
import com.pellator.domain.model.userProfile.SuccessResponse;
import com.pellator.domain.model.userProfile.UpdateCleverTapProfileRequest;
import com.pellator.domain.model.userProfile.UpdateForgetPinRequest;
import com.pellator.domain.model.userProfile.UpdatePinRequest;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserLogoutResponse;
import com.pellator.domain.model.userProfile.UserProfileImage;
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest;
import com.pellator.domain.model.userProfile.UserSettingsResponse;
import com.pellator.domain.model.userProfile.UserSocialProfile;
import com.pellator.domain.model.userProfile.ValidatePinRequest;
import com.pellator.domain.model.userProfile.ValidatePinResponse;
import com.pellator.domain.model.userProfile.VerificationTimeResponse;
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest;
import com.pellator.domain.model.userProfile.idss.PositionData;
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse;
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData;
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse;
import com.pellator.domain.model.userProfile.idss.SubDistrictData;
import com.pellator.domain.model.userProfile.idss.UserKtpData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface file contains Retrofit api calls declaration.
 */
public interface ApiInterface {

  /**
   * Performs login request.
   *
   * @param loginRequest payload holds request data .
   * @return {@link BaseResponseNw} contains {@link LoginResponseData} if success. Returns an RxJava
   * single object.
   */
  @POST("v3/user/login/phone")
  Single<BaseResponseNw<LoginResponseData>> loginRequestOtp(@Body LoginRequestNw loginRequest);

  /**
   * Performs sign up request.
   *
   * @param loginRequest payload holds request data .
   * @return {@link BaseResponseNw} contains {@link StringDataResponse} if success. Returns an
   * RxJava single object.
   */
  @POST("v3/user/signup/phone")
  Single<BaseResponseNw<StringDataResponse>> signUpRequestOtp(
      @Body RegisterRequestNw loginRequest);

  /**
   * Performs Verify Otp on login.
   *
   * @param request payload holds request data .
   * @return {@link VerifyOTPResponseNw} contains VerifyOtpResponse details if success. Returns an
   * RxJava single object.
   */
  @POST("v3/user/login/verify-otp")
  Single<VerifyOTPResponseNw> loginVerifyOtp(@Body VerifyOTPRequest request);

  /**
   * Performs Verify Otp on sign up.
   *
   * @param request payload holds request data .
   * @return {@link VerifyOTPResponseNw} contains VerifyOtpResponse details if success. Returns an
   * RxJava single object.
   */
  @POST("v3/user/signup/verify-otp")
  Single<VerifyOTPResponseNw> signUpVerifyOtp(@Body VerifyOTPRequest request);

  /**
   * Performs Verify Otp on forget pin.
   *
   * @param request payload holds request data .
   * @return {@link LoginResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/forgot-pin/verify-otp")
  Single<LoginResponse> forgetPinVerifyOtp(@Body VerifyOTPRequest request);

  /**
   * Performs send otp on forget pin.
   *
   * @param request payload holds request data .
   * @return {@link LoginResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/forgot-pin/send-otp")
  Single<LoginResponse> forgetPinSendOtp(@Body ForgetPinRequest request);

  /**
   * Gets app setting.
   *
   * @return {@link AppSettings} if success. Returns an RxJava single object.
   */
  @GET("v3/mobile-app/settings")
  Single<BaseResponseNw<AppSettings>> getAppSettings();

  /**
   * Gets mission general settings.
   *
   * @return {@link MissionGeneralSettingResponse} if success. Returns an RxJava single object.
   */
  @GET("v3/missions/general-settings")
  Single<BaseResponseNw<MissionGeneralSettingResponse>> getMissionGeneralSettings();

  /**
   * Logs the user out.
   *
   * @return {@link UserLogoutResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/logout")
  Single<BaseResponseNw<UserLogoutResponse>> userLogout();


  /**
   * Gets user profile details.
   *
   * @param firstOpen whether the app is opened for the first time.
   * @return {@link User} contains user details if success. Returns an RxJava single object.
   */
  @GET("v3/user/me")
  Single<BaseResponseNw<User>> userProfile(@Query("firstOpen") boolean firstOpen);

  /**
   * Verifies the phone OTP during an email change. The body type is shared with the phone-change
   * check below, but this call returns a string payload instead of a Boolean.
   */
  @POST("v3/user/email-change/verify-otp")
  Single<BaseResponseNw<String>> verifyPhoneOTPForEmailChange(
      @Body VerifyPhoneNumberOTPRequest request);

  /**
   * Phone-change counterpart of the call above, taking the same request body; the result is a
   * Boolean.
   */
  @POST("v3/user/phone-change/verify-otp")
  Single<BaseResponseNw<Boolean>> verifyPhoneOTPForPhoneChange(
      @Body VerifyPhoneNumberOTPRequest request);

  /**
   * Requests the email-change OTP with a plain GET and no body. The phone-change flow instead
   * sends its new data in the call that requests the OTP.
   */
  @GET("v3/user/email-change/get-otp")
  Single<BaseResponseNw<SuccessResponse>> getEmailChangeOtp();

  /**
   * Despite the method name, this posts to the phone-change get-otp path. The body carries the
   * phone change data, and the same call asks for the OTP.
   */
  @POST("v3/user/phone-change/get-otp")
  Single<BaseResponseNw<SuccessResponse>> postPhoneChangeData(
      @Body PhoneChangeModuleRequest request);

  /**
   * Unlike the phone flow, email data goes to its own update-user-data path, separate from the OTP
   * request.
   */
  @POST("v3/user/email-change/update-user-data")
  Single<BaseResponseNw<SuccessResponse>> postEmailChangeData(
      @Body EmailChangeModuleRequest request);

  /**
   * No address or data is passed; the request carries only the headers added for every call. Each
   * subscription to the returned Single sends a new request, so re-subscribing triggers another
   * email.
   */
  @GET("v3/user/phone-change/email-confirmation")
  Single<BaseResponseNw<SuccessResponse>> sendEmailToChangeUserData();

  /**
   * Retrieves the user settings.
   *
   * @return {@link BaseResponseNw} contains UserSettings.
   */
  @GET("v4/user/settings")
  Single<BaseResponseNw<UserSettingsResponse>> userSettings();

  /**
   * Retrieves the user social profile information.
   *
   * @return {@link BaseResponseNw} contains UserSocialProfile.
   */
  @GET("v3/user/social-profile")
  Single<BaseResponseNw<UserSocialProfile>> getUserSocialProfile();

  /**
   * Updates user social profile information.
   *
   * @return {@link BaseResponseNw} contains UserSocialProfile.
   */
  @PATCH("v3/financial-content/chat/social-signup")
  Single<BaseResponseNw<UserSocialProfile>> updateUserSocialProfile(
      @Body UserSocialProfile userSocialProfile);

  /**
   * Registers a new pin.
   *
   * @return {@link BaseResponseNw} with {@link StringDataResponse}. Returns an RxJava single
   * object.
   */
  @POST("v3/user/register-pin")
  Single<BaseResponseNw<StringDataResponse>> registerUserPin(@Body RegisterPinRequest request);

  /**
   * Verifies the pin.
   *
   * @return {@link ValidatePinResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/verify-pin")
  Single<BaseResponseNw<ValidatePinResponse>> verifyPin(@Body ValidatePinRequest request);

  /**
   * Updates the pin.
   *
   * @return {@link StringDataResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/pin")
  Single<BaseResponseNw<StringDataResponse>> updateUserPin(@Body UpdatePinRequest request);

  /**
   * Updates the pin after it was forgotten.
   *
   * @return {@link ValidatePinResponse} if success. Returns an RxJava single object.
   */
  @POST("v3/user/pin/update")
  Single<BaseResponseNw<ValidatePinResponse>> updateForgetPin(
      @Body UpdateForgetPinRequest request);

  /**
   * Uploads user profile image.
   *
   * @param file of type MultipartBody.Part of profile image to be uploaded.
   * @return {@link UserProfileImage} if success. Returns an RxJava single object.
   */
  @Multipart
  @POST("v3/financial-content/upload-media")
  Single<BaseResponseNw<UserProfileImage>> postUploadUserProfileImage(
      @Part MultipartBody.Part file);

  /**
   * Updates user profile information.
   *
   * @param updateProfile type of user profile data to be updated.
   * @return {@link User} contains the updated user.
   */
  @POST("v3/user/me")
  Single<BaseResponseNw<User>> updateUserProfile(@Body UserProfileUpdateRequest updateProfile);

  /**
   * Approves the terms and conditions offered by BAPPEBTI.
   *
   * @param approveTncRequest acceptance parameters regarding bappebti T and C.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @POST("v3/user/bappebti-tnc")
  Single<BaseResponseNw<StringDataResponse>> approveTnc1(
      @Body ApproveTncRequest approveTncRequest);

  /**
   * post app rating response.
   *
   * @param request contains request data
   * @return AppRatingResponse wrapped inside BaseResponseNw
   */
  @POST("v3/user/appRating")
  Single<BaseResponseNw<AppRatingResponse>> appRating(
      @Body AppRatingRequest request);


  /**
   * Gets the list of country codes.
   *
   * @return list of {@link CountryCodeData} wrapped inside BaseResponseNw
   */
  @Cacheable
  @GET("v3/mobile-app/country-codes")
  Single<BaseResponseNw<List<CountryCodeData>>> getCountryCode();

  //region BAPPEBTI KYC module requests

  /**
   * Gets the BAPPEBTI KYC data of the user.
   *
   * @return {@link BaseResponseNw} contains a string.
   */
  @GET("v3/user/bappebti-kyc")
  Single<BaseResponseNw<String>> getUserKyc1();

  /**
   * Gets the OJK KYC data of the user.
   *
   * @return {@link BaseResponseNw} contains a string.
   */
  @GET("v3/user/ojk-kyc")
  Single<BaseResponseNw<String>> getUserKyc2();

  /**
   * Uploads the BAPPEBTI KYC data.
   *
   * @param map           of type {@code Map<String, RequestBody>}
   * @param multipartList {@link MultipartBody.Part} list of files.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @Multipart
  @POST("v3/user/bappebti-kyc")
  Single<BaseResponseNw<StringDataResponse>> uploadKyc1(@PartMap Map<String, RequestBody> map,
      @Part List<MultipartBody.Part> multipartList);

  /**
   * Uploads the OJK KYC data.
   *
   * @param request encrypted payload.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @POST("v4/user/upload-ojk-kyc")
  Single<BaseResponseNw<StringDataResponse>> uploadKyc2(
      @Body PostEncryptionRequest request);

  /**
   * Uploads the BAPPEBTI KYC data.
   *
   * @param request payload holds request data.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @POST("v4/user/upload-bappebti-kyc")
  Single<BaseResponseNw<StringDataResponse>> uploadBappebtiKyc(@Body PostKyc1Request request);

  /**
   * Uploads the BAPPEBTI KYC data of a foreigner.
   *
   * @param request payload holds request data.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @POST("v4/user/upload-bappebti-kyc")
  Single<BaseResponseNw<StringDataResponse>> uploadForeignerBappebtiKyc(@Body PostKyc1Request request);

  /**
   * API to upload kyc wizard document.
   *
   * @param map                       of type {@code Map<String, RequestBody>}
   * @param bappebtiKycDocumentsParts {@link MultipartBody.Part} contains image of file.
   * @return {@link BaseResponseNw} contains {@link PostKycDocumentResponse}.
   */
  @Multipart
  @POST("v3/user/bappebti-kyc-doc-upload")
  Single<BaseResponseNw<PostKycDocumentResponse>> uploadKycDocument(
      @PartMap Map<String, RequestBody> map,
      @Part List<MultipartBody.Part> bappebtiKycDocumentsParts);

  /**
   * API to upload the parental letter.
   *
   * @param bappebtiParentalLetterParts {@link MultipartBody.Part} contains image of file.
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @Multipart
  @PUT("v3/user/bappebti-kyc/parental-letter")
  Single<BaseResponseNw<StringDataResponse>> uploadParentalLetter(
      @Part List<MultipartBody.Part> bappebtiParentalLetterParts);

  /**
   * API to accept Bappebti KYC Terms and Conditions.
   *
   * @param bappebtiKycAcceptTncRequest payload holds request data .
   * @return {@link BaseResponseNw} contains {@link PostBappebtiKycAccpetTncResponse}. Returns an
   * RxJava single object.
   */
  @POST("v3/user/bappebti-kyc/accept-tnc")
  Single<BaseResponseNw<PostBappebtiKycAccpetTncResponse>> postBappebtiKycAcceptTnc(
      @Body BappebtiKycAcceptTncRequest bappebtiKycAcceptTncRequest);
  //endregion

  //region IDSS BAPPEBTI requests related to KYC module.

  /**
   * Posts the occupation data of the user.
   *
   * @param map  of type {@code Map<String, RequestBody>}
   * @param file {@link MultipartBody.Part} list of files.
   * @return {@link BaseResponseNw} contains {@link PostOccupationalModuleResponse}.
   */
  @Multipart
  @POST("v3/user/user-occupation")
  Single<BaseResponseNw<PostOccupationalModuleResponse>> postOccupationalModuleData(
      @PartMap Map<String, RequestBody> map,
      @Part List<MultipartBody.Part> file);

  /**
   * Gets the KTP data of the user.
   *
   * @return {@link BaseResponseNw} contains {@link UserKtpData}.
   */
  @GET("v3/user/user-occupation/user-ktp-info")
  Single<BaseResponseNw<UserKtpData>> getUserKtpData();

  /**
   * Gets the list of sub districts.
   *
   * @param subDistrict defines the sub district for which we request the required data
   * @param page        defines the page number
   * @return {@link BaseResponseNw} contains list of {@link SubDistrictData}.
   */
  @GET("v3/user/sub-districts")
  Single<BaseResponseNw<List<SubDistrictData>>> getCityOrSubDistrictList(
      @Query("subDistrict") String subDistrict, @Query("page") int page);

  /**
   * Gets the occupation data of the user.
   *
   * @param occupation defines the category of occupation selected in options
   * @return {@link BaseResponseNw} contains a string.
   */
  @GET("v3/user/user-occupation")
  Single<BaseResponseNw<String>> getOccupationalModuleData(
      @Query("occupation") String occupation);

  /**
   * Gets the positions available for an occupation.
   *
   * @param occupation defines the category of occupation list data
   * @return {@link BaseResponseNw} contains list of position data.
   */
  @GET("v3/user/positions")
  Single<BaseResponseNw<List<PositionData>>> getPositionData(
      @Query("occupation") String occupation);

  /**
   * Api to get the data for the wealth and trusted contact of a user.
   *
   * @return {@link BaseResponseNw} contains a string.
   */
  @GET("v3/user/user-wealth-trusted-contact")
  Single<BaseResponseNw<String>> getWealthAndTrustedContactData();

  /**
   * Api to post the required data of a user for the wealth and trusted contact.
   *
   * @return {@link PostWealthAndTrustedContactResponse} contains required details
   */
  @POST("v3/user/user-wealth-trusted-contact")
  Single<PostWealthAndTrustedContactResponse> postWealthAndTrustedContactData(
      @Body PostWealthAndTrustedContactData request);

  //endregion

  /**
   * Api to get estimated time for verification of user account.
   *
   * @return {@link BaseResponseNw} contains {@link VerificationTimeResponse}.
   */
  @GET("v3/user/kyc-verification-estimation")
  Single<BaseResponseNw<VerificationTimeResponse>> getVerificationEstimation();

  /**
   * Api for basic personal details module.
   *
   * @return {@link BaseResponseNw} contains {@link SuccessResponse}.
   */
  @POST("v4/user/basic-personal-info")
  Single<BaseResponseNw<SuccessResponse>> putBasicPersonalData(
      @Body BasicPersonalDataRequest request);

  /**
   * Api for request to send verification Email.
   *
   * @return {@link StringDataResponse}
   */
  @POST("v3/user/initiate-email-verification")
  Single<StringDataResponse> requestEmailVerificationEmail();

  /**
   * Gets the sub districts matching a postal code.
   *
   * @return {@link BaseResponseNw} contains list of {@link SubDistrictData}.
   */
  @GET("v3/user/sub-districts-by-postal-code")
  Single<BaseResponseNw<List<SubDistrictData>>> getCityOrSubDistrictByPostalCode(
      @Query("postalCode") String postalCode,
      @Query("subDistrict") String subDistrict);

  /**
   * Gets list of avatars.
   *
   * @return {@link BaseResponseNw} containing list of names of avatar image.
   */
  @Cacheable
  @GET("v3/user/avatars-list")
  Single<BaseResponseNw<ArrayList<String>>> getAvatarList();


  /**
   * Updates the CleverTap profile of the user.
   *
   * @return {@link BaseResponseNw} contains {@link StringDataResponse}.
   */
  @POST("v3/user/clevertap/profile")
  Single<BaseResponseNw<StringDataResponse>> updateCleverTapProfile(
      @Body UpdateCleverTapProfileRequest request);

  /**
   * Gets the priority content features.
   *
   * @return {@link OblaLixResponse}.
   */
  @GET("v3/financial-content/priority/content")
  Single<OblaLixResponse> getOblaLixFeatures();

  // Priority account
  @GET("v4/pluang-plus/account")
  Single<BaseResponseNw<OblaLixAccountResponse>> getPlaungPlusAccount();

  /**
   * Sends the user confirmation.
   *
   * @return {@link BaseResponseNw} with {@link SuccessResponse}.
   */
  @POST("v4/pluang-plus/user-confirmation")
  Single<BaseResponseNw<SuccessResponse>> setOblaLixUserConfirmation();

  /**
   * Gets account based investment details.
   *
   * @param screen string gets the screen id
   * @return {@link BaseResponseNw} containing {@link OblaLixAccountResponse}.
   */
  @GET("v4/account/investment")
  Single<BaseResponseNw<OblaLixAccountResponse>> getAccountInvestmentDetails(
      @Query("screen") String screen);

  // Priority home header
  @GET("v3/financial-content/priority/header")
  Single<BaseResponseNw<OblaLixHeaderResponse>> getOblaLixHeader(
      @Query("isHome") boolean isHome);

  /**
   * Paged headlines. Both page and size are primitive ints and are always sent; for example, page
   * 2 and size 10 give "?page=2&size=10".
   */
  @GET("v3/financial-content/priority/news/headlines")
  Single<BaseResponseNw<OblaLixHeadlinesResponse>> getPlaungPlusHeadlines(
      @Query("page") int page,
      @Query("size") int size);

  /**
   * Follows the same paging rule as the headlines call: both ints are always present in the query.
   */
  @GET("v3/financial-content/priority/news/inspire")
  Single<BaseResponseNw<OblaLixInspireResponse>> getOblaLixInspire(@Query("page") int page,
      @Query("size") int size);

  /**
   * assetId is an Integer, so when it is null Retrofit leaves that query parameter out; a null
   * assetType is dropped the same way.
   */
  @GET("v3/asset/global-stock/gss-kyc")
  Single<BaseResponseNw<GssUser>> gssUserProfile(@Query("assetType") String assetType,
      @Query("assetId") Integer assetId);

  /**
   * The redirect URL is a query value that Retrofit percent-encodes, so ":" and "/" are escaped.
   * The reply is not wrapped in BaseResponseNw.
   */
  @GET("v3/user/gojek/authUrl")
  Single<GojekLoginRedirectUrlResponse> getGoJekLoginUrl(
      @Query("redirectUrl") String redirectUrl);

  /**
   * Gojek login with the request body. Unlike the URL call above, the reply is wrapped in
   * BaseResponseNw.
   */
  @POST("v3/user/login/gojek")
  Single<BaseResponseNw<GojekLoginResponse>> gojekLogin(@Body GojekLoginRequest request);

  /**
   * Fetches the encryption token with a plain GET and no parameters, wrapped in BaseResponseNw.
   */
  @GET("v4/user/encryption/token")
  Single<BaseResponseNw<EncryptedTokenVal>> getEncryptedKey();

  /**
   * v4 phone validation for login. It takes the domain LoginRequest, while the v3 login call takes
   * LoginRequestNw.
   */
  @POST("v4/user/login/validate/phone")
  Single<BaseResponseNw<StringDataResponse>> validatePhoneLogin(@Body LoginRequest loginRequest);

  /**
   * Sign-up counterpart of the call above, taking the domain RegisterRequest rather than the
   * RegisterRequestNw used by v3 sign-up.
   */
  @POST("v4/user/signup/validate/phone")
  Single<BaseResponseNw<StringDataResponse>> validatePhoneRegister(
      @Body RegisterRequest registerRequest);

  /**
   * encoded = true puts loginType into the path as given, without percent-encoding, so "a/b"
   * yields "v3/user/login/a/b". The reply is a SocialLoginResponsetNw, not a BaseResponseNw.
   */
  @POST("v3/user/login/{type}")
  Single<SocialLoginResponsetNw> socialLogin(@Body SocialLoginRequest loginRequest,
      @Path(value = "type", encoded = true) String loginType);

  @GET("v3/user/signup/verify-referral/{code}")
  Single<BaseResponseNw<RegisterReferralResponse>> validateReferral(
      @Path("code") String referralCode);

  /**
   * Posts the app-data change refresh request; the reply carries a RefreshUserInfoResponse.
   */
  @POST("v3/user/app-data-change-status")
  Single<BaseResponseNw<RefreshUserInfoResponse>> postUserAppDataChangeRefreshRequest(
      @Body RefreshInfoRequest request);

  /**
   * Takes no parameters and returns the time frames wrapped in BaseResponseNw.
   */
  @GET("v4/technical-indicators/time-frames")
  Single<BaseResponseNw<TimeFrames>> getTechnicalIndicatorsTimeFrames();

  /**
   * assetId is a primitive int and is always sent. The three String parameters are left out of the
   * query when null.
   */
  @GET("v4/technical-indicators/summary")
  Single<BaseResponseNw<TechnicalsResponse>> getTechnicalIndicators(
      @Query("assetCategory") String assetCategory,
      @Query("assetId") int assetId,
      @Query("assetSymbol") String assetSymbol,
      @Query("timeFrame") String timeFrame);
}
