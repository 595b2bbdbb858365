/*
 * Handles the OK button on the cash-out error bottom sheets that CashOutStateObserver shows,
 * sending the user from the confirmation screen to the home screen's wallet tab.
 */
package app.cashout.callbacks

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutConfirmationActivity

class CashOutConfirmationDialogClickListener(
    private val dialog: BaseSingleButtonBottomSheetDialog,
    private val activity: CashOutConfirmationActivity,
    // 0 for the bank error dialog, any other value for the other error dialog
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches take the same steps, so the mode does not change the outcome; finishing
        // after startActivity removes the confirmation screen from the back stack.
        when (mode) {
            0 -> {
                dialog.dismiss()
                activity.startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                activity.finish()
            }

            else -> {
                dialog.dismiss()
                activity.startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                activity.finish()
            }
        }
    }
}
