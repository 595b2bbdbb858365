/*
 * Turns a completed swipe on the lite confirmation screen into a buy or sell order. It reads the
 * activity's state to do this: mode, the stored estimate, price, units, precision and the
 * input-type flags. On completion it marks the activity as swiping, logs a swipe event and fills a
 * CryptoBuyRequest. It then passes the request to the view model's buyCrypto or sellCrypto and
 * disables swipe so the gesture cannot submit again. A swipe reset clears isSwiping, which the
 * quote countdown checks when it expires.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal

class InitSwipeListener(private val activity: CryptoBuySellConfirmationLiteActivity): SwipeLayout.SwipeListener {
    override fun onSwipeCompleted() {
        activity.binding.run {
            // The callback does nothing unless the layout reports itself complete.
            if (swipeLayout.isComplete) {
                // Set before the order is sent, so an expiring quote does not close or disable the
                // swipe mid-order.
                activity.isSwiping = true
                // Without any estimate, no order is sent and the swipe stays enabled.
                if (activity.buyEstimate != null || activity.sellEstimate != null) {
                    if (activity.isBuy()) {
                        activity.eventHelper.trackSwipe(true, activity.cryptoCurrencyName, activity.cryptoCurrency, "Crypto",
                            productSubcategory = null,
                            advancedOrderType = activity.orderType,
                            limitPrice = null,
                            stopPrice = null,
                            timeInForce = activity.buyEstimate!!.timeInForce,
                            tradingHours = null,
                            influencerCode = activity.influencerCode,
                            suborderType = if(activity.isInputInAmount) "buy in amount" else "buy in qty")

                        val cryptoBuyRequest = CryptoBuyRequest()
                        cryptoBuyRequest.cryptocurrency = activity.cryptoCurrency
                        cryptoBuyRequest.orderType = activity.orderType

                        // The order is sent either as an amount or as a quantity, never both.
                        cryptoBuyRequest.subOrderType = if (activity.isInputInAmount) {
                            CryptoBuySellConfirmationLiteActivity.INPUT_AMOUNT_TYPE
                        } else {
                            CryptoBuySellConfirmationLiteActivity.INPUT_QUANTITY_TYPE
                        }
                        if (activity.isInputInAmount) {
                            cryptoBuyRequest.amount = activity.amount.toString()
                        } else {
                            // The quantity is units formatted to precision digits.
                            cryptoBuyRequest.quantity =
                                NumberFormatHelper.formatWithPrecision(activity.units, activity.precision)
                        }
                        // Plain string of the quoted price, with no exponent notation.
                        cryptoBuyRequest.unitPrice = BigDecimal.valueOf(activity.price).toPlainString()
                        cryptoBuyRequest.signalId = activity.signalId
                        // The quoteId ties the order to the estimate shown on screen.
                        cryptoBuyRequest.quoteId = activity.buyEstimate!!.quoteId
                        activity.cryptoViewModel.buyCrypto(cryptoBuyRequest, true)

                    } else {
                        val cryptoSellRequest = CryptoBuyRequest()
                        cryptoSellRequest.orderType = activity.orderType
                        cryptoSellRequest.cryptocurrency = activity.cryptoCurrency
                        cryptoSellRequest.subOrderType = if (activity.isInputInAmount) {
                            CryptoBuySellConfirmationLiteActivity.INPUT_AMOUNT_TYPE
                        } else {
                            CryptoBuySellConfirmationLiteActivity.INPUT_QUANTITY_TYPE
                        }
                        activity.eventHelper.trackSwipe(false, activity.cryptoCurrencyName, activity.cryptoCurrency, "Crypto",
                            productSubcategory = null,
                            advancedOrderType = activity.orderType,
                            limitPrice = null,
                            stopPrice = null,
                            timeInForce = activity.sellEstimate!!.timeInForce,
                            tradingHours = null,
                            influencerCode = activity.influencerCode,
                            suborderType = if(activity.isInputInAmount) "buy in amount" else "buy in qty")

                        if (activity.isInputInAmount) {
                            // Sells entered as an amount send inputAmountInSell, not amount. No
                            // signalId is set on sell requests.
                            cryptoSellRequest.amount = activity.inputAmountInSell.toString()
                        } else {
                            cryptoSellRequest.quantity =
                                NumberFormatHelper.formatWithPrecision(activity.units, activity.precision)
                        }
                        cryptoSellRequest.unitPrice = BigDecimal.valueOf(activity.price).toPlainString()
                        cryptoSellRequest.quoteId = activity.sellEstimate!!.quoteId
                        activity.cryptoViewModel.sellCrypto(cryptoSellRequest, true)
                    }
                    // Disabled after dispatch, and only on the path where an order was sent.
                    swipeLayout.setSwipeEnabled(false)
                }
            }
        }
    }

    override fun onSwipeReset() {
        // Cleared so a later quote expiry closes and disables the swipe again.
        activity.isSwiping = false
    }

    override fun onSwipeCancel() {}

    override fun onSwipeStart() {}

    override fun onClose() {}

    override fun onUpdate() {}
}
