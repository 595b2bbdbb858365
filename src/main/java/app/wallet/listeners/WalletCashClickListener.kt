/*
 * Handles clicks on the wallet cash bottom sheet. Action 0 starts the cash-out path; any other
 * value opens the bank and wallet list. Both paths dismiss the dialog after their work.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.BankAndWalletListActivity
import com.pellator.Pluang.ui.wallet.WalletCashActivity

class WalletCashClickListener(
    val activity: WalletCashActivity,
    val dialog: BaseBottomSheetDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The activity decides between EDD verification and cash-out, and the sheet is
                // closed only after that call returns.
                activity.showEddVerificationOrCashOut()
                dialog.dismiss()
            }
            else -> { // opens the bank and wallet list
                // The intent takes the user, settings, GoPay limit and cash balance from the
                // activity's current fields, so those fields should already be loaded when the
                // sheet is tapped.
                val intent = BankAndWalletListActivity.createIntent(
                    activity,
                    false,
                    activity.user,
                    activity.appSettings,
                    activity.goPayLimit,
                    activity.cashBalance,
                    false
                )
                activity.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
