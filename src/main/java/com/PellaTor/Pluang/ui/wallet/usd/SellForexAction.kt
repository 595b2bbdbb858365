/*
 * Starts a SELL forex price calculation for the given amount through the conversion activity's
 * view model.
 */
package com.pellator.Pluang.ui.wallet.usd

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.usecases.wallet.usd.CalculateForexPriceUseCase

class SellForexAction(
    private val activity: UsdIdrConversionActivity,
    private val amount: Double,
) : () -> Unit {
    override fun invoke() {
        // Loading is posted first, so the forexPriceResult observer set up in onCreate sees that
        // state before ForexPriceObserver reports the use case outcome.
        activity.getUsdBuySellViewModel().forexPriceResult.postValue(UIState.Loading())
        activity.getUsdBuySellViewModel().forexPriceUseCase.execute(
            ForexPriceObserver(activity.getUsdBuySellViewModel()),
            CalculateForexPriceUseCase.Params("SELL", amount)
        )
    }
}
