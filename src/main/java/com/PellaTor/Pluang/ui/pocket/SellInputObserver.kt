/*
 * Ends pocketSellInputData: the PocketSellInputResponse becomes UIState.Success on sellInputState,
 * and a Throwable is passed with that state to CommonHelpers.setError after the request's loading
 * step.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketSellInputResponse
import io.reactivex.observers.DisposableSingleObserver

class SellInputObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketSellInputResponse>() {
    override fun onSuccess(t: PocketSellInputResponse) {
        viewModel.sellInputState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.sellInputState)
    }
}
