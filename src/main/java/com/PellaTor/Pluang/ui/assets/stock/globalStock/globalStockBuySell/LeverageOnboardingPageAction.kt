/*
 * Simulates a tap on the first leverage option, so that option's click listener runs.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class LeverageOnboardingPageAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        // Skips the click when the fragment is not added to an activity.
        if (fragment.isAdded) {
            fragment.binding.leverageSelection.tvLeverageFirst.performClick()

        }
    }
}
