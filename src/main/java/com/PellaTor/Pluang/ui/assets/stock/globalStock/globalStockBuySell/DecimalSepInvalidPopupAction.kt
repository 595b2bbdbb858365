/*
 * Shows a two-button bottom sheet whose content depends on the fragment's orderType. For "LIMIT"
 * it builds the fractional-shares sheet from the dialogHelper's context; its first button only
 * closes the sheet, and its second passes dialogHelper and the sheet to
 * BuySellDialogClickListener. For any other order type it builds an edit-quantity /
 * use-market-order sheet on the fragment's activity. Both of that sheet's buttons go to
 * GlobalStockInputClickListener, tagged 5 and 6.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.appcompat.widget.AppCompatButton
import app.stock.buysell.BuySellDialogClickListener
import app.stock.buysell.GlobalStockInputClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import app.dialogs.DialogDismissClickListener

internal class DecimalSepInvalidPopupAction(private val receiver: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        // Only the exact string "LIMIT" takes this branch. Any other value, null included, gets
        // the edit-quantity / market-order sheet.
        if (receiver.orderType == "LIMIT") {
            // With no dialogHelper the call ends here and shows nothing; the other sheet is not
            // used as a fallback.
            val dialogHelper = receiver.dialogHelper ?: return
            dialogHelper.context?.let {
                val dialog = BaseTwoButtonBottomSheetDialog(
                    it,
                    it.getString(R.string.fractonal_shares_title_second),
                    it.getString(R.string.fractonal_shares_description_second),
                    it.getString(R.string.cancel_button),
                    it.getString(R.string.continue_button),

                    )

                // The buttons are looked up after the sheet is built. A null lookup is skipped by
                // the safe calls below, leaving that button without a listener.
                val okBtn = dialog.findViewById<AppCompatButton>(R.id.first_btn)
                val yesBtn = dialog.findViewById<AppCompatButton>(R.id.second_btn)

                okBtn?.setOnClickListener(
                    DialogDismissClickListener(
                        dialog, 23
                    )
                )
                yesBtn?.setOnClickListener(
                    BuySellDialogClickListener(
                        dialogHelper, dialog
                    )
                )
                dialog.show()
            }
        } else {
            // With no activity, no sheet is shown. Its strings are read through the fragment
            // rather than the activity.
            receiver.activity?.let {
                val derPopup = BaseTwoButtonBottomSheetDialog(
                    it,
                    receiver.getString(R.string.decimal_popup_title),
                    receiver.getString(R.string.decimal_popup_desc),
                    receiver.getString(R.string.edit_quantity),
                    receiver.getString(R.string.use_market_order)
                )

                val editButton = derPopup.findViewById<AppCompatButton>(R.id.first_btn)
                val marketOrderButton = derPopup.findViewById<AppCompatButton>(R.id.second_btn)
                // The two listeners are built with the fragment and sheet arguments in opposite
                // orders.
                editButton?.setOnClickListener(
                    GlobalStockInputClickListener(
                        derPopup,
                        receiver,
                        5
                    )
                )
                marketOrderButton?.setOnClickListener(
                    GlobalStockInputClickListener(
                        receiver,
                        derPopup,
                        6
                    )
                )
                derPopup.show()
            }
        }
    }
}
