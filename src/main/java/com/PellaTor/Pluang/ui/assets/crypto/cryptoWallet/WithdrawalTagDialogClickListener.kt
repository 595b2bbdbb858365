package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseCenterScreenDialog

/**
 * The withdrawal tag reminder's button: keeps the "don't show again" choice and opens the amount
 * step. Case 15 of the merged app.dialogs.ActionClickListener, whose other cases stay there.
 */
class WithdrawalTagDialogClickListener(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
                val activity = firstArg as CryptoSendReceiveActivity
                val isCheckBoxChecked = secondArg as BooleanArray
                val bottomSheetDialog = thirdArg as BaseCenterScreenDialog
                // Only index 0 is read, so an empty array throws here before the withdrawal step
                // opens.
                activity.sharedPreferenceHelper.samplePreference.setBooleanValue("is_withdrawal_tag_dialog_checked", isCheckBoxChecked[0])
                // The withdrawal step is opened before the dialog is dismissed.
                activity.openWithdrawalAmount()
                bottomSheetDialog.dismiss()
    }
}
