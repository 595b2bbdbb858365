package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog

/**
 * The stock page's notifications sheet, its price-alert row: case 22 of the merged
 * app.kyc.click.ClickDispatcher, moved here.
 */
class PriceAlertRowClickListener(val caseId: Int, val host: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseId) {
            22 -> {
                val onPriceAlertClick = host as () -> Unit
                val dialog = extra as BaseBottomSheetDialog

                // The callback runs before the dialog closes.
                onPriceAlertClick()
                dialog.dismiss()
            }
        }
    }
}
