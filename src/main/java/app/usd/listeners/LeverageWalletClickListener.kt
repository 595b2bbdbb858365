/*
 * Sends clicks on the leverage wallet details screen to navigation, a web page or a margin dialog,
 * choosing the branch by the integer `action` given at construction. The values are 0 for
 * transaction history, 1 for reports, 2 for the withdrawable-balance explanation, 3 for back and 4
 * for add margin, and any other value means move margin. Every branch reads its data from the
 * activity when the click happens, not when the listener is built. Until the balance response has
 * loaded, the explanation and margin buttons do nothing.
 */
package app.usd.listeners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

/**
 * Click handler for the leverage wallet screen; [action] selects which button it serves.
 */
class LeverageWalletClickListener(val activity: LeverageWalletDetailsActivity,
                                  val action: Int)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        // `apply` makes the activity the receiver, so `startActivity`, `getString`, `eventHelper`
        // and the balance fields all resolve on it.
        activity.apply {
            when (action) {
                // transaction history
                0 -> {
                    startActivity(
                        NewTransactionActivity.createIntent(
                            activity,
                            "usd-margin"
                        )
                    )
                }
                // back
                3 -> {
                    onBackPressed()
                }
                // withdrawable balance explanation
                2 -> {
                    // The safe-call chain gives null when the response, the tile or the
                    // explanation is missing. In that case, or when the URL is empty, the click is
                    // ignored.
                    val withdrawError = leverageBalanceResponse?.usdMarginTile?.withdrawableBalanceExplanation?.url
                    if (!withdrawError.isNullOrEmpty()) {
                        startActivity(WebViewActivity.createHeaderIntent(this, withdrawError,false))
                    }
                }
                // reports
                1 -> {
                    startActivity(ReportsActivity.createIntent(this,true))
                }
                // add margin
                4 -> {
                    // Only an explicit `false` blocks here, because a null tile makes `allowAdd ==
                    // false` evaluate as false. A `freeMargin` of exactly 0.0 also returns before
                    // anything is tracked.
                    if (leverageBalanceResponse?.usdMarginTile?.allowAdd == false || freeMargin == 0.0) {
                        return
                    }
                    eventHelper.trackBalanceConvertClicked("Detail page", "USD Margin", "Add")
                    // The tile is needed for `withdrawableBalance`. If it is missing, the method
                    // returns after the analytics event has already been sent.
                    val usdMarginTile = leverageBalanceResponse?.usdMarginTile ?: return
                    UsdMarginDialogHelper(eventHelper).showMarginDialog(
                            this,
                            getString(R.string.convert_from_idr_cash),
                            getString(R.string.transfer_from_usd_cash),
                            getString(R.string.add_usd_margin),
                            LeverageTransactionType.DEPOSIT.lower,
                            freeMargin,
                            lastUpdateTime,
                            usdMarginTile.withdrawableBalance,
                            marginCallLevel,
                            true,
                            details = walletBalance?.usdIdrConversionFeeDetails)
                }
                // move margin
                else -> {
                    // This branch also receives any action outside 0 to 4, so 5 or -1 end up here
                    // too. The same null rule applies, and a `marginCallThreshold` of 0.0 blocks
                    // the move.
                    if (leverageBalanceResponse?.usdMarginTile?.allowMove == false || marginCallThreshold == 0.0) {
                        return
                    }
                    eventHelper.trackBalanceConvertClicked("Detail page", "USD Margin", "Move")
                    val usdMarginTile = leverageBalanceResponse?.usdMarginTile ?: return
                    // This mirrors the add branch, but it passes the WITHDRAW type,
                    // `marginCallThreshold` where `freeMargin` went, and the "to" cash labels.
                    UsdMarginDialogHelper(eventHelper).showMarginDialog(
                            this,
                            getString(R.string.convert_to_idr_cash),
                            getString(R.string.transfer_to_usd_cash),
                            getString(R.string.move_usd_margin),
                            LeverageTransactionType.WITHDRAW.lower,
                            marginCallThreshold,
                            lastUpdateTime,
                            usdMarginTile.withdrawableBalance,
                            marginCallLevel,
                            true,
                            details = walletBalance?.usdIdrConversionFeeDetails)
                }
            }
        }
    }
}
