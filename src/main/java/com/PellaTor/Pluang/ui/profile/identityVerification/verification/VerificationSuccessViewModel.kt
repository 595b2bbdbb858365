/*
 * Fetches the user's daily crypto withdrawal limit through VerificationSuccessUseCase and
 * publishes the outcome to cryptoLimitState. Each call marks the state as loading, builds a Single
 * from the repository request and runs it through the use case, whose observer writes success or
 * error back to the same LiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.CryptoDailyWithdrawalLimitResponse
import com.pellator.domain.usecases.user.VerificationSuccessUseCase
import io.reactivex.observers.DisposableSingleObserver

class VerificationSuccessViewModel constructor(private val verificationSuccessUseCase: VerificationSuccessUseCase) :
    BaseViewModel<Any>() {

    /**
     * Observed by VerificationSuccessFragment. It receives Success with the limit response, and
     * errors are routed through CommonHelpers.setError.
     */
    val cryptoLimitState = MutableLiveData<UIState<CryptoDailyWithdrawalLimitResponse>>()

    fun getCryptoDailyWithdrawalLimit() {
        // Set before the request starts, so observers see loading first and then success or error.
        CommonHelpers.setLoading(cryptoLimitState)
        val dailyWithdrawalSingle =
            verificationSuccessUseCase.buildSingle(verificationSuccessUseCase.cryptoRepository.getCryptoDailyWithdrawalLimit())
        verificationSuccessUseCase.executeSingle(dailyWithdrawalSingle,
            object : DisposableSingleObserver<CryptoDailyWithdrawalLimitResponse>() {
                override fun onSuccess(cryptoDailyWithdrawalLimitResponse: CryptoDailyWithdrawalLimitResponse) {
                    // Setting value, unlike postValue, must happen on the main thread, so
                    // executeSingle has to deliver this callback there.
                    cryptoLimitState.value = UIState.Success(cryptoDailyWithdrawalLimitResponse)
                }

                override fun onError(e: Throwable) {
                    CommonHelpers.setError(e, cryptoLimitState)
                }
            })
    }
}
