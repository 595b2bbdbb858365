/*
 * Receives the phone validation reply. On success it casts the value to StringDataResponse and
 * forwards it to onStringDataReceived; on failure it converts the throwable through ErrorHelper
 * for showError. With no navigator attached, both outcomes are dropped.
 */
package com.pellator.Pluang.ui.onBoardingProcess.login

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.StringDataResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * this class is observer class of string data
 * */
class StringDataObserver(private val viewModel: LoginViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(data: Any) {
        val response = data as StringDataResponse
        viewModel.reference?.onStringDataReceived(response)
    }

    override fun onError(e: Throwable) {
        viewModel.reference?.showError(ErrorHelper.fromThrowable(e))
    }
}
