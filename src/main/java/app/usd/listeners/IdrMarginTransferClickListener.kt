/*
 * Handles a tap that moves funds between IDR and USD margin, with transactionType choosing the
 * direction. A deposit of zero is ignored. Otherwise the tap is tracked, the IDR margin conversion
 * screen is opened and the bottom sheet is dismissed.
 */
package app.usd.listeners

import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

class IdrMarginTransferClickListener(
    private val amount: Long,
    private val transactionType: String,
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val context: Context,
    private val price: Double,
    private val marginBalance: Double,
    private val fees: ForexFeesDetails?,
    private val bottomDialog: BaseBottomSheetDialog

) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Returns before tracking and before dismissing, so the sheet stays open; a zero
        // withdrawal still goes through.
        if (amount == 0L && transactionType == LeverageTransactionType.DEPOSIT.lower) {
            return
        }
        // Any type other than the deposit value, including an unexpected string, is logged as a
        // move from USD Margin to IDR.
        helper.eventHelper.trackConvertToClicked(
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "Add" else "Move",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "IDR" else "USD Margin",
            if (fromDetailPage) "Detail page" else "Balance page",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "USD Margin" else "IDR"
        )

        // price and amount sit where IdrMarginKycClickListener passes cashAmount and balance, and
        // the sixth argument here is true.
        val intent = IdrMarginConversionActivity.createIntent(
            context, transactionType, price, amount, marginBalance, true, fees
        )
        context.startActivity(intent)
        bottomDialog.dismiss()
    }
}
