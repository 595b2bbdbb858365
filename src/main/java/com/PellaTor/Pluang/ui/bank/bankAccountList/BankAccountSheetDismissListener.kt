package com.pellator.Pluang.ui.bank.bankAccountList

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

/**
 * The first button of the bank list's two-button sheets only closes the sheet. Cases 4 and 5 of
 * the merged draverel.BottomSheetDismissListener (BankAccountListActivity), moved here.
 */
class BankAccountSheetDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            4 -> {
                BankAccountListActivity.DEFAULT_INDEX
                dialog.dismiss()
            }

            else -> {
                BankAccountListActivity.DEFAULT_INDEX
                dialog.dismiss()
            }
        }
    }
}
