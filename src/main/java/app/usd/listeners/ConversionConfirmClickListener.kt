/*
 * Handles the review button on the USD conversion screen when mode is 0, and acts as a back button
 * for any other mode. In mode 0 it builds a conversion event from the margin direction and the
 * available balance, and stores that event on the activity. It then checks the entered amount
 * against that balance. If the check fails, it shows a toast and tracks a failed review. If the
 * check passes, it tracks the stored event and asks the leverage view model to calculate the
 * margin transfer.
 */
package app.usd.listeners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConversionActivity
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.WalletConversionEventType

class ConversionConfirmClickListener(
    val activity: UsdMarginConversionActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(UsdMarginConversionActivity.Companion) {
                    val type = WalletConversionEventType(
                        action = when {
                            // The action is "Add" in two cases: moving from margin with the
                            // deposit type, or moving from cash with the withdraw type. Every
                            // other case is "Move". Kotlin's && binds tighter than ||, so each
                            // pair is grouped as written. Example: isFromMargin false with the
                            // withdraw type gives "Add".
                            activity.isFromMargin && activity.transactionType == LeverageTransactionType.DEPOSIT.lower ||
                                    activity.isFromMargin.not() && activity.transactionType == LeverageTransactionType.WITHDRAW.lower -> {
                                "Add"
                            }
                            else -> {
                                "Move"
                            }
                        },
                        sourceBalanceAmount = activity.availableBalance.toString(),
                        sourceBalanceType = if (activity.isFromMargin) "USD Margin" else "USD Cash",
                        endBalanceAmount = "",
                        endBalanceType = if (activity.isFromMargin) "USD Cash" else "USD Margin",
                        fxRate = "",
                        inputSuccess = true,
                        failureMessage = ""
                    )
                    // The event is kept on the activity so the tracking calls below can read it.
                    // MarginConversionObserver also passes it to the confirmation screen on
                    // success.
                    activity.conversionEventType = type
                    when {
                        // If the entered amount is greater than the available balance, the review is refused. A
                        // toast shows, the failure is tracked with that message, and no
                        // calculation is requested. Equal values pass.
                        activity.availableBalance < activity.readAmount() -> {
                            // The message names the balance implied by the transaction type. A
                            // deposit reports insufficient USD cash, and any other type reports
                            // insufficient USD margin.
                            val message = if (activity.transactionType == LeverageTransactionType.DEPOSIT.lower) {
                                activity.getString(R.string.insufficient_usd_cash_balance)
                            } else {
                                activity.getString(R.string.insufficient_usd_margin_balance)
                            }
                            showCustomToast(100, activity, message)
                            // Fields come from the event just stored, with any nulls sent as empty
                            // strings. Success is sent as false and the toast text is the failure
                            // message, while the stored event itself keeps inputSuccess true and
                            // an empty failureMessage.
                            activity.conversionEventType?.also {
                                activity.eventHelper.trackConvertReviewClicked(
                                    it.action ?: "",
                                    it.sourceBalanceAmount ?: "",
                                    it.sourceBalanceType ?: "",
                                    it.endBalanceAmount ?: "",
                                    it.endBalanceType ?: "",
                                    it.fxRate ?: "",
                                    false,
                                    message
                                )
                            }
                        }
                        else -> {
                            // On this path the stored event's own values are tracked: inputSuccess
                            // true and an empty failure message.
                            activity.conversionEventType?.also {
                                activity.eventHelper.trackConvertReviewClicked(
                                    it.action ?: "",
                                    it.sourceBalanceAmount ?: "",
                                    it.sourceBalanceType ?: "",
                                    it.endBalanceAmount ?: "",
                                    it.endBalanceType ?: "",
                                    it.fxRate ?: "",
                                    it.inputSuccess,
                                    it.failureMessage
                                )
                            }
                            // A deposit maps to "BUY" and anything else to "SELL". The amount is
                            // read again at send time, and no fee is sent for a USD amount.
                            activity.leverageViewModel.calculateMarginTransfer(
                                transactionType = if (activity.transactionType == LeverageTransactionType.DEPOSIT.lower) "BUY" else "SELL",
                                amount = activity.readAmount(),
                                currency = LeverageCurrencyType.USD.currentName,
                                fee = null
                            )
                        }
                    }
                }
            }
            else -> with(UsdMarginConversionActivity.Companion) {
                // Any mode other than 0 turns this listener into a back button.
                activity.onBackPressed()
            }
        }
    }
}
