package app.mutualfunds.sell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * The "sell all" button of the fund sell screen's dialog (case 9 of the merged
 * app.click.DispatchingClickListener, lines unchanged but the names the screen holds them by).
 */
class FundsSellAllClickListener(
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        run {
            // Sells the whole balance.
            run {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val activity = payload as FundsSellAmountActivity
                dialog.dismiss()
                // A missing balance counts as 0.0, so the amount is 0. The units held are valued
                // at the NAV: 1000.0 units at a NAV of 0.5 give 500.0.
                val sellAmount =
                    (activity.fundsAccountBalance?.estimatedBalance ?: 0.0) * activity.currentNav
                val eventHelper = activity.eventHelper
                val properties = HashMap<String, Any>()
                properties["amount"] = sellAmount
                // With a null fundCode no analytics event is sent, but the review request below is
                // still built. DRH is matched before DNI, and both matches ignore case.
                activity.fundSymbol?.let { fundCode ->
                    properties["fund_code"] = fundCode.lowercase(Locale.getDefault())
                    if (fundCode.contains("DRH", true)) {
                        eventHelper.trackPriceEventIdr("mf_drh_sell_all_clicked", sellAmount, properties)
                    } else if (fundCode.contains("DNI", true)) {
                        eventHelper.trackPriceEventIdr("mf_dni_sell_all_clicked", sellAmount, properties)
                    } else {
                        eventHelper.trackPriceEventIdr("mf_sell_all_clicked", sellAmount, properties)
                    }
                }
                // Replaces any earlier request, so an amount typed before this click is discarded.
                // The request's fundCode may be null.
                activity.sellReviewRequest = FundSellReviewRequest().apply {
                    amount = sellAmount
                }
                activity.sellReviewRequest?.sellType = "FULL"
                activity.sellType = "FULL"
                activity.sellReviewRequest?.fundCode = activity.fundSymbol
                // Rounds to two decimals with banker's rounding before locale formatting. For
                // example, 1234.565 becomes 1234.56 and 1234.575 becomes 1234.58.
                val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                    BigDecimal.valueOf(sellAmount).setScale(2, RoundingMode.HALF_EVEN).toString()
                )
                activity.binding.amountInput.setText(formattedAmount)
                // Puts the cursor after the formatted text, or at 0 when the text is null.
                activity.binding.amountInput.setSelection(
                    activity.binding.amountInput.text?.length ?: 0
                )
            }
        }
    }
}
