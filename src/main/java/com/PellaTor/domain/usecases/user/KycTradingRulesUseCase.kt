/*
 * Posts the trading-terms acceptance in the given request to the onboarding repository and returns
 * buildSingle's result for the caller to subscribe to. The constructor's post-execution thread
 * goes only to the base class.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.userProfile.BappebtiKycAcceptTncRequest
import com.pellator.domain.repository.OnBoardingRepository

class KycTradingRulesUseCase(
    postExecutionThread: PostExecutionThread,
    private val onBoardingRepository: OnBoardingRepository
) :
MultipleSingleUseCase(postExecutionThread) {
    /** Accepts the gold and crypto trading terms as the request flags them (v3/user/bappebti-kyc/accept-tnc). */
    fun postBappebtiKycAcceptTnc(request: BappebtiKycAcceptTncRequest) =
        buildSingle(onBoardingRepository.postBappebtiKycAcceptTnc(request))
}
