/*
 * Takes the result of one accept-terms request and writes it into the given
 * KycTradingRulesViewModel's acceptTncResult. A response is wrapped as UIState.Success, and any
 * failure is passed to CommonHelpers.setError together with that same LiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.Pluang.utils.CommonHelpers

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse

import io.reactivex.observers.DisposableSingleObserver

class AcceptTncObserver(private val viewModel: KycTradingRulesViewModel) :
    DisposableSingleObserver<PostBappebtiKycAccpetTncResponse>() {

    override fun onSuccess(successResponse: PostBappebtiKycAccpetTncResponse) {
        viewModel.acceptTncResult.value = UIState.Success(successResponse)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.acceptTncResult)
    }
}
