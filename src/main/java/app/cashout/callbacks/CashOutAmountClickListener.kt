package app.cashout.callbacks

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast

/**
 * Anonymous View.OnClickListener implementations from CashOutAmountActivity
 */
internal class CashOutAmountClickListener(
    private val activity: CashOutAmountActivity,
    private val clickType: Int
) : View.OnClickListener {
    /**
     * Click type 0 checks the typed amount before confirmation; any other type goes back.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Validate the entered amount and continue
                activity.amount = NumberFormatHelper.removeGroupSeparators(activity.binding.amountInput.text.toString()).toDouble()

                // Bank accounts are checked against balance and fee only; other modes also enforce
                // maxLimit.
                if (activity.cashOutMode == "BANK_ACCOUNT") {
                    val goPaySaldo = activity.amount.toDouble()

                    // If entered amount greater than withdrawable balance => pop alert
                    if (goPaySaldo > activity.withdrawableBalance) {
                        showCustomToast(
                            100,
                            activity,
                            activity.getString(R.string.your_balance_is_insufficient)
                        )
                    }
                    // Else check if there is a fee or not
                    else if (activity.fee != 0.0) {
                        // This is the largest amount that still leaves room for the fee. For
                        // example, balance 100000 and fee 2500 give 97500, so 98000 falls between
                        // the two and is not confirmed as typed.
                        val adjustedAmount = activity.withdrawableBalance - activity.fee
                        // if the amount still fits after the fee => go to confirmation
                        if (goPaySaldo <= adjustedAmount) {
                            activity.goToConfirmation(false)
                        }
                        //else if the fee would cut into the amount
                        else if (goPaySaldo > adjustedAmount && goPaySaldo <= activity.withdrawableBalance) {
                            // if the adjusted amount after checks is lesser than the min cashout => pop up for min cashout
                            if (adjustedAmount < activity.balanceAmount) {
                                // Here balanceAmount holds the minimum cash-out. If balance minus
                                // fee is below it, no amount can be brought into range.
                                activity.showMinCashOutDialog()

                            }
                            //else pop up for adjusted amount
                            else {
                                activity.showAmountAdjustedDialog()
                            }
                        } else activity.goToConfirmation(false)
                    } else activity.goToConfirmation(false)
                } else {

                    // Balance is checked before maxLimit, so an amount over both shows the
                    // insufficient-balance toast.
                    val amount = activity.amount.toDouble()
                    if (amount > activity.withdrawableBalance) {
                        val errorMessage = activity.getString(R.string.your_balance_is_insufficient)
                        showCustomToast(
                            100,
                            activity,
                            errorMessage
                        )
                    } else if (amount > activity.maxLimit) {
                        val formattedMaxLimit = String.format(activity.getString(R.string.max_goypay_limit_is), NumberFormatHelper.formatGroupedText(activity.maxLimit.toString()))
                        showCustomToast(100, activity, formattedMaxLimit)
                    } else {
                        // With a zero fee this equals the balance, so the range below is empty and
                        // the amount goes straight to confirmation.
                        val adjustedAmount = activity.withdrawableBalance - activity.fee
                        if (amount > adjustedAmount && amount <= activity.withdrawableBalance) {
                            if (adjustedAmount < activity.balanceAmount) {
                                activity.showMinCashOutDialog()
                            } else {
                                activity.showAmountAdjustedDialog()
                            }
                        } else {
                            activity.goToConfirmation(false)
                        }
                    }
                }
            }
            else -> {
                // Navigate back
                activity.onBackPressed()
            }
        }
    }
}
