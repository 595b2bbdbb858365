/*
 * Feeds the result of PriceAlertViewModel.updatePriceAlert into priceAlertItemState, the same
 * field createPriceAlert writes, either as UIState.Success or through ViewUtils.setError.
 */
package com.pellator.Pluang.ui.priceAlert

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse
import io.reactivex.observers.DisposableSingleObserver

class UpdatePriceAlertObserver(private val viewModel: PriceAlertViewModel) :
    DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val response = t as PriceAlertsItemResponse
        // An updated alert arrives as a PriceAlertsItemResponse, the same type that a created
        // alert produces.
        viewModel.priceAlertItemState.value =
            UIState.Success(response)
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e,viewModel.priceAlertItemState)
    }
}
