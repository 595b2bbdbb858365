/*
 * Backs a mutual-fund verification screen by loading separate pieces of user data through separate
 * use cases: the verification time estimate, fund-verification status, the user KYC profile,
 * occupation data and wealth/trusted-contact data. Each loader publishes its success to its own
 * LiveData. Every failure is converted by ErrorHelper and posted to the one shared errorLiveData,
 * so an error seen there may come from any loader. The loaders can be called in any order. The
 * only flag, fundVerificationLoaded, is changed only by FundVerificationObserver.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase
import com.pellator.domain.usecases.user.GetUserKyc1UseCase
import com.pellator.domain.usecases.user.KycFlowUseCase
import com.pellator.domain.usecases.user.OccupationalModuleUseCase
import com.pellator.domain.usecases.user.WealthAndTrustedContactUseCase

import io.reactivex.observers.DisposableSingleObserver

class MutualFundVerificationViewModel constructor(
    private val wealthAndTrustedContactUseCase: WealthAndTrustedContactUseCase,
    private val occupationalModuleUseCase: OccupationalModuleUseCase,
    private val getFundVerificationScreenUseCase: GetFundVerificationScreenUseCase,
    private val userKycUseCase: GetUserKyc1UseCase,
    private val kycFlowUseCase: KycFlowUseCase
) : BaseViewModel<Any>() {

    /**
     * Written by all five loaders. It keeps only the latest error, so after two quick failures
     * only the second remains.
     */
    val errorLiveData: MutableLiveData<ErrorModel> = MutableLiveData()
    /**
     * The type is nullable, though FundVerificationObserver only assigns non-null responses.
     */
    val fundVerificationLiveData: MutableLiveData<FundVerificationResponse?> = MutableLiveData()
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    /**
     * Stays false until the first fund-verification success; nothing here resets it, so a later
     * failure leaves it true.
     */
    var fundVerificationLoaded = false

    val verificationTimeLiveData:MutableLiveData<VerificationTimeResponse> = MutableLiveData()
    val occupationDataLiveData:MutableLiveData<OccupationData> = MutableLiveData()
    val wealthAndTrustedContactLiveData:MutableLiveData<WealthAndTrustedContactData> = MutableLiveData()

    /**
     * Reaches the repository exposed by kycFlowUseCase directly and wraps its
     * verificationEstimation with buildSingle, rather than calling a dedicated use-case method.
     */
    fun getVerificationTime(){
        kycFlowUseCase.execute(
            kycFlowUseCase.buildSingle(kycFlowUseCase.onBoardingRepository.verificationEstimation),
            object : DisposableSingleObserver<VerificationTimeResponse>(){
                override fun onSuccess(t: VerificationTimeResponse) {
                    verificationTimeLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }

            }
        )
    }
    /**
     * Loads the user's KYC records and bank accounts; FundVerificationObserver publishes them.
     */
    fun loadVerificationStatus() {
        getFundVerificationScreenUseCase.execute(
            FundVerificationObserver(this),
            GetFundVerificationScreenUseCase.Params()
        )
    }

    /**
     * Like loadVerificationStatus, this use case takes the observer first and a Params object
     * second, unlike the executeSingle loaders below.
     */
    fun getUserProfile() {
        userKycUseCase.execute(object : DisposableSingleObserver<User>() {
            override fun onSuccess(t: User) {
                userLiveData.value = t
            }

            override fun onError(e: Throwable) {
                errorLiveData.value = ErrorHelper.fromThrowable(e)
            }
        }, GetUserKyc1UseCase.Params.create())
    }

    /**
     * occupation is passed straight to fetchOccupationalModule, and each successful call
     * overwrites occupationDataLiveData.
     */
    fun getOccupationData(occupation: String) {
        occupationalModuleUseCase.executeSingle(
            occupationalModuleUseCase.fetchOccupationalModule(occupation),
            object : DisposableSingleObserver<OccupationData>() {
                override fun onSuccess(t: OccupationData) {
                    occupationDataLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }
            })
    }

    /**
     * Takes no input, and its success goes to wealthAndTrustedContactLiveData.
     */
    fun getWealthAndTrustedContactData() {
        wealthAndTrustedContactUseCase.executeSingle(
            wealthAndTrustedContactUseCase.fetchWealthAndTrustedContact(),
            object : DisposableSingleObserver<WealthAndTrustedContactData>() {
                override fun onSuccess(t: WealthAndTrustedContactData) {
                    wealthAndTrustedContactLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }
            })
    }
}
