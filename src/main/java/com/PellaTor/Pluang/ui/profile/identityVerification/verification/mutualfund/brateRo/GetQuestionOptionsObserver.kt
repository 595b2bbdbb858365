/*
 * Receives the single result of the risk-profile questions request for InvestorsProfileViewModel:
 * the list goes into questionOptions and any failure goes into the shared errors LiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse

import io.reactivex.observers.DisposableSingleObserver

class GetQuestionOptionsObserver(private val viewModel: InvestorsProfileViewModel) :
    DisposableSingleObserver<List<BrateRoQuestionsResponse>>() {
    override fun onSuccess(t: List<BrateRoQuestionsResponse>) {
        // LiveData setValue must be called on the main thread.
        viewModel.questionOptions.setValue(t)
    }

    override fun onError(e: Throwable) {
        viewModel.errors.setValue(ErrorHelper.fromThrowable(e))
    }
}
