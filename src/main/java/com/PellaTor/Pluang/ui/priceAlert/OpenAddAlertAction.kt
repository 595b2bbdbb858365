/*
 * Adapts PriceAlertActivity.openAddAlert into a no-argument function value.
 */
package com.pellator.Pluang.ui.priceAlert

internal class OpenAddAlertAction(private val activity: PriceAlertActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.openAddAlert()
    }

}
