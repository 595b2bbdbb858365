/*
 * Handles the continue tap of the stock-split notice: it opens the buy/sell flow on the home
 * activity in the given mode, then dismisses the notice.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

/**
 * The stock page's stock-split notice, its continue button: the else branch of the merged
 * app.dialogs.ActionClickListener (which GlobalStockHomeActivity builds with selector 29), moved here.
 */
class StockSplitBuySellClickListener(firstArg: Any?, secondArg: Any?, thirdArg: Any?, selector: Int) : View.OnClickListener {
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val selector: Int

    init {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.selector = selector
    }

    override fun onClick(view: View) {
        // Every selector value reaches the else branch, so the selector does not change what
        // happens.
        when (selector) {
            else ->{
                val activity = firstArg as GlobalStockHomeActivity
                val mode = secondArg as String
                val dialog = thirdArg as BaseFullScreenDialog

                // The check is case-sensitive; a null asset type becomes empty and so takes
                // openBuySell with false.
                if (activity.assetType.orEmpty().contains("PALN", false)) {
                    activity.openBuySellWithoutPopup(mode)
                } else {
                    activity.openBuySell(mode, false)
                }

                dialog.dismiss()
            }
        }

    }
}
