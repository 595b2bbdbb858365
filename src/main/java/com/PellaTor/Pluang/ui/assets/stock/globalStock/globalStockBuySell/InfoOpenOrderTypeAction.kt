/*
 * Internal callback that, like the dialog variant, opens the order-type fragment with false.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

internal class InfoOpenOrderTypeAction(val activity: GlobalStockBuySellActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.openOrderTypeFragment(false)
    }
}
