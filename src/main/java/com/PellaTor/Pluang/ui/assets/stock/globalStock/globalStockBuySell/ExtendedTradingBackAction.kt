/*
 * Callback that runs the activity's back-press handling when invoked.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

class ExtendedTradingBackAction(val activity: GlobalStockBuySellActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
