/*
 * Delivers the selection-question request into InvestorsProfileViewModel.selectionQuestion, so one
 * LiveData carries both outcomes: success is wrapped in UIState.Success and failures are handed to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import com.pellator.Pluang.utils.CommonHelpers

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.brateRo.InvestorSelectionResponse

import io.reactivex.observers.DisposableSingleObserver

class GetSelectionQuestionObserver(private val viewModel: InvestorsProfileViewModel) :
    DisposableSingleObserver<InvestorSelectionResponse>() {

    override fun onError(e: Throwable) {
        // Unlike the other observers here, a failure does not touch the view model's shared
        // errors.
        CommonHelpers.setError(e, viewModel.selectionQuestion)
    }

    override fun onSuccess(t: InvestorSelectionResponse) {
        viewModel.selectionQuestion.setValue(UIState.Success(t))
    }
}
