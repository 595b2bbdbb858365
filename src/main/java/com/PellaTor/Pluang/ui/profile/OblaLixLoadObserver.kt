package com.pellator.Pluang.ui.profile

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse

import io.reactivex.observers.DisposableSingleObserver

/**
 * Treats any result as a OblaLixAccountResponse, so a result of another type throws
 * ClassCastException. Errors go to showError, not showErrorMessage.
 */
class OblaLixLoadObserver constructor(private val viewModel: ProfileViewModel) : DisposableSingleObserver<Any>() {

    override fun onSuccess(responseData: Any) {
        val response = responseData as OblaLixAccountResponse
        viewModel.navigator?.onOblaLixAccountLoaded(response)
    }

    override fun onError(e: Throwable) {
        viewModel.navigator?.showError( ErrorHelper.fromThrowable(e))
    }

}
