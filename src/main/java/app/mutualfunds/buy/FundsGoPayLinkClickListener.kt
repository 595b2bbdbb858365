package app.mutualfunds.buy

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity

/**
 * The "link GoPay" button of the fund buy confirmation's dialog (case 0 of the merged
 * app.click.DispatchingClickListener, lines unchanged).
 */
class FundsGoPayLinkClickListener(
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        run {
            run {
                val dialog = target as BaseFullScreenDialog
                val activity = payload as FundsBuyAmountConfirmationActivity
                // Order: close this dialog, hide the loader, close the payment method dialog if it
                // is open, then start tokenization.
                dialog.dismiss()
                activity.hideLoader()
                activity.paymentMethodDialog?.let { if (it.isShowing) it.dismiss() }
                activity.initGoPayTokenization()
            }
        }
    }
}
