/*
 * Turns LiveData emissions from the lite buy/sell confirmation screen into analytics events,
 * screen changes and error UI, with the constructor's branch fixing which payload each instance
 * handles. A successful buy or sell fills a HashMap and a Bundle with the same order properties
 * and sends them through the activity's eventTracker. It then opens CryptoBuySellCompletedActivity
 * with the real response. Estimates go straight to the activity's bind methods. Order errors show
 * a bottom sheet that keeps the user here, or a toast and a completed screen built from a blank
 * FAILED response. Every activity field used is read when the value arrives, not when the observer
 * is built.
 */
package app.crypto.buysell

import analytics.ReferralCodeProvider
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellCompletedActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.utils.DateHelper
import java.math.BigDecimal

/**
 * Observer whose payload type depends on branch: 0 and 4 expect CryptoBuySellResponse, 1 and 2
 * EstimateCryptoBuySellResponse, 3 and any other value ErrorModel. A null or mismatched payload
 * throws ClassCastException at the cast.
 */
class CryptoBuySellConfirmationLiteObserver(
    private val activity: CryptoBuySellConfirmationLiteActivity,
    private val branch: Int
) : Observer<Any?> {

    /**
     * Each branch declares a typed local with the same name as the parameter. Inside the branch,
     * value and it refer only to that cast object, never to the raw Any?.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val value: CryptoBuySellResponse = value as CryptoBuySellResponse
                run {
                    // The map and the bundle are filled side by side with the same keys so both
                    // carry one set of order properties. Only buy_price differs in type between
                    // them.
                    val map = HashMap<String, Any?>()
                    map["product_symbol"] = activity.cryptoCurrency
                    // BigDecimal.valueOf(...).toPlainString() avoids scientific notation, so a
                    // quantity of 1.0E-8 is sent as "0.00000001", not "1.0E-8".
                    map["quantity"] = BigDecimal.valueOf(value.quantity).toPlainString()
                    // total_amount stays a Double in both containers. Quantity and price are
                    // converted to plain strings instead.
                    map["total_amount"] = value.totalPrice
                    map["order_type"] = activity.orderType
                    map["product_category"] = "Crypto"
                    val bundle = Bundle()
                    bundle.putString("product_symbol", activity.cryptoCurrency)
                    bundle.putString("quantity", BigDecimal.valueOf(value.quantity).toPlainString())
                    bundle.putDouble("total_amount", value.totalPrice)
                    bundle.putString("order_type", activity.orderType)
                    bundle.putString("product_category", "Crypto")
                    // The influencer code is read into a local once, so the null check and both
                    // puts use the same value. When it is null, the key is absent from both
                    // containers rather than stored as null.
                    val influencerCode = activity.influencerCode
                    if (influencerCode != null) {
                        map["influencer_code"] = influencerCode
                        bundle.putString("influencer_code", influencerCode)
                    }
                    // The map gets the raw double buy price, while the bundle gets its
                    // plain-string form.
                    map["buy_price"] = value.unitPrice
                    // remaining_time is passed on exactly as the activity holds it. putString on
                    // the bundle means remainingSeconds is a String, not a number.
                    map["remaining_time"] = activity.remainingSeconds
                    bundle.putString("buy_price", BigDecimal.valueOf(value.unitPrice).toPlainString())
                    bundle.putString("remaining_time", activity.remainingSeconds)
                    // CT_SOURCE "app" and client_id "3" are set here for the revenue event. The
                    // MARKET block below writes the same values again to the same keys.
                    map[EventTracker.CT_SOURCE] = "app"
                    bundle.putString(EventTracker.CT_SOURCE, "app")
                    map["client_id"] = "3"
                    bundle.putString("client_id", "3")
                    // Revenue is reported in IDR with totalPrice as its value. The same map and
                    // bundle objects are mutated afterwards and reused, so later events see
                    // everything added below.
                    activity.eventTracker.trackRevenueEvent("crypto_buy_success", "IDR", value.totalPrice, map, bundle)
                    // The completed screen gets the real response in "buy" mode. startActivity
                    // does not finish this activity, so the referral, MARKET and profile steps
                    // below still run after the launch.
                    activity.startActivity(
                        CryptoBuySellCompletedActivity.createIntent(
                            activity,
                            "buy",
                            value,
                            activity.cryptoCurrency,
                            activity.cryptoCurrencyName,
                            activity.precision,
                            activity.icon,
                            activity.orderType,
                            activity.pricePrecision,
                            activity.assetId,
                            activity.redirectScreenName
                        )
                    )
                    // Referral fields are added after the revenue event and the screen launch, so
                    // only the MARKET events below are sent with them in the map and bundle.
                    val referralCode = ReferralCodeProvider.getReferralCode()
                    // TextUtils.isEmpty counts both null and "" as no referral. referral is always
                    // written as true or false, but referral_code only appears when a non-empty
                    // code exists.
                    if (!TextUtils.isEmpty(referralCode)) {
                        map["referral"] = true
                        map["referral_code"] = referralCode
                        bundle.putBoolean("referral", true)
                        bundle.putString("referral_code", referralCode)
                    } else {
                        map["referral"] = false
                        bundle.putBoolean("referral", false)
                    }
                    // Only MARKET orders fire the IDR buy-success and purchase events; other order
                    // types get just the revenue event.
                    if (activity.orderType == "MARKET") {
                        map[EventTracker.CT_SOURCE] = "app"
                        bundle.putString(EventTracker.CT_SOURCE, "app")
                        map["client_id"] = "3"
                        bundle.putString("client_id", "3")
                        // This buy-success event receives the map and bundle after the referral
                        // keys were added. Unlike the revenue event above, it includes them.
                        activity.eventTracker.trackBuySuccessIdr(value.totalPrice, map, bundle)
                        // The AppsFlyer purchase event carries only the event name, the symbol and
                        // the currency, with no amount or quantity.
                        activity.eventTracker.trackAppsFlyerProduct(
                            "af_purchase",
                            activity.cryptoCurrency,
                            "IDR"
                        )
                    }
                    // For buy, recent_order_date is pushed last, after navigation and any MARKET
                    // events. createdAt is formatted by DateHelper.formatDateSlash.
                    activity.eventTracker.pushProfileProperty(
                        DateHelper.formatDateSlash(value.createdAt),
                        "recent_order_date"
                    )
                }
            }

            1 -> {
                val value: EstimateCryptoBuySellResponse =
                    value as EstimateCryptoBuySellResponse
                run {
                    // The buy estimate goes straight to the activity for display. This branch
                    // tracks nothing and does not hide loading.
                    activity.bindBuyEstimate(value)
                }
            }

            2 -> {
                val value: EstimateCryptoBuySellResponse =
                    value as EstimateCryptoBuySellResponse
                run {
                    // This mirrors branch 1 for selling, with the same
                    // EstimateCryptoBuySellResponse type passed to bindSellEstimate.
                    activity.bindSellEstimate(value)
                }
            }

            3 -> {
                val value: ErrorModel = value as ErrorModel
                run {
                    activity.hideLoading()
                    // Loading is always hidden, but a statusCode of 0 produces no toast.
                    if (value.statusCode != 0) {
                        showCustomToast(100, activity, value.errorMessage)
                    }
                }
            }

            // Sell success. Unlike buy, sell_price is a plain string in both map and bundle, and
            // the profile property is pushed before the completion screen starts.
            4 -> {
                val value: CryptoBuySellResponse = value as CryptoBuySellResponse
                run {
                    // Sell tracking builds the same base keys as buy. It adds no referral keys,
                    // sends no MARKET-only buy-success or AppsFlyer events and fires only one
                    // event, crypto_sell_success.
                    val map = HashMap<String, Any?>()
                    map["product_symbol"] = activity.cryptoCurrency
                    map["quantity"] = BigDecimal.valueOf(value.quantity).toPlainString()
                    map["total_amount"] = value.totalPrice
                    map["order_type"] = activity.orderType
                    map["product_category"] = "Crypto"
                    val bundle = Bundle()
                    bundle.putString("quantity", BigDecimal.valueOf(value.quantity).toPlainString())
                    bundle.putDouble("total_amount", value.totalPrice)
                    bundle.putString("order_type", activity.orderType)
                    bundle.putString("product_symbol", activity.cryptoCurrency)
                    bundle.putString("product_category", "Crypto")
                    val influencerCode = activity.influencerCode
                    if (influencerCode != null) {
                        bundle.putString("influencer_code", influencerCode)
                        map["influencer_code"] = influencerCode
                    }
                    map["remaining_time"] = activity.remainingSeconds
                    bundle.putString("remaining_time", activity.remainingSeconds)
                    map["sell_price"] = BigDecimal.valueOf(value.unitPrice).toPlainString()
                    bundle.putString("sell_price", BigDecimal.valueOf(value.unitPrice).toPlainString())
                    map[EventTracker.CT_SOURCE] = "app"
                    bundle.putString(EventTracker.CT_SOURCE, "app")
                    map["client_id"] = "3"
                    bundle.putString("client_id", "3")
                    // The sell revenue event is also in IDR, with totalPrice as its value and the
                    // fully built map and bundle.
                    activity.eventTracker.trackRevenueEvent("crypto_sell_success", "IDR", value.totalPrice, map, bundle)
                    activity.eventTracker.pushProfileProperty(
                        DateHelper.formatDateSlash(value.createdAt),
                        "recent_order_date"
                    )
                    // The completed screen opens in "sell" mode with the real response and the
                    // same activity fields as the buy launch.
                    activity.startActivity(
                        CryptoBuySellCompletedActivity.createIntent(
                            activity,
                            "sell",
                            value,
                            activity.cryptoCurrency,
                            activity.cryptoCurrencyName,
                            activity.precision,
                            activity.icon,
                            activity.orderType,
                            activity.pricePrecision,
                            activity.assetId,
                            activity.redirectScreenName
                        )
                    )
                }
            }

            else -> {
                // Every branch value other than 0 to 4 lands here and is treated as an order
                // error.
                val it = value as ErrorModel
                run {
                    // The generic exception event is tracked for every error code before any
                    // dialog, toast or screen.
                    activity.eventTracker.trackContentDescription("exception_generic", it.errorMessage)
                    // These codes show a transaction-failed dialog instead of the completion screen
                    if (it.errorCode.equals("002", ignoreCase = true) || it.errorCode.equals("9504", ignoreCase = true) || it.errorCode.equals("9600", ignoreCase = true) || it.errorCode.equals("0310", ignoreCase = true)) {
                        // Title and button text are read from resources only on this path. This
                        // uses activity.getString, so it happens while the activity is alive.
                        val dialogTitle = activity.getString(R.string.transaction_failed)
                        val dialogPositiveButton = activity.getString(R.string.understood_text)
                        // Swipe is enabled and reset first, then disabled again when no countdown
                        // timer exists. It ends up swipeable only while a timer is set.
                        activity.binding.swipeLayout.setSwipeEnabled(true)
                        activity.binding.swipeLayout.close(true)
                        if (activity.countDownTimer == null) {
                            activity.binding.swipeLayout.setSwipeEnabled(false)
                        }
                        // A statusCode of 0 skips the dialog, but the swipe state above is still
                        // reset.
                        if (it.statusCode != 0) {
                            // No click listener is attached here, so the button keeps whatever
                            // behaviour BaseSingleButtonBottomSheetDialog gives it. The user stays
                            // on this screen.
                            BaseSingleButtonBottomSheetDialog(
                                activity,
                                dialogTitle,
                                it.errorMessage,
                                dialogPositiveButton
                            ).show()
                        }
                    } else if (it.errorCode.equals("9705", ignoreCase = true)) {
                        // Code 9705 gets its own title and a button labelled for transaction
                        // history. The swipe reset below matches the transaction-failed path line
                        // for line.
                        val dialogTitle = activity.getString(R.string.open_order_quota_reached)
                        val dialogPositiveButton =
                            activity.getString(R.string.open_transaction_history)
                        activity.binding.swipeLayout.setSwipeEnabled(true)
                        activity.binding.swipeLayout.close(true)
                        if (activity.countDownTimer == null) {
                            activity.binding.swipeLayout.setSwipeEnabled(false)
                        }
                        if (it.statusCode != 0) {
                            // The dialog is kept in a local so its OK button can be rewired before
                            // show(). CryptoBuySellConfirmClickListener type 2 replaces the
                            // default handler.
                            val singleButtonBottomSheetDialog =
                                BaseSingleButtonBottomSheetDialog(
                                    activity,
                                    dialogTitle,
                                    it.errorMessage,
                                    dialogPositiveButton
                                )
                            // The safe call leaves the button with its default handler if
                            // R.id.ok_btn is not found in the dialog.
                            singleButtonBottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_btn)
                                ?.setOnClickListener(
                                    CryptoBuySellConfirmClickListener(
                                        activity,
                                        2
                                    )
                                )
                            // show() comes after the listener is set, so the first tap already
                            // uses the new handler.
                            singleButtonBottomSheetDialog.show()
                        }
                    } else {
                        // Code "9599" and statusCode 0 suppress the toast, but the failed
                        // completion screen still opens.
                        if (!it.errorCode.equals("9599", ignoreCase = true) && it.statusCode != 0) {
                            // The toast uses LENGTH_LONG, and the failed completed screen still
                            // opens below whether or not it shows.
                            Toast.makeText(activity, it.errorMessage, Toast.LENGTH_LONG).show()
                        }
                        // A blank response marked "FAILED" drives the completion screen. The "buy"
                        // or "sell" mode comes from isBuy(), not from the branch.
                        val cryptoBuySellResponse = CryptoBuySellResponse()
                        // Only status is set. Every other field keeps the default of a fresh
                        // CryptoBuySellResponse, so the completed screen receives no quantity,
                        // price or date from the error.
                        cryptoBuySellResponse.status = "FAILED"
                        // isBuy() is asked twice on this path: once for the screen mode here and
                        // once for the failure event below. Both calls come after the toast.
                        if (activity.isBuy()) {
                            activity.startActivity(
                                CryptoBuySellCompletedActivity.createIntent(
                                    activity,
                                    "buy",
                                    cryptoBuySellResponse,
                                    activity.cryptoCurrency,
                                    activity.cryptoCurrencyName,
                                    activity.precision,
                                    activity.icon,
                                    activity.orderType,
                                    activity.pricePrecision,
                                    activity.assetId,
                                    activity.redirectScreenName
                                )
                            )
                        } else {
                            activity.startActivity(
                                CryptoBuySellCompletedActivity.createIntent(
                                    activity,
                                    "sell",
                                    cryptoBuySellResponse,
                                    activity.cryptoCurrency,
                                    activity.cryptoCurrencyName,
                                    activity.precision,
                                    activity.icon,
                                    activity.orderType,
                                    activity.pricePrecision,
                                    activity.assetId,
                                    activity.redirectScreenName
                                )
                            )
                        }
                    }
                    // The failure event fires for every error path, including the two dialog cases
                    // that keep the user on this screen.
                    if (activity.isBuy()) {
                        // Failure events go through the activity's trackAnalyticsEvent, while the
                        // success branches call eventTracker directly.
                        activity.trackAnalyticsEvent("buy_failed")
                    } else {
                        activity.trackAnalyticsEvent("sell_failed")
                    }
                }
            }
        }
    }
}
