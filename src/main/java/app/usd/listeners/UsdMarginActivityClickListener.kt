/*
 * Handles a tap that moves funds between USD cash and USD margin, where deposit means into margin.
 * After the zero-balance guard it tracks the choice and picks which balance to pass. It then opens
 * the USD margin conversion screen through a plain Intent with string-keyed extras and dismisses
 * the sheet.
 */
package app.usd.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

class UsdMarginActivityClickListener(
    private val availableBalance: Double,
    private val transactionType: String,
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val context: Context,
    private val marginBalance: Double,
    private val bottomDialog: BaseBottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The comparison with 0.0 is exact, so any small positive balance passes. A zero
        // withdrawal is not blocked.
        if (availableBalance == 0.0 && transactionType == LeverageTransactionType.DEPOSIT.lower) {
            return
        }
        helper.eventHelper.trackConvertToClicked(
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "Add" else "Move",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "usd" else "USD Margin",
            if (fromDetailPage) "Detail page" else "Balance page",
            if (transactionType == LeverageTransactionType.DEPOSIT.lower) "USD Margin" else "usd"
        )

        // Only the withdraw value selects marginBalance. For example, withdraw with marginBalance
        // 50.0 and availableBalance 200.0 sends 50.0, while deposit or any other string sends
        // availableBalance.
        val balance = if (transactionType == LeverageTransactionType.WITHDRAW.lower)
            marginBalance else availableBalance

        // These keys must match the ones UsdMarginConversionActivity reads; is_from_margin is true
        // here and false in UsdMarginTransferClickListener.
        val intent = Intent(context, UsdMarginConversionActivity::class.java).apply {
            putExtra("transactionType", transactionType)
            putExtra("availableBalance", balance)
            putExtra("is_from_margin", true)
        }

        context.startActivity(intent)
        bottomDialog.dismiss()
    }
}
