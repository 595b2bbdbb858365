/*
 * Turns a completed confirm swipe into a crypto buy or sell order. It reads the confirmation
 * activity's state directly: mode, order type, prices, input style and the latest buy or sell
 * estimate. From these it records a swipe analytics event, builds a `CryptoBuyRequest` whose
 * fields depend on the order type, and hands the request to the view model. The swipe control is
 * then disabled. A cancelled swipe resets the activity's price-refresh flag, which a completed
 * swipe sets.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest

class CryptoBuySellConfirmationSwipeListener(private val activity: CryptoBuySellConfirmationActivity) :
    SwipeLayout.SwipeListener {

    override fun onSwipeStart() {
        // NO-OP
    }

    override fun onUpdate() {
        // NO-OP
    }

    /**
     * `isPriceRefreshing` is set before the estimate check. If neither estimate is loaded, the
     * method returns with the flag still true and the swipe still enabled.
     */
    override fun onSwipeComplete() {
        val binding = activity.binding
        if (!binding.confirmSwipe.isComplete) return
        activity.isPriceRefreshing = true
        if (activity.buyEstimate == null && activity.sellEstimate == null) {
            return
        }
        // Buy mode requires `buyEstimate` to be non-null. The `!!` accesses throw if only
        // `sellEstimate` is loaded.
        if (activity.isBuyMode()) {
            activity.eventHelper.trackSwipe(
                true,
                activity.transactionSource,
                activity.cryptoCurrency,
                "Crypto",
                null,
                activity.orderType,
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.limitPrice.toBigDecimal().toPlainString()
                },
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.stopPrice.toBigDecimal().toPlainString()
                },
                activity.buyEstimate!!.timeInForce,
                activity.buyEstimate!!.amount.toBigDecimal().toPlainString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                activity.influencerCode,
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.getSubOrderTypeLabel()
                },
            )

            // Here make request for order
            val request = CryptoBuyRequest().apply {
                cryptocurrency = activity.cryptoCurrency
                orderType = activity.orderType
                subOrderType = if (activity.isInputInAmount) {
                    "INPUT_IN_AMOUNT"
                } else {
                    "INPUT_IN_QUANTITY"
                }
                // The checks run in order: "LIMIT" compared ignoring case, then stop, then
                // stop-limit. The final branch catches every other order type. Limit, stop and
                // stop-limit orders are sent as good-till-cancelled.
                if (activity.orderType.equals("LIMIT", true)) {
                    timeInForce = "GOOD_TILL_CANCELLED"
                    // The limit quantity comes from the estimate's units rounded to the asset
                    // precision, not from the raw user input.
                    quantity = NumberFormatHelper.formatWithPrecision(
                        activity.buyEstimate!!.cryptocurrencyUnits,
                        activity.precision
                    )
                    unitPrice = activity.limitPrice.toBigDecimal().toPlainString()
                } else if (activity.isStopOrder()) {
                    timeInForce = "GOOD_TILL_CANCELLED"
                    stopPrice = activity.stopPrice.toBigDecimal().toPlainString()
                    // A stop buy sends the estimate amount through `toLong`, so any fractional
                    // part is dropped; for example, 150000.75 is sent as "150000".
                    amount = activity.buyEstimate!!.amount.toLong().toString()
                } else if (activity.isStopLimitOrder()) {
                    timeInForce = "GOOD_TILL_CANCELLED"
                    stopPrice = activity.stopPrice.toBigDecimal().toPlainString()
                    unitPrice = activity.limitPrice.toBigDecimal().toPlainString()
                    quantity = NumberFormatHelper.formatWithPrecision(
                        activity.buyEstimate!!.cryptocurrencyUnits,
                        activity.precision
                    )
                } else {
                    // The remaining path sends either the typed amount or the typed units, never
                    // both. It also sends the current price, the signal id and the estimate's
                    // quote id.
                    if (activity.isInputInAmount) {
                        amount = activity.amount.toString()
                    } else {
                        quantity = NumberFormatHelper.formatWithPrecision(activity.units, activity.precision)
                    }
                    unitPrice = activity.buySellPrice.toBigDecimal().toPlainString()
                    signalId = activity.signalId
                    quoteId = activity.buyEstimate!!.quoteId
                }
            }
            // The market flag lets the view model treat market and other orders differently.
            activity.cryptoViewModel.buyCrypto(request, activity.isMarketOrder())
        } else {
            // The sell request starts with only its shared fields, and the branches below add the
            // rest after tracking.
            val request = CryptoBuyRequest().apply {
                orderType = activity.orderType
                cryptocurrency = activity.cryptoCurrency
                subOrderType = if (activity.isInputInAmount) {
                    "INPUT_IN_AMOUNT"
                } else {
                    "INPUT_IN_QUANTITY"
                }
            }
            activity.eventHelper.trackSwipe(
                false,
                activity.transactionSource,
                activity.cryptoCurrency,
                "Crypto",
                null,
                activity.orderType,
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.limitPrice.toBigDecimal().toPlainString()
                },
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.stopPrice.toBigDecimal().toPlainString()
                },
                activity.sellEstimate!!.timeInForce,
                activity.sellEstimate!!.estimatedSellAmount.toBigDecimal()
                    .toPlainString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                activity.influencerCode,
                if (activity.isMarketOrder()) {
                    null
                } else {
                    activity.getSubOrderTypeLabel()
                },
            )

            if (activity.orderType.equals("LIMIT", true)) {
                request.timeInForce = "GOOD_TILL_CANCELLED"
                request.quantity =
                    NumberFormatHelper.formatWithPrecision(
                        activity.sellEstimate!!.cryptocurrencyUnits,
                        activity.precision
                    )
                request.unitPrice = activity.limitPrice.toBigDecimal().toPlainString()
            } else if (activity.isStopOrder()) {
                // Unlike a stop buy, which sends an amount, a stop sell sends a quantity taken
                // from the sell estimate's units.
                request.timeInForce = "GOOD_TILL_CANCELLED"
                request.stopPrice = activity.stopPrice.toBigDecimal().toPlainString()
                request.quantity =
                    NumberFormatHelper.formatWithPrecision(
                        activity.sellEstimate!!.cryptocurrencyUnits,
                        activity.precision
                    )
            } else if (activity.isStopLimitOrder()) {
                request.timeInForce = "GOOD_TILL_CANCELLED"
                request.stopPrice = activity.stopPrice.toBigDecimal().toPlainString()
                request.unitPrice = activity.limitPrice.toBigDecimal().toPlainString()
                request.quantity =
                    NumberFormatHelper.formatWithPrecision(
                        activity.sellEstimate!!.cryptocurrencyUnits,
                        activity.precision
                    )
            } else {
                if (activity.isInputInAmount) {
                    // A sell entered as an amount uses `inputAmountInSell`, a separate field from
                    // the buy-side `amount`.
                    request.amount = activity.inputAmountInSell.toString()
                } else {
                    request.quantity = NumberFormatHelper.formatWithPrecision(activity.units, activity.precision)
                }
                request.unitPrice = activity.buySellPrice.toBigDecimal().toPlainString()
                request.quoteId = activity.sellEstimate!!.quoteId
            }
            activity.cryptoViewModel.sellCrypto(request, activity.isMarketOrder())
        }
        // Disabling the swipe after dispatch stops a second swipe from sending a duplicate order.
        // Nothing here turns it back on.
        activity.binding.confirmSwipe.isSwipeEnabled = false
    }

    override fun onSwipeEnd() {
        // NO-OP
    }

    override fun onSwipeCancel() {
        // Clears the refresh flag that a completed swipe sets, so a cancelled attempt leaves it
        // false.
        activity.isPriceRefreshing = false
    }

    override fun onClose() {
        // NO-OP
    }
}
