/*
 * Triggers the host activity's back press, and does nothing when the fragment has no activity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class ExtendedTradingOnboardingDismissAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
