/*
 * Holds the state of accepting the trading terms. postBappebtiKycAcceptTnc sets acceptTncResult to
 * Loading at once, then to Success with the response or Error with the throwable, as reported by
 * the use case's single.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse
import com.pellator.domain.usecases.user.KycTradingRulesUseCase
import io.reactivex.observers.DisposableSingleObserver

class KycTradingRulesViewModel constructor(private val kycTradingRulesUseCase: KycTradingRulesUseCase) : BaseViewModel<Any>() {

    /**
     * Holds only the latest state, so a new request replaces an earlier result for all observers.
     */
    val acceptTncResult: MutableLiveData<UIState<PostBappebtiKycAccpetTncResponse>> =
        MutableLiveData()

    /** Sends the accepted terms; acceptTncResult goes through loading to the result or the error. */
    fun postBappebtiKycAcceptTnc(request: BappebtiKycAcceptTncRequest) {
        // Set before execute, so observers receive Loading even if the request completes right
        // away. Each assignment here uses setValue, which must run on the main thread, so the use
        // case must deliver its results there.
        acceptTncResult.value = UIState.Loading()
        kycTradingRulesUseCase.execute(
            kycTradingRulesUseCase.postBappebtiKycAcceptTnc(request),
            object : DisposableSingleObserver<PostBappebtiKycAccpetTncResponse>() {
                override fun onSuccess(t: PostBappebtiKycAccpetTncResponse) {
                    acceptTncResult.value = UIState.Success(t)
                }

                override fun onError(e: Throwable) {
                    acceptTncResult.value = UIState.Error(e)
                }
            })
    }
}
