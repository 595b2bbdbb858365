/*
 * Serves the onboarding and user-profile data layer by turning domain requests into ApiInterface
 * calls and handing back RxJava Singles, most of them passed through a mapper built with an
 * integer code, either as a map function or through ResponseMapper2.mapResponse. PIN fields are
 * RSA-encrypted in place before sending. Profile and KYC uploads are assembled as multipart text
 * parts plus image files, and the second KYC step is serialized to JSON and AES-encrypted. All
 * request building and encryption run synchronously when a method is called, before any
 * subscription. The public helpers at the end write the user id and a pin-set flag into shared
 * preferences while turning a verify-OTP network response into its domain model.
 */
package com.pellator.data.repository

import android.content.Context

import app.callbacks.ScrollRefreshSocketLoginCallbacks
import com.pellator.Pluang.utils.CommonHelpers

import app.callbacks.TncApprovalMapper

import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.models.onBoarding.login.LoginRequestNw
import com.pellator.data.models.onBoarding.register.RegisterRequestNw
import com.pellator.data.models.onBoarding.verifyOTP.VerifyOTPResponseNw
import com.pellator.data.network.apiInterfaces.ApiInterface
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.data.utils.AESEncryptionHelper
import com.pellator.data.utils.RSAEncryptionHelper
import com.pellator.domain.model.PostEncryptionRequest
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest
import com.pellator.domain.model.onBoarding.login.GojekLoginRedirectUrlResponse
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest
import com.pellator.domain.model.onBoarding.login.LoginRequest
import com.pellator.domain.model.onBoarding.login.LoginResponse
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest
import com.pellator.domain.model.onBoarding.register.RegisterRequest
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPResponse
import com.pellator.domain.model.userProfile.AdditionalDocumentRequest
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest
import com.pellator.domain.model.userProfile.PostKyc1Request
import com.pellator.domain.model.userProfile.PostKyc2Request
import com.pellator.domain.model.userProfile.RefreshInfoRequest
import com.pellator.domain.model.userProfile.RegisterPinRequest
import com.pellator.domain.model.userProfile.UpdateCleverTapProfileRequest
import com.pellator.domain.model.userProfile.UpdateForgetPinRequest
import com.pellator.domain.model.userProfile.UpdatePinRequest
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.pellator.domain.model.userProfile.ValidatePinRequest
import com.pellator.domain.model.userProfile.VerifyPhoneNumberOTPRequest
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleRequest
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactData
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse
import com.pellator.domain.repository.OnBoardingRepository
import com.google.gson.Gson

