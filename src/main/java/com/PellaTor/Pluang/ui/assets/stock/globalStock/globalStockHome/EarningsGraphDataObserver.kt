/*
 * Publishes the earnings overview used by the earnings graph to overviewEarnings as
 * UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.OverviewEarnings
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class EarningsGraphDataObserver(
    private val viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<OverviewEarnings>() {

    override fun onSuccess(stockUserPosiiton: OverviewEarnings) {
        viewModel.overviewEarnings.value = UIState.Success(stockUserPosiiton)
    }

    /**
     * Failures go through setError into overviewEarnings.
     */
    override fun onError(e: Throwable) {
        setError(e, viewModel.overviewEarnings)
    }

}
