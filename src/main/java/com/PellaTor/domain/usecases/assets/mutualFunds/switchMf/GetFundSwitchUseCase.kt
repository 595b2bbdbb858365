/*
 * Passes a SwitchFundReviewRequest to FundRepository.getFundSwitchReview and wraps the
 * repository's source with buildSingle, so callers subscribe to a Single.
 */
package com.pellator.domain.usecases.assets.mutualFunds.switchMf

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.pellator.domain.repository.FundRepository

class GetFundSwitchUseCase(
    postExecutionThread: PostExecutionThread,
    val fundRepository: FundRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /**
     * The request is forwarded as is, with no checks.
     */
    fun getFundSwitchReview(request: SwitchFundReviewRequest) =
        buildSingle(fundRepository.getFundSwitchReview(request))
}