import app.mapper.OnBoardingResponseMapper
import app.mapper.ResponseMapper
import app.mapper.ResponseMapper2
import app.mapper.VerifyOtpResponseMapper

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OnBoardingRepositoryImpl constructor(@JvmField val apiInterface: ApiInterface, @JvmField val sharedPreferenceHelper: SharedPreferenceHelper, @JvmField val context: Context, @JvmField val database: PluangRoomDatabase, @JvmField val aesEncryptionHelper: AESEncryptionHelper) : OnBoardingRepository {

    /**
     * The nullable request is forced with !!, so passing null throws NullPointerException here, at
     * call time, before any Single exists. The same holds for every method below that applies !!
     * to its argument.
     */
    override fun loginRequestOtp(loginRequest: LoginRequest?) = apiInterface.loginRequestOtp(LoginRequestNw(loginRequest!!)).map(OnBoardingResponseMapper(this, 0))

    /**
     * Sign-up OTP uses the static mapResponse form with code 0, while login OTP above applies
     * OnBoardingResponseMapper with code 0. The two zeros go to different mappers.
     */
    override fun signUpRequestOtp(registerRequest: RegisterRequest?) = ResponseMapper2.mapResponse(0, apiInterface.signUpRequestOtp(RegisterRequestNw(registerRequest!!)))

    /**
     * Login and sign-up verification share VerifyOtpResponseMapper, which receives this repository
     * twice. The two calls differ only in the trailing code: 0 here and 1 for sign-up.
     */
    override fun loginVerifyOtp(verifyOTPRequest: VerifyOTPRequest?) = apiInterface.loginVerifyOtp(verifyOTPRequest!!).map(VerifyOtpResponseMapper(this, this, 0))

    override fun signUpVerifyOtp(verifyOTPRequest: VerifyOTPRequest?) = apiInterface.signUpVerifyOtp(verifyOTPRequest!!).map(VerifyOtpResponseMapper(this, this, 1))

    /**
     * Returned without any mapping, so callers get the API's response type as is, and deviceId is
     * forwarded even when null.
     */
    override fun getGojekLoginUrl(deviceId: String?): Single<GojekLoginRedirectUrlResponse> = apiInterface.getGoJekLoginUrl(deviceId)

    override fun gojekLogin(gojekLoginRequest: GojekLoginRequest?) = apiInterface.gojekLogin(gojekLoginRequest!!).map(OnBoardingResponseMapper(this, 1))

    /**
     * deviceId is forced non-null here and given both to the API call and to the
     * ScrollRefreshSocketLoginCallbacks mapper, which is built with code 9 and this repository.
     */
    override fun socialLogin(socialLoginRequest: SocialLoginRequest?, deviceId: String?) = apiInterface.socialLogin(socialLoginRequest!!, deviceId!!).map(ScrollRefreshSocketLoginCallbacks(9, this, deviceId))

    override fun userProfile(isFetchUserProfile: Boolean) = apiInterface.userProfile(isFetchUserProfile).map(OnBoardingResponseMapper(this, 4))

    override fun registerUserPin(registerPinRequest: RegisterPinRequest?): Single<*> {
        // Encryption runs before the call, and its result overwrites pin on the caller's own
        // request object, so the caller's request is mutated. When the helper returns null, the
        // request keeps the pin it was given.
        val encryptedPin = RSAEncryptionHelper.encryptWithPublicKey(registerPinRequest?.pin)
        if (null != encryptedPin) {
            registerPinRequest?.pin = encryptedPin
        }
        return apiInterface.registerUserPin(registerPinRequest!!).map(ResponseMapper2(19))
    }

    override fun verifyPin(validatePinRequest: ValidatePinRequest?): Single<*> {
        val encryptedPin = RSAEncryptionHelper.encryptWithPublicKey(validatePinRequest?.pin)
        if (null != encryptedPin) {
            validatePinRequest?.pin = encryptedPin
        }
        // Unlike registerUserPin, the result goes through the static ResponseMapper2.mapResponse
        // with code 7 rather than a map function.
        return ResponseMapper2.mapResponse(7, apiInterface.verifyPin(validatePinRequest!!))
    }

    override fun updateUserPin(changePinRequest: UpdatePinRequest?): Single<*> {

        val newPin = changePinRequest?.pin
        val oldPin = changePinRequest?.oldPin
        val encryptedPin = RSAEncryptionHelper.encryptWithPublicKey(newPin)
        val encryptedOldPin = RSAEncryptionHelper.encryptWithPublicKey(oldPin)

        // Both PINs are replaced together or not at all. If either encryption yields null, neither
        // field changes, so the request never mixes an encrypted new PIN with an unencrypted old
        // one.
        if ((null != encryptedPin) && (null != encryptedOldPin)) {
            changePinRequest?.pin = encryptedPin
            changePinRequest?.oldPin = encryptedOldPin
        }

        return apiInterface.updateUserPin(changePinRequest!!).map(ResponseMapper2(23))
    }

    /**
     * Both forget-PIN OTP calls return the API's LoginResponse directly, with no mapper. Only the
     * later updateForgetPin step encrypts a PIN.
     */
    override fun forgetPinSendOtp(forgetPinRequest: ForgetPinRequest?): Single<LoginResponse> = apiInterface.forgetPinSendOtp(forgetPinRequest!!)

    override fun forgetPinVerifyOtp(forgetPinVerifyOTPRequest: VerifyOTPRequest?): Single<LoginResponse> = apiInterface.forgetPinVerifyOtp(forgetPinVerifyOTPRequest!!)

    override fun updateForgetPin(updateForgetPinRequest: UpdateForgetPinRequest?): Single<*> {
        val encryptedPin = RSAEncryptionHelper.encryptWithPublicKey(updateForgetPinRequest?.pin)
        if (null != encryptedPin) {
            updateForgetPinRequest?.pin = encryptedPin
        }
        return ResponseMapper2.mapResponse(12, apiInterface.updateForgetPin(updateForgetPinRequest!!))
    }

    override fun userLogout(): Single<*> = apiInterface.userLogout().map(OnBoardingResponseMapper(this, 7))

    override fun getUserKyc1() = apiInterface.getUserKyc1().map(OnBoardingResponseMapper(this, 3))

    override fun uploadKyc1(postKyc1Request: PostKyc1Request?): Single<*> {
        // Text fields go into a map keyed by the server's form field names. For example, nameOnKtp
        // is sent as nameOnIdentityCard and nationalIdNumber as identityCardNumber.
        val imageParams = HashMap<String, RequestBody>()

        // These checks skip only null values, so unlike addTextPart, an empty string is still
        // added as a part. The smart cast after the ?. null check lets each block use
        // postKyc1Request without ?.
        if (null != postKyc1Request?.nameOnKtp) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.nameOnKtp, imageParams, "nameOnIdentityCard")
        }

        if (null != postKyc1Request?.dateOfBirth) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.dateOfBirth, imageParams, "dateOfBirth")
        }

        if (null != postKyc1Request?.nationalIdNumber) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.nationalIdNumber, imageParams, "identityCardNumber")
        }

        if (null != postKyc1Request?.placeOfBirth) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.placeOfBirth, imageParams, "placeOfBirth")
        }

        if (null != postKyc1Request?.nationality) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.nationality, imageParams, "nationality")
        }

        if (null != postKyc1Request?.residentialCountry) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.residentialCountry, imageParams, "residentialCountry")
        }

        if (null != postKyc1Request?.residentialAddress) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.residentialAddress, imageParams, "residentialAddress")
        }

        if (null != postKyc1Request?.residentialPostalCode) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", postKyc1Request.residentialPostalCode, imageParams, "residentialPostalCode")
        }

        // Each image becomes a named file part whose filename is the file's own name.
        // asRequestBody streams the file from disk when the body is written, not here.
        val allImage = ArrayList<MultipartBody.Part>()

        if (null != postKyc1Request?.nationalIdImage) {
            val requestBody = postKyc1Request.nationalIdImage!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("idCardPicture", postKyc1Request.nationalIdImage!!.name,
                    requestBody)
            allImage.add(multiPartImage)
        }

        if (null != postKyc1Request?.holdingIdImage) {
            val requestBody = postKyc1Request.holdingIdImage!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("selfPortraitPicture", postKyc1Request.holdingIdImage!!.name,
                    requestBody)
            allImage.add(multiPartImage)
        }

        // If the request is null or every field is null, both collections stay empty and the
        // upload call is still made with them.
        return ResponseMapper2.mapResponse(1, apiInterface.uploadKyc1(imageParams, allImage))
    }

    /**
     * The only method that maps with an inline lambda. It returns just the data field of the
     * response, and it passes the request through even if null.
     */
    override fun postBappebtiKycAcceptTnc(bappebtiKycAcceptTncRequest: BappebtiKycAcceptTncRequest?) =
        apiInterface.postBappebtiKycAcceptTnc(bappebtiKycAcceptTncRequest).map { it.data }

    override fun getPositionData(query: String) = ResponseMapper2.mapResponse(19, apiInterface.getPositionData(query))

    override fun postOccupationalModuleData(postOccupationalModuleRequest: PostOccupationalModuleRequest?): Single<*> {
        // Built like uploadKyc1, except that each optional field goes through addTextPart, so both
        // null and empty strings are left out.
        val imageParams = HashMap<String, RequestBody>()

        if (null != postOccupationalModuleRequest?.position) {
            addTextPart(imageParams, "position", postOccupationalModuleRequest.position)
        }

        if (null != postOccupationalModuleRequest?.companyName) {
            addTextPart(imageParams, "companyName", postOccupationalModuleRequest.companyName)
        }

        if (null != postOccupationalModuleRequest?.companyAddress) {
            addTextPart(imageParams, "companyAddress", postOccupationalModuleRequest.companyAddress)
        }

        if (null != postOccupationalModuleRequest?.companyProvince) {
            addTextPart(imageParams, "companyProvince", postOccupationalModuleRequest.companyProvince)
        }

        if (null != postOccupationalModuleRequest?.companyCity) {
            addTextPart(imageParams, "companyCity", postOccupationalModuleRequest.companyCity)
        }
        if (null != postOccupationalModuleRequest?.companyDistrict) {
            addTextPart(imageParams, "companyDistrict", postOccupationalModuleRequest.companyDistrict)
        }
        if (null != postOccupationalModuleRequest?.companySubDistrict) {
            addTextPart(imageParams, "companySubDistrict", postOccupationalModuleRequest.companySubDistrict)
        }
        if (null != postOccupationalModuleRequest?.companyCountry) {
            addTextPart(imageParams, "companyCountry", postOccupationalModuleRequest.companyCountry)
        }

        // companyAdded is sent unconditionally. Kotlin's toString on a null value yields the text
        // "null", so the part is present even when the flag is absent.
        val bodyText = postOccupationalModuleRequest?.companyAdded.toString().toRequestBody("text/plain".toMediaType())
        imageParams["companyAdded"] = bodyText

        if (null != postOccupationalModuleRequest?.companyPostalCode) {
            addTextPart(imageParams, "companyPostalCode", postOccupationalModuleRequest.companyPostalCode)
        }
        if (null != postOccupationalModuleRequest?.companyLongitude) {
            addTextPart(imageParams, "companyLongitude", postOccupationalModuleRequest.companyLongitude)
        }
        if (null != postOccupationalModuleRequest?.companyLatitude) {
            addTextPart(imageParams, "companyLatitude", postOccupationalModuleRequest.companyLatitude)
        }

        if (null != postOccupationalModuleRequest?.occupation) {
            addTextPart(imageParams, "occupation", postOccupationalModuleRequest.occupation)
        }

        if (null != postOccupationalModuleRequest?.npwpNumber) {
            addTextPart(imageParams, "npwpNumber", postOccupationalModuleRequest.npwpNumber)
        }

        if (null != postOccupationalModuleRequest?.businessNature) {
            addTextPart(imageParams, "businessNature", postOccupationalModuleRequest.businessNature)
        }

        if (null != postOccupationalModuleRequest?.nationality) {
            addTextPart(imageParams, "nationality", postOccupationalModuleRequest.nationality)
        }
        // Like companyAdded, nikAsNpwp is always present: a true flag is sent as "true" and a
        // missing one as "null".
        imageParams["nikAsNpwp"] = postOccupationalModuleRequest?.nikAsNpwp.toString().toRequestBody("text/plain".toMediaType())


        val allImage = ArrayList<MultipartBody.Part>()

        if (null != postOccupationalModuleRequest?.npwpPicture) {
            val requestBody = postOccupationalModuleRequest.npwpPicture!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("npwpPicture", postOccupationalModuleRequest.npwpPicture.name,
                    requestBody)
            allImage.add(multiPartImage)
        }

        if (null != postOccupationalModuleRequest?.consentLetterNoNpwp) {
            val requestBody = postOccupationalModuleRequest.consentLetterNoNpwp!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("consentLetterNoNpwp", postOccupationalModuleRequest.consentLetterNoNpwp.name, requestBody)
            allImage.add(multiPartImage)
        }

        return ResponseMapper2.mapResponse(15, apiInterface.postOccupationalModuleData(imageParams, allImage))
    }

    override fun getOccupationalModuleData(language: String): Single<*> {
        return apiInterface.getOccupationalModuleData(language).map(OnBoardingResponseMapper(this, 2))
    }


    override fun putBasicPersonalData(basicPersonalDataRequest: BasicPersonalDataRequest?): Single<*> {
        return ResponseMapper2.mapResponse(14, apiInterface.putBasicPersonalData(basicPersonalDataRequest!!))
    }

    override fun approveTnc1(approveTncRequest: ApproveTncRequest?): Single<*> {
        // The mapper receives the request that was sent, together with code 0, instead of this
        // repository.
        return apiInterface.approveTnc1(approveTncRequest!!).map(TncApprovalMapper(approveTncRequest, 0))
    }

    override fun getUserKyc2() = apiInterface.getUserKyc2().map(OnBoardingResponseMapper(this, 6))

    // The KYC2 payload is sent as AES-encrypted JSON
    override fun uploadKyc2(postKyc2Request: PostKyc2Request?): Single<*> {
        // A default Gson instance leaves null fields out of the JSON, so only the populated fields
        // of the request reach the encrypted payload.
        val gson = Gson()
        val dataJson = gson.toJson((postKyc2Request))

        // encryptedData starts empty and is replaced only on success, so any exception during key
        // decryption or encryption leaves it empty.
        var encryptedData = ""
        val errorEventName = aesEncryptionHelper.errorEventName
        try {
            // The stored key is first decrypted by the helper instance, then passed to the static
            // encryptAes together with the UTF-8 bytes of the JSON.
            val secureKey = aesEncryptionHelper.decryptStoredKey(AESEncryptionHelper.getSecretKey())
            val bytesText = dataJson.toByteArray()
            encryptedData = AESEncryptionHelper.encryptAes(secureKey, bytesText)
        } catch (e: Exception) {
            // A failure is logged under the helper's error event name, and a logout broadcast is
            // sent with the exception message. The exception is not rethrown.
            aesEncryptionHelper.logEvent(errorEventName, e.localizedMessage)
            aesEncryptionHelper.sendLogoutBroadcast(e.message)
        }
        // An empty result is logged again under the same event name, so a failed encryption
        // produces two events: the exception message and this marker.
        if (encryptedData.isEmpty()) {
            aesEncryptionHelper.logEvent(errorEventName, "encrypted_response_data_is_empty")
        }
        // Line breaks are stripped so the encrypted text travels as a single line inside
        // PostEncryptionRequest.
        val modifiedEncryptedData = encryptedData.replace("\n", "")
        return apiInterface.uploadKyc2(PostEncryptionRequest(
                modifiedEncryptedData
        )).map(ResponseMapper2(20))
    }

    // Adds a plain-text form part only when the value is neither null nor empty
    private fun addTextPart(imageParams: HashMap<String, RequestBody>, key: String, value: String?) {
        if(!value.isNullOrEmpty()) {
            CommonHelpers.putRequestBody(MediaType.Companion, "text/plain", value, imageParams, key)
        }

    }

    override fun getWealthAndTrustedContactData() = apiInterface.getWealthAndTrustedContactData().map(OnBoardingResponseMapper(this, 5))

    /**
     * Returned without a mapper, typed directly as PostWealthAndTrustedContactResponse.
     */
    override fun postWealthAndTrustedContactData(postWealthAndTrustedContactData: PostWealthAndTrustedContactData?)
            : Single<PostWealthAndTrustedContactResponse> = apiInterface
            .postWealthAndTrustedContactData(postWealthAndTrustedContactData!!)

    override fun getVerificationEstimation() = ResponseMapper2.mapResponse(2, apiInterface.getVerificationEstimation())

    override fun getEmailChangeOtp() = ResponseMapper2.mapResponse(9, apiInterface.getEmailChangeOtp())

    override fun postEmailChangeData(emailChangeModuleRequest: EmailChangeModuleRequest?) = ResponseMapper2.mapResponse(6, apiInterface.postEmailChangeData(emailChangeModuleRequest!!))

    override fun postUserAppDataChangeRefreshRequest(refreshInfoRequest: RefreshInfoRequest?) = apiInterface.postUserAppDataChangeRefreshRequest(refreshInfoRequest!!).map(ResponseMapper2(28))

    /**
     * Methods here split between map(ResponseMapper2(n)) and ResponseMapper2.mapResponse(n,
     * single). Numbers such as 21 and 22 occur in both forms, so check which form a code is passed
     * to before changing it.
     */
    override fun sendEmailToChangeUserData() = apiInterface.sendEmailToChangeUserData().map(ResponseMapper2(21))

    override fun gssUserProfile(clientId: String?, accountId: Int?) = ResponseMapper2.mapResponse(5, apiInterface.gssUserProfile(clientId, accountId))

    override fun getMissionGeneralSettings() = ResponseMapper2.mapResponse(4, apiInterface.getMissionGeneralSettings())

    override fun updateUserProfile(userProfileUpdateRequest: UserProfileUpdateRequest?) = apiInterface.updateUserProfile(userProfileUpdateRequest!!).map(ResponseMapper2(27))

    override fun getUserSocialProfile() = ResponseMapper2.mapResponse(8, apiInterface.getUserSocialProfile())

    override fun updateUserSocialProfile(userSocialProfileRequest: UserSocialProfile?) = ResponseMapper2.mapResponse(11, apiInterface.updateUserSocialProfile(userSocialProfileRequest!!))

    override fun getAvatarList() = apiInterface.getAvatarList().map(ResponseMapper2(18))

    override fun uploadBappebtiKyc(postKyc1Request: PostKyc1Request?) = apiInterface.uploadBappebtiKyc(postKyc1Request!!).map(ResponseMapper2(22))

    override fun uploadForeignerBappebtiKyc(postKyc1Request: PostKyc1Request?) = apiInterface.uploadForeignerBappebtiKyc(postKyc1Request!!).map(ResponseMapper2(25))

    override fun postPhoneChangeData(phoneChangeModuleRequest: PhoneChangeModuleRequest?) = ResponseMapper2.mapResponse(10, apiInterface.postPhoneChangeData(phoneChangeModuleRequest!!))

    override fun verifyPhoneOTPForPhoneChange(verifyPhoneNumberOTPRequest: VerifyPhoneNumberOTPRequest?) = ResponseMapper2.mapResponse(17, apiInterface.verifyPhoneOTPForPhoneChange(verifyPhoneNumberOTPRequest!!))

    override fun verifyPhoneOTPForEmailChange(verifyPhoneNumberOTPRequest: VerifyPhoneNumberOTPRequest?) = ResponseMapper2.mapResponse(13, apiInterface.verifyPhoneOTPForEmailChange(verifyPhoneNumberOTPRequest!!))

    override fun updateCleverTapProfile(updateCleverTapProfileRequest: UpdateCleverTapProfileRequest?) = ResponseMapper2.mapResponse(18, apiInterface.updateCleverTapProfile(updateCleverTapProfileRequest!!))

    override fun validateReferral(referral: String?) = ResponseMapper2.mapResponse(16, apiInterface.validateReferral(referral!!))

    /**
     * The second query argument is fixed at 0; only the search text varies, and it is forwarded
     * even when null.
     */
    override fun getCityOrSubDistrictList(query: String?) = ResponseMapper2.mapResponse(21, apiInterface.getCityOrSubDistrictList(query, 0))

    /**
     * Both query strings are forwarded as given, including nulls.
     */
    override fun getCityOrSubDistrictByPostalCode(query1: String?, query2: String?) = ResponseMapper2.mapResponse(22, apiInterface.getCityOrSubDistrictByPostalCode(query1, query2))

    override fun uploadParentalLetter(additionalDocumentRequest: AdditionalDocumentRequest?): Single<*> {
        val allDocument = ArrayList<MultipartBody.Part>()
        if (null != additionalDocumentRequest?.parentalLetter) {
            val requestBody = additionalDocumentRequest.parentalLetter!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("parentalLetter", additionalDocumentRequest.parentalLetter!!.name,
                    requestBody)
            allDocument.add(multiPartImage)
        }

        if (null != additionalDocumentRequest?.familyCertificate) {
            val requestBody = additionalDocumentRequest.familyCertificate!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("familyCertificate", additionalDocumentRequest.familyCertificate!!.name,
                    requestBody)
            allDocument.add(multiPartImage)
        }

        return apiInterface.uploadParentalLetter(allDocument).map(ResponseMapper2(26))
    }

    override fun postUploadUserProfileImage(imageFilePath: File?): Single<*> {
        // The file is forced non-null and declared image/jpeg whatever its extension. It is then
        // sent as the single part named media.
        val requestBody = imageFilePath!!.asRequestBody("image/jpeg".toMediaType())

        val multipartBody = MultipartBody.Part.createFormData("media", imageFilePath?.name
                ?: "", requestBody)

        return ResponseMapper2.mapResponse(3, apiInterface.postUploadUserProfileImage(multipartBody))
    }

    override fun uploadKycDocument(kycDocumentUploadRequest: KycDocumentUploadRequest?): Single<*> {
        val imageParams = HashMap<String, RequestBody>()

        // checkBlur is always sent, as "true", "false" or "null".
        val bodyText = kycDocumentUploadRequest?.checkBlur.toString().toRequestBody("text/plain".toMediaType())
        imageParams["checkBlur"] = bodyText

        // checkOCR is forced non-null, so either a null request or a null flag throws here. The
        // part is added only when the flag is true, so "false" is never sent.
        if(kycDocumentUploadRequest?.checkOCR!!) {
            val bodyText = kycDocumentUploadRequest.checkOCR.toString().toRequestBody("text/plain".toMediaType())
            imageParams["checkOCR"] = bodyText
        }

        // nationality is added whenever it is non-null, even if it is an empty string.
        if (null != kycDocumentUploadRequest?.nationality) {
            val bodyText = kycDocumentUploadRequest.nationality!!.toRequestBody("text/plain".toMediaType())
            imageParams["nationality"] = bodyText
        }

        val allImage = ArrayList<MultipartBody.Part>()

        // The ID card and selfie parts use the same field names as in uploadKyc1: idCardPicture
        // and selfPortraitPicture.
        if (null != kycDocumentUploadRequest?.idCardPicture) {
            val requestBody = kycDocumentUploadRequest.idCardPicture!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("idCardPicture", kycDocumentUploadRequest.idCardPicture!!.name,
                    requestBody)
            allImage.add(multiPartImage)
        }

        if (null != kycDocumentUploadRequest?.selfPortraitPicture) {
            val requestBody = kycDocumentUploadRequest.selfPortraitPicture!!.asRequestBody("image/*".toMediaType())
            val multiPartImage = MultipartBody.Part.createFormData("selfPortraitPicture", kycDocumentUploadRequest.selfPortraitPicture!!.name,
                    requestBody)
            allImage.add(multiPartImage)
        }
        return apiInterface.uploadKycDocument(imageParams, allImage).map(ResponseMapper2(29))
    }

    override fun userSettings(): Single<*> = apiInterface.userSettings().map(ResponseMapper2(24))

    fun saveUserId(userId: Long) {
        val samplePreference: SamplePreference = sharedPreferenceHelper.samplePreference
        // A fresh editor is stored on the preference wrapper before writing, and the id goes under
        // the key user_id. apply updates the in-memory preferences at once and writes to disk in
        // the background.
        samplePreference.editor = samplePreference.sharedPreferences.edit()
        samplePreference.editor.putLong("user_id", userId)
        samplePreference.editor.apply()
    }

    fun setPinRegistered(pin: String?) {
        val saveData = sharedPreferenceHelper
        // Any non-null pin, including an empty string, marks the PIN as set, while null stores
        // false.
        val isPinSet = null != pin
        saveData.samplePreference.setAppPinSet(isPinSet)
    }

    fun mapVerifyOtpResponse(response: VerifyOTPResponseNw): VerifyOTPResponse {
        // Copies the network data field by field into a new VerifyOTPResponse. As side effects it
        // saves the user id and the pin-set flag to preferences, and both writes happen on every
        // call, before the result is returned.
        val data = response.data
        val verifyOTPResponse = VerifyOTPResponse()
        verifyOTPResponse.accessToken = data.token
        verifyOTPResponse.userId = data.id
        // The id is persisted midway through the copy, so it is already saved if a later step
        // throws.
        saveUserId(data.id)
        verifyOTPResponse.tnc = data.isTnc
        verifyOTPResponse.pin = data.pin
        verifyOTPResponse.clientId = data.clientId
        verifyOTPResponse.email = data.email
        verifyOTPResponse.phone = data.phone
        verifyOTPResponse.name = data.name
        verifyOTPResponse.createdAt = data.createdAt
        verifyOTPResponse.displayTncUpdate = data.isDisplayTncUpdate
        verifyOTPResponse.bappebtiKycStatus = data.bappebtiKycStatus
        // The flag follows data.pin. For example, a response with a null pin records the app PIN
        // as not set.
        setPinRegistered(data.pin)
        // Only the first account's id is used. With a null or empty list, this method leaves
        // accountId unset. For example, accounts with ids 11 and 12 yield accountId 11.
        if(data.accountDetails != null && !data.accountDetails.isNullOrEmpty() && data.accountDetails.size != 0) {
            val accountDetails = data.accountDetails[0]
            verifyOTPResponse.accountId = accountDetails.accountId
        }
        return verifyOTPResponse
    }
}
