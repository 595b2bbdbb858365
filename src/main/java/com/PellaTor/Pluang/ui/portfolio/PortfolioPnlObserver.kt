/*
 * Receives the PnL response from PortfolioViewModel.getPortfolioPNLData and publishes it on
 * pnlState, paired with the string given as currency, which that caller fills with the time frame.
 * Failures go to setError with pnlState.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import io.reactivex.observers.DisposableSingleObserver

internal class PortfolioPnlObserver(
    private val model: PortfolioViewModel,
    private val currency: String
) : DisposableSingleObserver<Any?>() {

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, model.pnlState)
    }

    override fun onSuccess(response: Any) {
        val data = response as PortfolioPNLResponse
        model.pnlState.value = UIState.Success(Pair(data, currency))
    }
}
