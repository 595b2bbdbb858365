/*
 * Writes the loaded signal filters to signalsFilterResult and sends failures to a separate
 * LiveData.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import io.reactivex.observers.DisposableSingleObserver

class SignalsFilterObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<SignalsFilterList>() {

    /**
     * Errors never touch signalsFilterResult, which stays Loading; observers get a pair of the
     * fixed tag "getSignalsValidationError" and the ErrorModel built from the throwable.
     */
    override fun onError(e: Throwable) {
        viewModel.signalsValidationError.value =
            Pair("getSignalsValidationError", ErrorHelper.fromThrowable(e))
    }

    override fun onSuccess(t: SignalsFilterList) {
        viewModel.signalsFilterResult.value =
            UIState.Success(t)
    }
}
