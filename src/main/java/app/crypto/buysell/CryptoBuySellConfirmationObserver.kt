/*
 * Turns the values of the crypto confirmation screen's live data into actions on that screen.
 * Order responses are tracked as buy or sell successes, estimates are bound to the screen, and
 * errors become a toast, a bottom sheet or a failed completion screen depending on their error
 * code. Each value is cast to the type its branch expects, so an observer registered with the
 * wrong eventType fails with ClassCastException.
 */
package app.crypto.buysell

import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellCompletedActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse

/**
 * Observer for the order responses, estimates and errors of
 * [CryptoBuySellConfirmationActivity]; [eventType] selects the branch to run.
 */
class CryptoBuySellConfirmationObserver(
    val activity: CryptoBuySellConfirmationActivity,
    val eventType: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (eventType) {
            // A null value fails this cast, while the branch below ignores null.
            TYPE_BUY_RESPONSE -> {
                activity.trackBuyOrderSuccess(o as CryptoBuySellResponse)
            }

            TYPE_SELL_RESPONSE -> {
                val response = o as CryptoBuySellResponse?
                if (response != null) {
                    // The screen's mode decides which success is tracked, not eventType, so a buy
                    // response seen here is still tracked as a buy.
                    if (activity.isBuyMode()) {
                        activity.trackBuyOrderSuccess(response)
                    } else {
                        activity.trackSellOrderSuccess(response)
                    }
                }
            }

            // The nullable cast passes a null estimate straight to the bind method.
            TYPE_BUY_ESTIMATE -> {
                activity.bindBuyEstimate(o as EstimateCryptoBuySellResponse?)
            }

            TYPE_SELL_ESTIMATE -> {
                activity.bindSellEstimate(o as EstimateCryptoBuySellResponse?)
            }

            TYPE_QUICK_ESTIMATE_ERROR -> {
                val model = o as ErrorModel
                activity.hideProgress()
                // The progress is hidden for every error, but a status code of 0 suppresses the
                // message.
                if (model.statusCode != 0) {
                    showCustomToast(
                        100,
                        activity,
                        model.errorMessage
                    )
                }
            }

            // An expired order goes through the same success tracking as a normal response, chosen
            // by mode.
            TYPE_ORDER_EXPIRED -> {
                val expired = o as CryptoBuySellResponse
                if (activity.isBuyMode()) {
                    activity.trackBuyOrderSuccess(expired)
                } else {
                    activity.trackSellOrderSuccess(expired)
                }
            }

            else -> { // error from the order request
                val model = o as ErrorModel
                // Every order error is tracked with its message before any code is checked.
                activity.eventTracker.trackContentDescription("exception_generic", model.errorMessage)
                val code = model.errorCode
                // Codes are compared as strings, ignoring case, so "0310" matches but "310" does
                // not. Traced: "9504" goes to the transaction-failed sheet below and "9705" to the
                // quota sheet. "9599" goes straight to the failed completion screen without a
                // toast, and any other code, such as "1234", to a toast and that screen.
                if (!code.equals("002", ignoreCase = true)
                    && !code.equals("9504", ignoreCase = true)
                    && !code.equals("9600", ignoreCase = true)
                    && !code.equals("0310", ignoreCase = true)
                ) {
                    if (code.equals("9705", ignoreCase = true)) {
                        val title = activity.getString(R.string.open_order_quota_reached)
                        val btnText = activity.getString(R.string.open_transaction_history)
                        // The swipe is enabled and closed so the user can swipe again, then locked
                        // once more for a market order that has no countdown timer.
                        activity.binding.swipeLayout.setSwipeEnabled(true)
                        activity.binding.swipeLayout.close(true)
                        if (activity.isMarketOrder() && activity.countDownTimer == null) {
                            activity.binding.swipeLayout.setSwipeEnabled(false)
                        }
                        // A status code of 0 skips the sheet but keeps the swipe reset above.
                        if (model.statusCode != 0) {
                            val dialog = BaseSingleButtonBottomSheetDialog(
                                activity,
                                title, model.errorMessage, btnText
                            )
                            // The sheet's button opens the transaction history instead of only
                            // closing, and the call is skipped when ok_btn is not found.
                            dialog.findViewById<AppCompatButton>(R.id.ok_btn)
                                ?.setOnClickListener(CryptoConfirmationHistoryClickListener(activity))
                            dialog.show()
                        }
                    } else {
                        if (!code.equals("9599", ignoreCase = true)) {
                            if (model.statusCode != 0) {
                                val toast: Toast = Toast.makeText(activity, model.errorMessage, Toast.LENGTH_LONG)
                                toast.show()
                            }
                        }
                        // The failed screen gets a new response marked "FAILED" rather than any
                        // server data. Its direction comes from the mode and the asset details
                        // from the activity's fields.
                        val failResponse = CryptoBuySellResponse()
                        failResponse.status = "FAILED"
                        if (activity.isBuyMode()) {
                            activity.startActivity(
                                CryptoBuySellCompletedActivity.createIntent(
                                    activity, "buy", failResponse,
                                    activity.cryptoCurrency, activity.assetName,
                                    activity.precision, activity.icon,
                                    activity.orderType, activity.pricePrecision,
                                    activity.assetId, activity.redirectScreenName
                                )
                            )
                        } else {
                            activity.startActivity(
                                CryptoBuySellCompletedActivity.createIntent(
                                    activity, "sell", failResponse,
                                    activity.cryptoCurrency, activity.assetName,
                                    activity.precision, activity.icon,
                                    activity.orderType, activity.pricePrecision,
                                    activity.assetId, activity.redirectScreenName
                                )
                            )
                        }
                    }
                } else {
                    val errorTitle = activity.getString(R.string.transaction_failed)
                    val btnText = activity.getString(R.string.understood_text)
                    activity.binding.swipeLayout.setSwipeEnabled(true)
                    activity.binding.swipeLayout.close(true)
                    if (activity.isMarketOrder() && activity.countDownTimer == null) {
                        activity.binding.swipeLayout.setSwipeEnabled(false)
                    }
                    if (model.statusCode != 0) {
                        val dialog = BaseSingleButtonBottomSheetDialog(
                            activity,
                            errorTitle, model.errorMessage,
                            btnText
                        )
                        dialog.show()
                    }
                }
                // Runs after every error branch above, so each error also tracks a failed order
                // event for the current direction.
                if (activity.isBuyMode()) {
                    activity.trackOrderEvent("buy_failed")
                } else {
                    activity.trackOrderEvent("sell_failed")
                }
            }
        }
    }

    /**
     * Any eventType not listed here, for example 6, takes the order error branch.
     */
    companion object {
        private const val TYPE_BUY_RESPONSE = 0
        private const val TYPE_SELL_RESPONSE = 1
        private const val TYPE_BUY_ESTIMATE = 2
        private const val TYPE_SELL_ESTIMATE = 3
        private const val TYPE_QUICK_ESTIMATE_ERROR = 4
        private const val TYPE_ORDER_EXPIRED = 5
    }
}
