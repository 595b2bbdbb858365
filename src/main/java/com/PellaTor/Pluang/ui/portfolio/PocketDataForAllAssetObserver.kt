/*
 * Receives the pocket holdings response from PortfolioViewModel.getPocketDataForAllAsset, which
 * passes its category as filterBy. The data is published as pocket holdings only when that value
 * equals "all" ignoring case, and failures go to setError with pocketHoldingsState.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse
import io.reactivex.observers.DisposableSingleObserver

internal class PocketDataForAllAssetObserver(
    private val model: PortfolioViewModel,
    private val filterBy: String
) : DisposableSingleObserver<Any?>() {

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, model.pocketHoldingsState)
    }

    override fun onSuccess(response: Any) {
        val data = response as PortfolioHoldingsResponse
        if (filterBy.equals("all", true)) {
            model.publishHoldings(data, true)
        }
    }
}
