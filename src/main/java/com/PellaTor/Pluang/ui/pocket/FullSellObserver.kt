/*
 * Ends the sellPocketFull request: a PocketFullSellResponse is published as UIState.Success on
 * fullSellState, and a Throwable goes to CommonHelpers.setError together with fullSellState, which
 * sellPocketFull had put into loading.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketFullSellResponse
import io.reactivex.observers.DisposableSingleObserver

class FullSellObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketFullSellResponse>() {
    override fun onSuccess(t: PocketFullSellResponse) {
        viewModel.fullSellState.value = UIState.Success(t)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.fullSellState)
    }
}
