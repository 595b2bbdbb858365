/*
 * Locks the price, then goes on to the buy flow only when leverage data exists.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

internal class LeverageOnboardingAction(
    private val activity: GlobalStockHomeActivity
) : Function0<Unit> {
    override fun invoke() {
        // The lock stays set even when no buy follows.
        activity.isPriceLocked = true
        if (activity.descriptionResponse?.cfdLeverage != null) {
            activity.onBuyClicked(false)
        }
    }
}
