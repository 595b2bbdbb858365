/*
 * Callback that opens the activity's order-type fragment, always passing false as its argument.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

class DialogOpenOrderTypeAction(val activity: GlobalStockBuySellActivity) : Function0<Unit> {
    override fun invoke() {
        activity.openOrderTypeFragment(false)
    }
}
