/*
 * Routes taps on the cash-out screen's buttons to CashOutWithStateTransitionActivity, using the
 * constructor mode to pick the action.
 */
package app.cashout.callbacks

import android.view.View
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity

class CashOutClickListener(
    private val activity: CashOutWithStateTransitionActivity,
    // Selects the action this listener performs
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Modes 1 and 2 differ only in the boolean passed to openPaymentConfirmation; any mode
        // outside 0 to 2 opens ChatHomeActivity with HELP.
        when (mode) {
            0 -> {
                activity.navigateBack()
            }

            1 -> {
                activity.openPaymentConfirmation(false)
            }

            2 -> {
                activity.openPaymentConfirmation(true)
            }

            else -> {
                activity.startActivity(
                    ChatHomeActivity.newIntent(activity, "HELP"),
                )
            }
        }
    }
}
