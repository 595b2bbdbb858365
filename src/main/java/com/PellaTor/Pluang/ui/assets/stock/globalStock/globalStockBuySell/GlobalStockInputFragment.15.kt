package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.appcompat.widget.AppCompatEditText
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    var binding: FragmentStockInputBinding? = null

    var viewModel: NewGlobalStockBuySellViewModel? = null

    var buyingPower: Double = 0.0

    var bottomSheetDialog: BaseBottomSheetDialog? = null
    var isInitialOrder = false
    var detailMode = false
    var priceCalculation: GlobalStockPriceCalculateResponse? = null
    var intradayTncAccepted = false
    var isAmendMode2 = false
    var amendOrderId: String? = null

    //Minimum fees and fee percentages used when calculating the estimated total
    var dummyMinimumTransactionFee = 0.0
    var dummyMinimumAmountFee = 0.0
    var feePercent = 0.0
    var amountPercent = 0.0

    var dialogHelper: GlobalStockBuySellDialogHelper? = null

    var stockSymbol: String? = null
    var currencyCode: String? = null

    fun onPrimaryActionClick() {
        // Fractional-lot orders need the terms accepted before every submission, because the flag
        // is cleared again once it is used.
        if (viewModel?.isFractionalLot == true) {
            if (!intradayTncAccepted) {
                dialogHelper?.showAdditionalInfoDialog(
                    priceCalculation?.disclaimer?.readMore,
                    remoteConfigHelper, true
                )
            } else {
                // Cleared before continuing, so the next press shows the terms dialog again.
                intradayTncAccepted = false
                // Only an initial order outside detail mode is submitted directly; every other
                // case goes through the confirmation sheet.
                if (isInitialOrder && !detailMode) {
                    submitOrder2()
                } else {
                    showConfirmationSheet()
                }
            }
        } else if (isInitialOrder && !detailMode) {
            submitOrder2()
        } else {
            showConfirmationSheet()
        }
    }

    fun toggleEditTextFocus(text: AppCompatEditText) {
        // The decision rests on isFocusable alone, and both focus flags are always set to the same
        // value.
        if (text.isFocusable) {
            text.isFocusable = false
            text.isFocusableInTouchMode = false
        } else {
            text.isFocusable = true
            text.isFocusableInTouchMode = true

        }
    }

    /**
     * Returns the estimated total including any network and exchange fee, and stores the total
     * without that fee in buyingPower. Example: a value of 100 at 0.5% gives a fee of 0.5, raised
     * to 1.0 if the minimum fee is 1.0, so the total is 101.0.
     */
    fun calculateEstimatedTotal(
        estimatedValue: Double,
        isPercent: Boolean
    ): Double {
        // isPercent chooses the amount rate and the amount minimum; otherwise the transaction rate
        // and the transaction minimum are used.
        val feeRate = if (isPercent) amountPercent else feePercent  //This variable will have the fee percentage
        //Calculate the fee
        var fee = NumberFormatHelper.roundToTwoDecimals(feeRate / 100 * estimatedValue, 1)

        //A non-zero fee below the minimum is raised to the minimum fee
        val minimumFee = if (isPercent) dummyMinimumAmountFee else dummyMinimumTransactionFee
        // A zero fee stays zero, so a zero rate is never lifted to the minimum fee.
        fee = if (fee != 0.0 && fee < minimumFee) {
            minimumFee
        } else {
            fee
        }

        //Calculate the total amount to buy or sell
        val total =
            BigDecimal.valueOf(estimatedValue).add(BigDecimal.valueOf(fee)).toDouble()

        //Get the network and exchange fee
        val networkExchangeFee =
            calculateRoundedAmount(isAmendMode2, total, isPercent)
        // The network and exchange fee is added only when positive; a zero or negative result
        // leaves the total unchanged.
        val totalWithNetworkFee = if (networkExchangeFee > 0) {
            //Add total with network exchange fee
            BigDecimal(total)
                .add(BigDecimal(networkExchangeFee))
                .toDouble()
        } else {
            total
        }
        // This check runs after the network fee lookup. A non-positive total resets the display,
        // disables confirmation and returns 0.0 without updating buyingPower.
        if (total <= 0) {
            // binding must be set here, or the non-null assertion throws.
            binding!!.timeText.text = getString(R.string.zero_dollars)
            hideView(binding!!.tvEstimatedStrikeValue)
            disableConfirmButton()
            return 0.0
        }
        buyingPower = total
        return totalWithNetworkFee
    }

    /**
     * Ends the loading state and closes the sheet before tracking, then recalculates the net
     * amount once the event has been sent.
     */
    fun trackOrderAnalytics(response: GlobalStockBuySellResponse) {
        stopLoadingAnimation()
        bottomSheetDialog?.dismiss()

        // Only these three order types take the limit and stop branch; any other value, including
        // null, is tracked as a market order.
        if (response.orderType == "LIMIT" || response.orderType == "STOP_LIMIT" || response.orderType == "STOP") {
            // Extended hours is checked first, so it outranks the limit and stop labels.
            val orderType = if (isExtendedHours()) {
                "pre_market"
            } else if (isLimitOrder()) {
                "Limit"
            } else if (response.orderType == "STOP_LIMIT") {
                "Stop Limit"
            } else {
                "Stop"
            }

            if (isBuy()) {
                // Amendments use trackAmendPlaced with a fixed label, so the orderType computed
                // above is sent only for new orders.
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = "Limit Buy",
                        orderId = amendOrderId,
                        currency = currencyCode,
                        ticker = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "buy_order_initiated",
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = orderType,
                        ticker = stockSymbol,
                        currency = currencyCode,
                        leverage = isCfdLeverage(),
                        isBuy = isBuy(),
                        afterMarketValue = getPriceValue(),
                        offMarketValue = getOffMarketValue()
                    )
                }
            } else {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = "Limit Sell",
                        orderId = amendOrderId,
                        currency = currencyCode,
                        ticker = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "sell_order_initiated",
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = orderType,
                        ticker = stockSymbol,
                        currency = currencyCode,
                        leverage = isCfdLeverage(),
                        isBuy = isBuy(),
                        afterMarketValue = getPriceValue(),
                        offMarketValue = getOffMarketValue()
                    )
                }

            }

        } else {
            if (isBuy()) {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = "Market Buy",
                        orderId = amendOrderId,
                        currency = currencyCode,
                        ticker = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "buy_order_initiated",
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = if (isFillByAmount()) "Market in Dollar" else "Market",
                        ticker = stockSymbol,
                        currency = currencyCode,
                        leverage = isCfdLeverage(),
                        isBuy = isBuy(),
                        afterMarketValue = getPriceValue(),
                        offMarketValue = getOffMarketValue()
                    )
                }
            } else {
                if (isAmendMode2) {
                    viewModel?.trackAmendPlaced(
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = "Market Sell",
                        orderId = amendOrderId,
                        currency = currencyCode,
                        ticker = stockSymbol
                    )
                } else {
                    viewModel?.trackOrderEvent(
                        eventName = "buy_order_initiated",
                        quantity = response.executedQuantity,
                        amount = response.executedTotalPrice,
                        currentPrice  = response.executedUnitPrice,
                        orderType = if (isFillByAmount()) "Market in Dollar" else "Market",
                        ticker = stockSymbol,
                        currency = currencyCode,
                        leverage = isCfdLeverage(),
                        isBuy = isBuy(),
                        afterMarketValue = getPriceValue(),
                        offMarketValue = getOffMarketValue()
                    )
                }
            }
        }
        calculateNetAmount(false)
    }

    companion object
}
