/*
 * Handles the enable choice using flags shared with its creator through Ref.BooleanRef. It passes
 * true where the disable action passes false.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import kotlin.jvm.internal.Ref

internal class SlTpEnableAction(
    private val isSLTP: Ref.BooleanRef,
    private val isSTOCKfractional: Ref.BooleanRef,
    private val fragment: GlobalStockInputFragment,
    private val isOrderTypeMarketSLTPFlow: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // When both flags are set, the fractional-shares dialog opens with true. Otherwise the
        // market-flow popup may open.
        if (isSLTP.element && isSTOCKfractional.element) {
            fragment.dialogHelper?.showFractionalSharesDialog(true)
        } else if (isSLTP.element) {
            // The market-flow flag is cleared before the popup opens, so the popup opens once per
            // flag set.
            if (isOrderTypeMarketSLTPFlow.element) {
                isOrderTypeMarketSLTPFlow.element = false
                fragment.showTradingHoursChangePopup(true)
            }
        }
        // Both flags are reset after every call.
        isSLTP.element = false
        isSTOCKfractional.element = false
    }
}
