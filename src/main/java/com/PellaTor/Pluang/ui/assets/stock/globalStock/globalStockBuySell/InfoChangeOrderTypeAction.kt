/*
 * Internal callback that, like the dialog variant, shows the activity's order-type sheet.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class InfoChangeOrderTypeAction(val activity: GlobalStockBuySellActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.showOrderTypeSheet()
    }
}
