package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.brateRo.BrateRo

import io.reactivex.observers.DisposableSingleObserver

/**
 * Writes the fetched BrateRo to brateRo, not brateRoScore. Failures go to
 * the shared errors.
 */
class GetUserScoreObserver(private val viewModel: InvestorsProfileViewModel) :
    DisposableSingleObserver<BrateRo>() {
    override fun onSuccess(t: BrateRo) {
        viewModel.brateRo.setValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errors.setValue(ErrorHelper.fromThrowable(e))
    }
}
