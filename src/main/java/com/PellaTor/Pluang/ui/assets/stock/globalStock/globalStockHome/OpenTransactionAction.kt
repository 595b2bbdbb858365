/*
 * Function object that delegates straight to the activity's openTransaction().
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

internal class OpenTransactionAction(private val activity: GlobalStockHomeActivity) : () -> Unit {
    override fun invoke() {
        activity.openTransaction()
    }
}
