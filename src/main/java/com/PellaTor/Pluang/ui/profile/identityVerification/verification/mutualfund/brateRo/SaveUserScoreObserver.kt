/*
 * Receives the result of posting the investor profile, for both addBrateRo and getInvestorStats in
 * InvestorsProfileViewModel.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.brateRo.BrateRoScoreResponse

import io.reactivex.observers.DisposableSingleObserver

/**
 * Writes the score response to brateRoScore. A failure overwrites whatever errors already
 * holds.
 */
class SaveUserScoreObserver(private val viewModel: InvestorsProfileViewModel) :
    DisposableSingleObserver<BrateRoScoreResponse>() {
    override fun onSuccess(t: BrateRoScoreResponse) {
        // setValue dispatches every response to active observers, including one equal to the
        // previous response.
        viewModel.brateRoScore.setValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errors.setValue(ErrorHelper.fromThrowable(e))
    }
}
