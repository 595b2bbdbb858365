/*
 * Handles the two buttons of a bottom-sheet dialog on the cash-out amount screen. Type 0 opens
 * top-up, and every other type continues to confirmation with true.
 */
package app.cashout.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity

/**
 * Anonymous View.OnClickListener implementations from CashOutAmountActivity
 */
internal class CashOutDialogClickListener(
    private val activity: CashOutAmountActivity,
    private val dialog: BaseTwoButtonBottomSheetDialog,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Initiate Topup
                activity.startActivity(TopUpActivity.createIntent(activity))
                // The isShowing check keeps a second click from dismissing an already closed
                // dialog.
                if (dialog.isShowing) dialog.dismiss()
            }
            else -> {
                // Continue to the cash out confirmation
                activity.goToConfirmation(true)
                if (dialog.isShowing) dialog.dismiss()
            }
        }
    }
}
