/*
 * Ends sellPocketValidate: the PocketSellValidateResponse becomes UIState.Success on
 * sellValidateState, and a Throwable is handed with that state to CommonHelpers.setError, after
 * the request first puts it into loading.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import io.reactivex.observers.DisposableSingleObserver

class SellValidateObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketSellValidateResponse>() {
    override fun onSuccess(t: PocketSellValidateResponse) {
        viewModel.sellValidateState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.sellValidateState)
    }
}
