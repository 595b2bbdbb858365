/*
 * Handles the result of the leverage onboarding request: the pages are set as UIState.Success on
 * the view model's leverageOnboardingState, and a failure is passed to ViewUtils.setError against
 * that same LiveData.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import io.reactivex.observers.DisposableSingleObserver

class LeverageOnboardingObserver(
    private val model: GlobalStockBuySellViewModel
) : DisposableSingleObserver<LeverageOnboardingPages>() {

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, model.leverageOnboardingState)
    }

    override fun onSuccess(pages: LeverageOnboardingPages) {
        model.leverageOnboardingState.setValue(UIState.Success(pages))
    }
}
