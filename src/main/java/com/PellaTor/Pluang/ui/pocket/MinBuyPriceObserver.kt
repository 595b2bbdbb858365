/*
 * Finishes getPocketMinBuyPrice: the PocketMinBuyPriceResponse becomes UIState.Success on
 * minBuyPriceState, and a Throwable goes with that state to CommonHelpers.setError, replacing the
 * loading step the view model set first.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import io.reactivex.observers.DisposableSingleObserver

class MinBuyPriceObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketMinBuyPriceResponse>() {
    override fun onSuccess(response: PocketMinBuyPriceResponse) {
        viewModel.minBuyPriceState.value = UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.minBuyPriceState)
    }
}
