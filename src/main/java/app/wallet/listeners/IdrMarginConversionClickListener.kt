/*
 * Handles the clicks of the IDR margin conversion screen, chosen by the type given at
 * construction: 0 shows the forex fee info in a bottom sheet, 1 validates the entered amounts and
 * requests the transfer, and any other value goes back. The submit path first builds a conversion
 * analytics event marked successful, then runs its checks in a fixed order. The first check that
 * fails marks the event failed with its message, tracks it, shows a toast and stops. Only when
 * every check passes is the event tracked as successful and calculateMarginTransfer called on the
 * activity's leverage view model.
 */
package app.wallet.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import app.wallet.click.FeeInfoLinkClickHandler

class IdrMarginConversionClickListener(private val activity: IdrMarginConversionActivity,
                                       private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                // Missing fee details fall back to empty strings, so the sheet still opens.
                val title = activity.forexFeesDetails?.info?.title ?: ""
                val desc = activity.forexFeesDetails?.info?.description ?: ""
                val url = activity.forexFeesDetails?.info?.url ?: ""

                val dialog = BaseSingleButtonBottomSheetDialog(
                    activity,
                    title,
                    desc,
                    ""
                )
                // The title and description are set again through setHtmlText so that their markup
                // is rendered. The safe calls skip either view if the layout lacks it.
                dialog.findViewById<AppCompatTextView>(R.id.title_tv)?.setHtmlText(title)
                val descView = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                descView?.setHtmlText(desc)
                // Tapping the description passes the fee info url to FeeInfoLinkClickHandler as
                // kind 9.
                descView?.setOnClickListener(
                    FeeInfoLinkClickHandler(kind = 9, target = url, payload = activity)
                )
                dialog.show()
            }
            1->{
            // The action is Add when moving from margin as a deposit or from cash as a withdrawal,
            // and Move otherwise. For example, isFromMargin false with a deposit gives Move, with
            // source IDR Cash and end USD Margin.
            val type = WalletConversionEventType(
                    action = if ((activity.isFromMargin && activity.transactionType == LeverageTransactionType.DEPOSIT.lower) || (!activity.isFromMargin && activity.transactionType == LeverageTransactionType.WITHDRAW.lower)) "Add" else "Move",
                    sourceBalanceAmount = if (activity.isFromMargin) activity.usdLeverageBalance.toString() else activity.idrBalance.toString(),
                    sourceBalanceType = if (activity.isFromMargin) "USD Margin" else "IDR Cash",
                    endBalanceAmount = if (activity.isFromMargin) activity.idrBalance.toString() else activity.usdLeverageBalance.toString(),
                    endBalanceType = if (activity.isFromMargin) "IDR Cash" else "USD Margin",
                    fxRate = activity.conversionRate.toString(),
                    inputSuccess = true,
                    failureMessage = ""
                )
                activity.conversionEventType = type

                // Deposits spend IDR cash, so inputAmount is checked against idrBalance.
                // Withdrawals, checked below, compare outputAmount with the USD margin balance
                // instead.
                if ((activity.transactionType == LeverageTransactionType.DEPOSIT.lower) && (activity.idrBalance < activity.inputAmount)) {
                    val errorMessage = activity.getString(R.string.insufficient_idr_cash_balance)
                    // The copy keeps the event's other fields, only setting inputSuccess to false
                    // and adding the message before tracking.
                    activity.conversionEventType = activity.conversionEventType?.copy(inputSuccess = false, failureMessage = errorMessage)
                    activity.trackConversionEvent()
                    showCustomToast(100, activity, errorMessage)
                    return
                }

                if ((activity.transactionType == LeverageTransactionType.WITHDRAW.lower) && (activity.usdLeverageBalance < activity.outputAmount)) {
                    val errorMessage = activity.getString(R.string.insufficient_usd_margin_balance)
                    activity.conversionEventType = activity.conversionEventType?.copy(inputSuccess = false, failureMessage = errorMessage)
                    activity.trackConversionEvent()
                    showCustomToast(100, activity, errorMessage)
                    return
                }

                // This runs after the balance checks, so an empty amount with too little balance
                // reports the balance message rather than this one.
                if (activity.outputAmount <= 0) {
                    val errorMessage = activity.getString(R.string.please_add_amount_to_continue_text)
                    activity.conversionEventType = activity.conversionEventType?.copy(inputSuccess = false, failureMessage = errorMessage)
                    activity.trackConversionEvent()
                    showCustomToast(100, activity, errorMessage)
                    return
                }

                if (activity.transactionType == LeverageTransactionType.DEPOSIT.lower) {
                    // The minimum applies only to deposits. With minimumAmount 10 and outputAmount
                    // 5, the toast shows the minimum formatted as a USD amount.
                    if(activity.outputAmount < activity.minimumAmount){
                        val minConversionStringRes = activity.getString(
                            R.string.minimum_conversion_format,
                            activity.getString(
                                R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(activity.minimumAmount.toString())
                            )
                        )
                        activity.conversionEventType = activity.conversionEventType?.copy(inputSuccess = false, failureMessage = minConversionStringRes)
                        activity.trackConversionEvent()
                        showCustomToast(100, activity, minConversionStringRes)
                        return
                    }

                }

                /**
                 * All checks passed, so request the IDR <-> USD conversion
                 */
                activity.trackConversionEvent()
                // Deposit maps to BUY and anything else to SELL. The amount sent is outputAmount,
                // tagged with the IDR currency name.
                val transactionType = if (activity.transactionType ==
                    LeverageTransactionType.DEPOSIT.lower) "BUY" else "SELL"
                activity.leverageViewModel.calculateMarginTransfer(
                    transactionType = transactionType,
                    amount = activity.outputAmount,
                    currency = LeverageCurrencyType.IDR.currentName,
                    fee = activity.conversionRate.toLong()
                )
            }
            else ->{
                activity.onBackPressed()
            }
        }
    }

}
