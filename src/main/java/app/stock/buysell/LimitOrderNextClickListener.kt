/*
 * Checks the price entered on the new limit order screen before submitting it. A zero value shows
 * a prompt toast. Otherwise, once the order type bounds are loaded, the price must lie within the
 * nonzero minimum and maximum. For a LIMIT order, a buy above market price or a sell below
 * limitPrice asks for confirmation through showConfirmDialog. Each rejection is also passed to
 * trackOrderEvent, and only a price that passes every check reaches submitLimitOrder.
 */
package app.stock.buysell

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast

/**
 * The next button of the limit price input: case 1 of the merged ViewClickDispatcher, lines unchanged
 * but the fragment's getUsdValue() and isBuy() called as they are written.
 */
class LimitOrderNextClickListener(val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val t = target as GlobalStockNewLimitOrderFragment
        val currentUsd = t.getUsdValue()
        // This is an exact equality test: only 0.0 counts as no amount, and any nonzero value,
        // however small, goes on to the bound checks.
        if (currentUsd == 0.0) {
            val activity = t.activity
            if (activity != null) {
                var toastMessage = t.getString(R.string.please_add_amount_to_continue_text)
                showCustomToast(100, activity, toastMessage)
                t.trackOrderEvent(toastMessage, false)
            }
        } else {
            var passedLimitCheck = false
            val orderPrice = t.orderTypesResponse
            // If orderTypesResponse is null, passedLimitCheck stays false, so nothing is submitted
            // and no message is shown.
            if (orderPrice != null) {
                val rounding = t.maxIntegerDigits

                // A bound of 0.0 means no bound. A minimum of 1.0 rejects 0.5, while a minimum of
                // 0.0 checks nothing.
                if (orderPrice.minimumLimitPrice != 0.0
                    && t.getUsdValue() < orderPrice.minimumLimitPrice) {
                    // With the fragment detached, the tap returns silently, with no toast and no
                    // tracking.
                    val activity = t.activity ?: return
                    var toastMessage = t.getString(R.string.min_limit_price_check) + " " +
                        t.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderPrice.minimumLimitPrice, rounding)))
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                    t.trackOrderEvent(toastMessage, false)
                    return
                } else if (orderPrice.maximumLimitPrice != 0.0
                    && t.getUsdValue() > orderPrice.maximumLimitPrice) {
                    val activity = t.activity ?: return
                    var toastMessage = t.getString(R.string.max_limit_price_check) + " " +
                        t.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderPrice.maximumLimitPrice, rounding)))
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                    t.trackOrderEvent(toastMessage, false)
                    return
                }
                // This is reached only when the price passes both bounds.
                passedLimitCheck = true
            }
            if (passedLimitCheck) {
                // The market price checks apply only to LIMIT orders (case-insensitive); other
                // order types go straight to submission.
                if (t.orderType.equals("LIMIT", ignoreCase = true)) {
                    if (t.isBuy()) {
                        // A buy above marketPrice, such as 105.0 against 100.0, needs
                        // confirmation.
                        if (t.getUsdValue() > t.marketPrice) {
                            var confirmMessage = t.getString(R.string.limit_price_above_buy_price_title)
                            var toastMessage = t.getString(R.string.stock_price_above_market_price_desc)
                            t.showConfirmDialog(confirmMessage, toastMessage)
                            t.trackOrderEvent(toastMessage, false)
                            return
                        }
                    } else if (!t.isBuy()) {
                        // A sell is compared with the fragment's limitPrice, not marketPrice, and
                        // a price below it needs confirmation.
                        if (t.getUsdValue() < t.limitPrice) {
                            var confirmMessage = t.getString(R.string.limit_price_below_sell_price_title)
                            var toastMessage = t.getString(R.string.stock_price_below_market_price_desc)
                            t.showConfirmDialog(confirmMessage, toastMessage)
                            t.trackOrderEvent(toastMessage, false)
                            return
                        }
                    }
                }
                // This is also reached for buys at or below marketPrice and for sells at or above
                // limitPrice.
                t.submitLimitOrder()
            }
        }
    }
}
