/*
 * Handles a tap on a sell option: for an active option it records the type and matching stock id
 * on the activity, opens the sell flow, then closes the sheet.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.SellOptionsAdapter
import com.pellator.domain.model.assets.stock.SellOption
import com.pellator.domain.utils.GssStockType

internal class TopMoversSellOptionListener(private val activity: GlobalStockHomeActivity, private val dialog: BaseBottomSheetDialog) : SellOptionsAdapter.ChooseClickListener {
    override fun onSellOptionClick(option: SellOption) {
        if (option.isActive) {
            activity.sellStockType = option.type
            // PALN takes the paln stock id and every other type the cfdLeverage one; either can be
            // null.
            activity.selectedStockId = when (option.type) {
                GssStockType.PALN -> activity.descriptionResponse?.paln?.stockId
                else -> activity.descriptionResponse?.cfdLeverage?.stockId
            }
            activity.openBuySell("SELL", option.isIntraday)
            dialog.dismiss()
        }
    }
}
