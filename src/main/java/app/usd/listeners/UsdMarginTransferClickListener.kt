/*
 * Handles a tap that moves funds between USD cash and USD margin, starting from the cash side. It
 * holds two type strings. transactionType drives the zero-amount guard and the tracked labels,
 * while marginTransactionType picks the balance and is the type sent to
 * UsdMarginConversionActivity. The screen opens with is_from_margin false, and then the sheet is
 * dismissed.
 */
package app.usd.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

class UsdMarginTransferClickListener(
    private val amount: Double,
    private val transactionType: String,
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val context: Context,
    private val marginTransactionType: String,
    private val availableBalance: Double,
    private val bottomDialog: BaseBottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A zero deposit returns before tracking and leaves the sheet open.
        if (amount == 0.0 && transactionType == LeverageTransactionType.DEPOSIT.lower) {
            return
        }
        // For a deposit the labels read Add from USD Margin to USD Cash, the source and target
        // order opposite to UsdMarginActivityClickListener.
        helper.eventHelper.trackConvertToClicked(
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "Add" else "Move",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "USD Margin" else "USD Cash",
            if (fromDetailPage) "Detail page" else "Balance page",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "USD Cash" else "USD Margin"
        )
        // Determine available balance for withdrawal or deposit based on type
        val balance = if (marginTransactionType == LeverageTransactionType.WITHDRAW.lower) amount else availableBalance
        // Start the USD margin conversion screen
        val intent = Intent(context, UsdMarginConversionActivity::class.java).apply {
            // The screen receives marginTransactionType, which can differ from transactionType.
            // For example, withdraw as marginTransactionType with amount 30.0 sends
            // availableBalance 30.0, whatever transactionType holds.
            putExtra("transactionType", marginTransactionType)
            putExtra("availableBalance", balance)
            putExtra("is_from_margin", false)
        }
        context.startActivity(intent)
        bottomDialog.dismiss()
    }
}
