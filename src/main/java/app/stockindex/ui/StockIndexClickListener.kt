/*
 * Handles taps on the stock index buy/sell confirmation screen, and the action code fixed at
 * construction decides what a click does. The listener keeps no state of its own. Each click reads
 * the activity's binding, its calculateResponse, its prices, its buy mode and its remote config at
 * that moment, so a dialog shows the values current when it is tapped. Codes 0 to 3 each have
 * their own branch, and every other code opens the terms page.
 */
package app.stockindex.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setHtmlText
import java.math.BigDecimal

class StockIndexClickListener(
    private val activity: StockIndexBuySellConfirmationActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The codes are plain integers, so the value passed at construction must match the branch
        // the view is meant to trigger, since any unknown code falls through to the terms page.
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                // Expand or collapse the details and flip the arrow
                val binding = activity.binding
                if (binding.detailsGroup.visibility == View.VISIBLE) {
                    binding.detailsGroup.visibility = View.GONE
                } else {
                    binding.detailsGroup.visibility = View.VISIBLE
                }
                // The rotation adds up over taps (180, 360, 540 and so on), and the arrow only
                // matches the group if both start in step.
                binding.arrowIcon.rotation += 180f
            }
            2 -> {

                // Before a calculation result exists, this tap does nothing, because every figure
                // in the dialog comes from that result.
                if (activity.calculateResponse != null){
                    val price = if (activity.isBuyMode()){
                        activity.sellPrice
                    } else
                        activity.buyBackPrice

                    // A missing unit count counts as 0.0 and gives a subtotal of zero, while a
                    // price of 10.5 with 2 units gives 21.0 before rounding.
                    val subTotal = price * (activity.calculateResponse?.stockIndexUnits ?: 0.0)
                    // The sign goes to roundToTwoDecimalsBig with the subtotal: 1 in buy mode and
                    // -1 otherwise.
                    val sign = if (activity.isBuyMode()) 1 else -1
                    val unitPriceText = "= ${ activity.getString(R.string.market_price)} x ${ activity.getString(R.string.quantity) }"
                    val marketPrice = activity.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(price)))
                    val subTotalText = activity.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(subTotal, sign).toString()))

                    val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_est_amount_breakdown, true)

                    val unitPriceTv = dialog.findViewById<AppCompatTextView>(R.id.tv_desc_first)
                    val unitPriceInfoTv = dialog.findViewById<AppCompatTextView>(R.id.tv_field_one)
                    val marketPriceTv = dialog.findViewById<AppCompatTextView>(R.id.tv_field_one_value)
                    val unitsTv = dialog.findViewById<AppCompatTextView>(R.id.tv_field_two_value)
                    val subTotalTv = dialog.findViewById<AppCompatTextView>(R.id.tv_field_three_value)

                    unitPriceTv?.text = " $unitPriceText"
                    unitPriceInfoTv?.text = activity.getString(R.string.market_price)
                    marketPriceTv?.text = marketPrice
                    // This uses the same 0.0 fallback as the subtotal, so the units shown always
                    // match the units used in the sum.
                    unitsTv?.text = activity.formatUnits(activity.calculateResponse?.stockIndexUnits ?: 0.0)
                    subTotalTv?.text = subTotalText

                    dialog.show()
                }

            }
            3 -> {
                val infoPopup = activity.calculateResponse?.transactionFee?.detailedInfo

                // If the fee info has rows, the helper's popup shows it. Otherwise a single-button
                // sheet shows the title and description, and a missing info object leaves both
                // empty.
                if (infoPopup?.rows != null){
                    GlobalStockBuySellDialogHelper(activity).showBuyingPowerPopup(infoPopup)
                } else {
                    val title = infoPopup?.title ?: ""
                    val desc = infoPopup?.description ?: ""
                    // The popup url is not used as the button text. It is only passed to the
                    // description's click listener.
                    val ctaText = infoPopup?.url ?: ""
                    val ctaCTAText = ""

                    val dialog = BaseSingleButtonBottomSheetDialog(activity, title, desc, ctaCTAText)
                    val titleTV = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
                    val descTV = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)

                    titleTV?.setHtmlText(title)
                    descTV?.setHtmlText(desc)
                    // Tapping the description passes the popup url to StockIndexHelpLinkClickListener.
                    descTV?.setOnClickListener(StockIndexHelpLinkClickListener(ctaText, activity))

                    dialog.show()
                }
            }
            else -> {
                // The terms URL is read from remote config under the key SNP_TNC on each tap, not
                // cached.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.remoteConfigHelper.remoteConfig.getString(
                            "SNP_TNC",
                        ),
                        activity.getString(R.string.term_and_condition_text),
                    ),
                )
            }
        }

    }
}
