/*
 * Publishes leverage onboarding pages as UIState.Success in leverageOnboardingLiveData, or hands
 * the error with that LiveData to ViewUtils.setError, matching what getLeverageOnboarding does
 * inline.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import app.mapper.ViewUtils
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import io.reactivex.observers.DisposableSingleObserver

class NewGlobalStockLeverageOnboardingObserver(
    private val viewModel: NewGlobalStockBuySellViewModel,
) : DisposableSingleObserver<Any>() {

    /**
     * A result of any other type makes the cast throw.
     */
    override fun onSuccess(t: Any) {
        (t as LeverageOnboardingPages).let { response ->
            viewModel.leverageOnboardingLiveData.value = UIState.Success(response)
        }
    }

    override fun onError(e: Throwable) {
        ViewUtils.setError(e, viewModel.leverageOnboardingLiveData)
    }
}
