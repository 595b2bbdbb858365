/*
 * Backs the KYC level-one screen: each public method starts one use-case call and hands the
 * outcome to the navigator in reference. The exception is postBasicPersonalData, which publishes
 * Loading, Success or error states through basicDataState. Navigator callbacks check reference
 * first, so results that arrive while no navigator is attached are dropped. Most failures are
 * converted with ErrorHelper.fromThrowable and sent to onError; uploadKyc uses onKycError instead,
 * and the occupation and wealth observers report null data. selectedCountryCode and
 * uploadedDocumentType are only declared here, for callers to set and read.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest
import com.pellator.domain.model.userProfile.PostKyc1Request
import com.pellator.domain.model.userProfile.PostKycResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserLogoutResponse
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase
import com.pellator.domain.usecases.user.GetUserKyc1UseCase
import com.pellator.domain.usecases.user.KycFlowUseCase
import com.pellator.domain.usecases.user.OccupationalModuleUseCase
import com.pellator.domain.usecases.user.UploadKycUseCase
import com.pellator.domain.usecases.user.UserLogoutUseCase
import com.pellator.domain.usecases.user.UserProfileUpdateUseCase
import com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase
import io.reactivex.observers.DisposableSingleObserver

open class KycLevelOneViewModel(
    private val wealthAndTrustedContactUseCase: WealthAndTrustedContactUseCase,
    private val occupationalModuleUseCase: OccupationalModuleUseCase,
    private val getFundVerificationScreenUseCase: GetFundVerificationScreenUseCase,
    private val getUserKyc1UseCase: GetUserKyc1UseCase,
    private val uploadKycUseCase: UploadKycUseCase,
    private val userProfileUpdateUseCase: UserProfileUpdateUseCase,
    private val userLogoutUseCase: UserLogoutUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val kycFlowUseCase: KycFlowUseCase
) : BaseViewModel<KycLevelOneNavigator>() {
    /**
     * Loading is posted with postValue, but success is set with value, which LiveData accepts only
     * on the main thread, so the success callback must run there.
     */
    val basicDataState = MutableLiveData<UIState<SuccessResponse>>()
    var selectedCountryCode: String = ""
    /** The document type of the last upload the hub compares with the form's (one request: ""). */
    var uploadedDocumentType: String = ""

    fun postBasicPersonalData(basicPersonalDataRequest: BasicPersonalDataRequest) {
        basicDataState.postValue(UIState.Loading())
        kycFlowUseCase.executeSingle(
            kycFlowUseCase.buildSingle(
                kycFlowUseCase.onBoardingRepository.putBasicPersonalData(
                    basicPersonalDataRequest
                )
            ), object : DisposableSingleObserver<SuccessResponse>() {
                override fun onSuccess(t: SuccessResponse) {
                    t?.let {
                        basicDataState.value = UIState.Success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures reach the same LiveData through CommonHelpers.postError and never
                    // reach the navigator.
                    CommonHelpers.postError(e, basicDataState)
                }
            })
    }

    fun fetchCountryCodes() {
        // The country code list is loaded with default Params and passed whole to
        // onCountryCodesLoaded.
        getCountryCodeUseCase.execute(object : DisposableSingleObserver<List<CountryCodeData>>() {
            override fun onError(e: Throwable) {
                if (reference != null) {
                    reference!!.onError(ErrorHelper.fromThrowable(e))
                }
            }

            override fun onSuccess(t: List<CountryCodeData>) {
                if (reference != null) {
                    reference!!.onCountryCodesLoaded(t)
                }
            }
        }, GetCountryCodeUseCase.Params.create())
    }

    fun fetchKyc1User() {
        getUserKyc1UseCase.execute(object : DisposableSingleObserver<User?>() {
            override fun onError(e: Throwable) {
                if (reference != null) {
                    reference!!.onError(ErrorHelper.fromThrowable(e))
                }
            }

            override fun onSuccess(t: User) {
                if (reference != null) {
                    reference!!.onUserLoaded(t)
                }
            }
        }, GetUserKyc1UseCase.Params.create())
    }

    /**
     * isImagePathChanged is passed through to the use case, with a fixed null and an empty string
     * in the other Params slots. Errors go to onKycError, so upload failures are handled apart
     * from other errors.
     */
    fun uploadKyc(postKyc1Request: PostKyc1Request?, isImagePathChanged: Boolean) {
        uploadKycUseCase.execute(object : DisposableSingleObserver<PostKycResponse?>() {
            override fun onError(e: Throwable) {
                if (reference != null) {
                    reference!!.onKycError(ErrorHelper.fromThrowable(e))
                }
            }

            override fun onSuccess(t: PostKycResponse) {
                if (reference != null) {
                    // Only data.message reaches the navigator; both the response and its data are
                    // asserted non-null with !!.
                    reference!!.onMessage(t!!.data!!.message)
                }
            }
        }, UploadKycUseCase.Params(postKyc1Request, null, "", isImagePathChanged))
    }

    fun updateProfile(userProfileUpdateRequest: UserProfileUpdateRequest) {
        // The user returned by the update goes to onUserUpdated, not onUserLoaded.
        userProfileUpdateUseCase.execute(object : DisposableSingleObserver<User?>() {
            override fun onError(e: Throwable) {
                if (reference != null) {
                    reference!!.onError(ErrorHelper.fromThrowable(e))
                }
            }

            override fun onSuccess(t: User) {
                if (reference != null) {
                    reference!!.onUserUpdated(t)
                }
            }
        }, UserProfileUpdateUseCase.Params(userProfileUpdateRequest))
    }

    fun logout() {
        // A failed logout reaches only onError, never onLogout.
        userLogoutUseCase.execute(object : DisposableSingleObserver<UserLogoutResponse?>() {
            override fun onError(e: Throwable) {
                if (reference != null) {
                    reference!!.onError(ErrorHelper.fromThrowable(e))
                }
            }

            override fun onSuccess(t: UserLogoutResponse) {
                if (reference != null) {
                    reference!!.onLogout(t)
                }
            }
        }, UserLogoutUseCase.Params.create())
    }
    /**
     * Starts the screen's load chain; the result goes to onFundVerificationLoaded.
     */
    fun getUserFundVerificationScreen() {
        // Unlike the inline observers above, a separate observer class holds this view model and
        // reads reference when the result arrives.
        getFundVerificationScreenUseCase.execute(
            KycLevelOneFundVerificationObserver(this),
            GetFundVerificationScreenUseCase.Params()
        )
    }

    fun getOccupationData(occupation: String) {
        // The occupation string is passed to fetchOccupationalModule; a failure arrives as
        // onOccupationLoaded(null).
        occupationalModuleUseCase.executeSingle(
            occupationalModuleUseCase.fetchOccupationalModule(occupation),
            KycLevelOneOccupationDataObserver(this)
        )
    }

    fun getWealthAndTrustedContact() {
        // Takes no input; a failure arrives as onWealthAndTrustedContactLoaded(null).
        wealthAndTrustedContactUseCase.executeSingle(
            wealthAndTrustedContactUseCase.fetchWealthAndTrustedContact(),
            KycLevelOneWealthObserver(this)
        )
    }
}
