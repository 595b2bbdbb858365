/*
 * Simulates a tap on the fragment's leverage label, and does nothing once the fragment is
 * detached.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class DollarInputLeverageOnboardingAction(
    private val fragment: DollarInputFragment
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        fragment.binding!!.leverageSelector.tvLeverage.performClick()
    }
}
