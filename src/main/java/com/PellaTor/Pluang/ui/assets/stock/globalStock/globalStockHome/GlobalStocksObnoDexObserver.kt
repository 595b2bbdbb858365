/*
 * Handles the one-shot ObnoDex result and writes it to the view model's obnoDex holder as
 * UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.ObnoDexResponse
import io.reactivex.observers.DisposableSingleObserver
import app.mapper.ViewUtils.setError

class GlobalStocksObnoDexObserver(
    private val viewModel: GlobalStockHomeViewModel
): DisposableSingleObserver<Any>() {
    override fun onSuccess(type: Any) {
        // Any payload other than ObnoDexResponse fails with ClassCastException.
        val obnoDexResponse = type as ObnoDexResponse
        viewModel.obnoDex.value = UIState.Success(obnoDexResponse)
    }

    override fun onError(e: Throwable) {
        // Failures land in the same obnoDex holder through setError, so that one field carries
        // both the success and the error outcome.
        setError(e, viewModel.obnoDex)
    }
}
