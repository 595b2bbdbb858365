/*
 * Publishes a stock's corporate-action response to corporateActions as UIState.Success.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver

class CorporateActionDataObserver(
    private val viewModel : GlobalStockHomeViewModel
) : DisposableSingleObserver<GlobalStockCorporateActionResponse>() {

    override fun onSuccess(response: GlobalStockCorporateActionResponse) {
        viewModel.corporateActions.value = UIState.Success(response)
    }

    /**
     * Failures land on corporateActions through setError, so the screen reads success and error
     * from one state.
     */
    override fun onError(e: Throwable) {
        setError(e, viewModel.corporateActions)
    }

}
