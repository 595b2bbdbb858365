package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import kotlin.jvm.internal.Lambda

internal class ShareInputLeverageOnboardingCallback(private val fragment: ShareInputFragment) : Lambda(0),
    () -> Unit {
    override fun invoke() {
        // Runs only while attached, replaying a tap on the leverage button.
        if (fragment.isAdded) {
            fragment.binding!!.leverageLayout.btnLeverage.performClick()
        }
    }
}
