/*
 * Completes OblaLixViewModel.getOblaLixFeature by replacing the Loading state in featureState with
 * UIState.Success of the response, or by passing the error and featureState to
 * CommonHelpers.setError; assigning value directly requires these callbacks to run on the main
 * thread.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.OblaLixResponse
import io.reactivex.observers.DisposableSingleObserver

class OblaLixFeatureObserver(val viewModel: OblaLixViewModel) : DisposableSingleObserver<OblaLixResponse>() {
    override fun onSuccess(response: OblaLixResponse) {
        viewModel.featureState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.featureState)
    }
}
