/*
 * Callback that makes the buy/sell activity show its order-type sheet when invoked.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

class DialogChangeOrderTypeAction(val activity: GlobalStockBuySellActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showOrderTypeSheet()
    }
}
