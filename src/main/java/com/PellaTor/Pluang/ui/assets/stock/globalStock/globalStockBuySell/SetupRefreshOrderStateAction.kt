/*
 * Callback that does nothing but call the fragment's updateViewsAndRedirect.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class SetupRefreshOrderStateAction(private val receiver: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        receiver.updateViewsAndRedirect()
    }
}
