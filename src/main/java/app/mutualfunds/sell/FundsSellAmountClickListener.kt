/*
 * Handles taps on the mutual fund sell amount screen. Each listener is fixed to one action code
 * when it is built: codes 0 to 3 fill in a share of the holding through setAmountFromPercent, code
 * 4 checks the typed amount and prepares the sale, and any other code closes the activity. For
 * code 4, the typed amount is compared with the holding value, which is estimated units times
 * current NAV. If it is too large, an insufficient-units sheet is shown. Otherwise an analytics
 * event is logged, the payment method is requested through the sell view model, and sellAmount and
 * sellType are set on the activity.
 */
package app.mutualfunds.sell

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal
import java.util.Locale

internal class FundsSellAmountClickListener(private val activity: FundsSellAmountActivity, private val onClickAction: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (onClickAction) {
            // Codes 0 to 3 pass the fractions 0.25, 0.50, 0.75 and 1.0 in that order.
            0 -> activity.setAmountFromPercent(0.25)
            1 -> activity.setAmountFromPercent(0.50)
            2 -> activity.setAmountFromPercent(0.75)
            3 -> activity.setAmountFromPercent(1.0)
            4 -> {
                val binding = activity.binding
                // An amount that parses to 0.0 takes the toast branch at the end instead.
                if (NumberFormatHelper.parseLocalizedDouble(binding.amountEditText.text.toString()) != 0.0) {
                    val amount = NumberFormatHelper.parseLocalizedDouble(binding.amountEditText.text.toString().trim { it <= ' ' })
                    // With no balance loaded the holding counts as 0.0, so any positive amount
                    // then fails the check below.
                    val roundedBalance = NumberFormatHelper.roundToTwoDecimals((activity.fundsAccountBalance?.estimatedBalance ?: 0.0)
                            .times(activity.currentNav), 1)
                    if (binding.amountEditText.text?.toString() == "" || NumberFormatHelper.parseLocalizedDouble(binding.amountEditText.text.toString().trim { it <= ' ' }) == 0.0) {
                        return
                    } else {
                        // For example, 10 units at a NAV of 50 give 500, so typing 600 shows the
                        // sheet and leaves sellAmount and sellType unchanged.
                        if (amount > roundedBalance) {
                            val confirmationDialog =
                                    BaseSingleButtonBottomSheetDialog(activity, activity.getString(R.string.insufficient_units_title),
                                            activity.getString(R.string.fund_insufficient_units_desc), "")
                            confirmationDialog.show()
                        } else {
                            // This value is left unrounded, unlike roundedBalance, and the
                            // leftover test below uses it.
                            val sellableValue = activity.fundsAccountBalance?.let { activity.currentNav * it.estimatedBalance } ?: 0.0
                            // At most 1 left over after this amount: sell everything
                            if (sellableValue.minus(amount) <= 1.0) {
                                // A full sell uses the whole sellable balance, not the typed
                                // amount. Example: 100 units at a NAV of 1, typed 99.5 leaves
                                // 0.5, so sellAmount becomes 100.
                                val finalAmount = NumberFormatHelper.roundToTwoDecimals((activity.fundsAccountBalance?.estimatedBalance ?: 0.0)
                                        .times(activity.currentNav), -1)
                                // The event carries the typed amount, not finalAmount.
                                val eventParams = HashMap<String, Any>()
                                eventParams["amount"] = amount
                                // With a null fund symbol no event is sent. The event name comes
                                // from a case-insensitive substring match, with DRH tested before
                                // DNI.
                                activity.fundSymbol?.apply {
                                    eventParams["fund_code"] = lowercase(Locale.getDefault())
                                    when {
                                        contains("DRH", true) -> {
                                            activity.eventHelper.trackPriceEventIdr("mf_drh_sell_all_clicked", amount, eventParams)
                                        }

                                        contains("DNI", true) -> {
                                            activity.eventHelper.trackPriceEventIdr("mf_dni_sell_all_clicked", amount, eventParams)
                                        }

                                        else -> {
                                            activity.eventHelper.trackPriceEventIdr("mf_sell_clicked", amount, eventParams)
                                        }
                                    }
                                }
                                // The mode is upper-cased with Locale.ROOT so the result does not
                                // depend on the device language. A null mode is passed through as
                                // null.
                                activity.sellViewModel.getPaymentMethod(activity.mode?.uppercase(Locale.ROOT))
                                activity.sellAmount = finalAmount
                                activity.sellType = "FULL"
                            } else {
                                // BigDecimal.toPlainString writes the amount without exponent
                                // notation. For example, 1.0E7 is sent as 10000000.
                                activity.eventHelper.trackTransactionReview(false, activity.fundName, activity.fundSymbol, "Mutual Funds",
                                        null, null, null, null, null, true, null,
                                        BigDecimal.valueOf(amount).toPlainString(), null)
                                activity.sellViewModel.getPaymentMethod(activity.mode?.uppercase(Locale.ROOT))
                                // A partial sell keeps the typed amount exactly as parsed.
                                activity.sellAmount = amount
                                activity.sellType = "PARTIAL"
                            }
                        }
                    }
                } else {
                    // The method shows this toast and returns without requesting a payment method.
                    Toast.makeText(activity, activity.getString(R.string.please_add_amount_to_continue_text),
                            Toast.LENGTH_SHORT).show()
                    return
                }
            }

            else -> activity.finish()
        }
    }
}
