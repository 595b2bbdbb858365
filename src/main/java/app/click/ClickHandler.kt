/*
 * Routes clicks on the amount-confirmation screen by a fixed index. Indexes 0 and 1 open the
 * payment method dialog, but only in IDR mode. Index 2 goes back, and any other index closes that
 * dialog.
 */
package app.click

import android.app.Dialog
import android.view.View
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity

class ClickHandler(
    private val activity: FundsBuyAmountConfirmationActivity,
    private val clickIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val idx = clickIndex
        val activity = activity

        when (idx) {
            0 -> {
                if (activity.isIdrCurrency) {
                    activity.showPaymentMethodDialog()
                }
            }
            1 -> {
                if (activity.isIdrCurrency) {
                    activity.showPaymentMethodDialog()
                }
            }
            2 -> {
                activity.onBackPressed()
            }
            else -> {
                // When no dialog has been built yet, this is null and the dismiss does nothing.
                val dialog: Dialog? = activity.paymentMethodDialog
                dialog?.dismiss()
            }
        }
    }
}
