/*
 * Delivers the bank-account load to the profile screen. The emitted value is cast to
 * UserBankAccountResponse, so any other type throws ClassCastException, and errors are converted
 * by ErrorHelper for showErrorMessage.
 */
package com.pellator.Pluang.ui.profile

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse

import io.reactivex.observers.DisposableSingleObserver

class BankAccountObserver constructor(private val viewModel: ProfileViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(responseData: Any) {
        val response = responseData as UserBankAccountResponse
        viewModel.navigator?.onBankAccountLoaded(response)
    }

    override fun onError(e: Throwable) {
        viewModel.navigator?.showErrorMessage( ErrorHelper.fromThrowable(e))
    }

}
