package com.pellator.Pluang.ui.feedsScreen

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Receives the feedback submission result and publishes it on the given view model, setting
 * feedbackQuestions before clearing loading.
 */
class SubmitFeedbackObserver(private val viewModel: FeedUserReactionViewModel) :

    DisposableSingleObserver<ArrayList<SubmitFeedbackResponse>>() {

    override fun onSuccess(submitFeedbackResponse: ArrayList<SubmitFeedbackResponse>) {
        viewModel.feedbackQuestions.value = submitFeedbackResponse
        viewModel.loading.value = false
    }

    /**
     * Clears loading first so the screen stops waiting even when the request fails, then publishes
     * the converted error.
     */
    override fun onError(e: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = ErrorHelper.fromThrowable(e)
    }
}
