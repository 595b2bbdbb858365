/*
 * A second no-argument function wrapper that delegates to PriceAlertActivity.openAddAlert.
 */
package com.pellator.Pluang.ui.priceAlert

internal class OpenAddAlertAction2(private val activity: PriceAlertActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.openAddAlert()
    }

}
