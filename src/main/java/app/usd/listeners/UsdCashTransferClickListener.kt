/*
 * Handles a tap that converts between IDR cash and USD cash: deposit means IDR to USD, and any
 * other type means USD to IDR. Each branch reports the conversion twice, once through the injected
 * trackConversionEvent callback and once through the helper's event tracker. It then hands
 * navigation to the injected navigateToUsdScreen callback with a direction code, a localized title
 * and an action label. Navigation happens only when both canNavigate and context are non-null.
 */
package app.usd.listeners

import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.PellaTor.R

class UsdCashTransferClickListener(
    private val transactionType: String,
    private val balance: Long,
    private val trackConversionEvent: (fromType: String, toType: String) -> Unit,
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val canNavigate: Boolean?,
    private val bottomDialog: BaseBottomSheetDialog,
    private val context: Context?,
    private val navigateToUsdScreen: (conversionType: String, title: String, type: String, price: Double, fees: ForexFeesDetails?) -> Unit,
    private val amount: Double,
    private val fees: ForexFeesDetails?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
            // A zero balance on deposit returns before any tracking, so the sheet stays open; the
            // other branch has no such check.
            if (balance == 0L) return
            trackConversionEvent("IDR Cash", "USD Cash")
            helper.eventHelper.trackConvertToClicked(
                "Add",
                "IDR",
                if (fromDetailPage) "Detail page" else "Balance page",
                "USD Cash"
            )
            // Only the presence of the flag is checked, not its value
            canNavigate?.let {
                // With a null context navigation is skipped, because the title string needs it,
                // but both tracking calls have already run.
                context?.let { ctx ->
                    navigateToUsdScreen(
                        "IDR_TO_USD",
                        ctx.getString(R.string.add_usd_cash),
                        "Add",
                        amount,
                        fees
                    )
                }
            }
        } else {
            // Every non-deposit type lands here, so an unrecognised transactionType is treated as
            // USD to IDR.
            trackConversionEvent("USD Cash", "IDR Cash")
            helper.eventHelper.trackConvertToClicked(
                "Move",
                "USD Cash",
                if (fromDetailPage) "Detail page" else "Balance page",
                "IDR Cash"
            )
            canNavigate?.let {
                context?.let { ctx ->
                    navigateToUsdScreen(
                        "USD_TO_IDR",
                        ctx.getString(R.string.move_usd_cash),
                        "Move",
                        amount,
                        fees
                    )
                }
            }
        }
        // Reached from both branches, including when navigation was skipped for a null flag or a
        // null context.
        bottomDialog.dismiss()
    }
}
