/*
 * Completes OblaLixViewModel.getOblaLixHeader by replacing the Loading state in headerState with
 * UIState.Success of the response, or by handing the error and headerState to
 * CommonHelpers.setError; setting value directly requires main-thread callbacks.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse
import io.reactivex.observers.DisposableSingleObserver

class OblaLixHeaderObserver(val viewModel: OblaLixViewModel) : DisposableSingleObserver<OblaLixHeaderResponse>(){
    override fun onSuccess(response: OblaLixHeaderResponse) {
        viewModel.headerState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.headerState)
    }
}
