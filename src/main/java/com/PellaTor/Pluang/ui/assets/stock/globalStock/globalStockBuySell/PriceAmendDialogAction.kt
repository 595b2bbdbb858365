/*
 * Shows a one-button bottom sheet whose title and description are both formatted with the selected
 * order type's value.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog

internal class PriceAmendDialogAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        val helper = fragment.dialogHelper
        // Without a dialogHelper nothing is shown. If its context is null, every string passed to
        // the sheet is null too.
        if (helper != null) {
            // With no selected order type, the label is "", so both strings are formatted with an
            // empty label.
            val label = fragment.selectedOrderType?.value ?: ""
            BaseSingleButtonBottomSheetDialog(
                helper.context,
                helper.context?.getString(R.string.price_amend_title, label),
                helper.context?.getString(R.string.price_amend_desc, label),
                helper.context?.getString(R.string.understood),
            ).show()
        }
    }
}
