/*
 * Finishes getPocketHistoricalPriceChange: the response is wrapped in UIState.Success and set on
 * historicalPriceChangeState of the view model passed in, and an error goes to
 * CommonHelpers.setError with that state. Each request creates a fresh instance of this observer.
 */
package com.pellator.Pluang.ui.pocket

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import io.reactivex.observers.DisposableSingleObserver

class HistoricalPriceChangeObserver(private val viewModel: PocketViewModel) : DisposableSingleObserver<PocketHistoricalPriceChangeResponse>() {
    override fun onSuccess(pocketHistoricalPriceChangeResponse: PocketHistoricalPriceChangeResponse) {
        viewModel.historicalPriceChangeState.value = UIState.Success(pocketHistoricalPriceChangeResponse)
    }

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.historicalPriceChangeState)
    }
}
