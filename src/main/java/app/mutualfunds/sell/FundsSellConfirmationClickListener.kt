/*
 * Routes taps on the sell confirmation screen by an action code fixed when the listener is built.
 * Code 0 goes back, codes 1 to 3 all open the payment method dialog, and code 4 shows an
 * information sheet about the estimated transfer fee. Any other code dismisses the payment method
 * dialog, and does nothing if none is set.
 */
package app.mutualfunds.sell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity

internal class FundsSellConfirmationClickListener(private val activity: FundsSellConfirmationActivity, private val onClickAction: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (onClickAction) {
            0 -> activity.onBackPressed()
            1 -> activity.showPaymentMethodDialog()
            2 -> activity.showPaymentMethodDialog()
            3 -> activity.showPaymentMethodDialog()
            4 -> {
                val confirmationDialog =
                        BaseSingleButtonBottomSheetDialog(activity, activity.resources.getString(R.string.estimated_transfer_fee_text),
                                activity.resources.getString(R.string.a_transfer_fee_will_occur_if_your_bank_is_different_text), "")
                confirmationDialog.show()
            }

            else -> activity.paymentMethodDialog?.dismiss()
        }
    }
}
