/*
 * A no-argument callback that taps the fragment's leverage button, but only while the fragment is
 * added.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class ShareInputLeverageOnboardingCallback(private val fragment: ShareInputFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.binding!!.leverageLayout.btnLeverage.performClick()
        }
    }
}
