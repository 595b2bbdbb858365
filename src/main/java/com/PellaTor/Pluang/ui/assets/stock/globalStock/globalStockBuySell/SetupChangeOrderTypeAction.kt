/*
 * Callback that does nothing but call the fragment's showOrderTypesDialog.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class SetupChangeOrderTypeAction(private val receiver: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        receiver.showOrderTypesDialog()
    }
}
