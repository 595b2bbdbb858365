/*
 * Handles the disable choice using flags shared with its creator through Ref.BooleanRef, so its
 * writes are seen by every holder of the same refs.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import kotlin.jvm.internal.Ref

internal class SlTpDisableAction(
    private val isSLTP: Ref.BooleanRef,
    private val isSTOCKfractional: Ref.BooleanRef,
    private val fragment: GlobalStockInputFragment,
    private val isOrderTypeMarketSLTPFlow: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // When both isSLTP and isSTOCKfractional are set, the fractional-shares dialog opens with
        // false and the market-flow check is skipped.
        if (isSLTP.element && isSTOCKfractional.element) {
            isSLTP.element = false
            fragment.dialogHelper?.showFractionalSharesDialog(false)
        } else if (isSLTP.element) {
            // The trading-hours popup opens only in the market flow. That flag is cleared first,
            // so a repeat call does not reopen the popup.
            if (isOrderTypeMarketSLTPFlow.element) {
                isOrderTypeMarketSLTPFlow.element = false
                fragment.showTradingHoursChangePopup(false)
            }
        }
        // These two flags are reset on every call, whichever branch ran.
        isSLTP.element = false
        isSTOCKfractional.element = false
    }
}
