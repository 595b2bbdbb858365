/*
 * Tracks the onboarding source with the currency code, stock symbol and order-type label. If
 * currencyCode2 or stockSymbol is null, nothing is tracked.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class TrackOnboardingSourceAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.currencyCode2?.let { c ->
            fragment.stockSymbol?.let { s ->
                fragment.trackOnboardingSource(c, s, fragment.getOrderTypeLabel())
            }
        }
    }
}
