package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

/**Global Stock Buy / Sell Input Fragment*/
@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    private var stockDescription: GlobalStockDescriptionResponse? = null
    private var priceCalculation: GlobalStockPriceCalculateResponse? = null
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    private var buySellPrice = 0.0
    /**
     * This is the amount sent with every new order and reported to analytics as the amount.
     */
    private var amountWithFees = 0.0
    /**
     * Together with detailMode, this decides whether submitOrder resets the activity state or
     * shows the loading animation.
     */
    private var isInitialOrder = false

    private var detailMode = false
    private var currencyCode: String? = null
    private var isAmendMode = false
    private var amendOrderId: String? = null

    private var amountTextWatcher: UserInputTextWatcher? = null
    /**
     * Each flag from this object gates whether the matching field is included in an amend request.
     * A null object sends none of them.
     */
    private var amendableFields: GssAmendableFields? = null
    private var quantityTextWatcher: UserInputTextWatcher? = null
    private var isAmendmentPending: Boolean = false

    private var viewModel: NewGlobalStockBuySellViewModel? = null

    private var stockSymbol: String? = null
    /**
     * currencyCode2 goes only to analytics, as amountSourceCurrency or as the amend event's
     * currencyCode. currencyCode is what the order requests carry.
     */
    private var currencyCode2: String? = null
    /**
     * orderType is compared case-insensitively with "LIMIT", "STOP_LIMIT" and "MARKET". Any other
     * value falls into the market and stop branches and is treated as a stop order.
     */
    private var orderType = "MARKET"
    /**
     * fillMode is sent only in PALN sell requests.
     */
    private var fillMode: String? = null

    /**
     * Builds and sends the order from the current inputs, and does nothing at all unless
     * priceCalculation is set. The path splits on PALN versus other stock types, then buy or sell,
     * then LIMIT or STOP_LIMIT versus everything else, then new order versus amendment. Each leaf
     * sets exactly one of buySellRequest and amendRequest and nulls the other, so both can stay
     * vals. The dispatch after each branch sends the one that matches isAmendMode.
     */
    fun submitOrder() {
        priceCalculation?.let {
            // PALN buys leave through placePalnBuyOrder, so only PALN sells are built in this
            // block. These are the only requests here that carry tradingHours and fillMode, and
            // they pass stockId as the view model holds it rather than through toLongOrZero.
            if (viewModel?.stockType == GssStockType.PALN) {
                if (isBuy()) {
                    placePalnBuyOrder()
                } else {
                    // The order type is read from the orderType field, not from priceCalculation,
                    // so the request type follows the latest selection even if the calculation is
                    // older.
                    val buySellRequest: GlobalStockBuyRequest?
                    val amendRequest: GlobalStockAmendRequest?
                    if (orderType.equals("LIMIT", ignoreCase = true)
                        || orderType.equals("STOP_LIMIT", ignoreCase = true)
                    ) {
                        if (isAmendMode) {
                            // Amend Sell Order
                            amendRequest = GlobalStockAmendRequest(
                                stopLoss = null,
                                takeProfit = null,
                                stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) BigDecimal.valueOf(getStopPriceValue()) else null,
                                limitPrice = if (orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) {
                                    // A PALN sell amendment carries a limit price only on a LIMIT
                                    // order whose limitPrice field is amendable, so a STOP_LIMIT
                                    // amendment here never sends one. In limit modes the entered
                                    // amount is the limit price.
                                    if (amendableFields?.limitPrice.toBooleanOrFalse())
                                        BigDecimal.valueOf(getEnteredAmount()) else null
                                } else null,
                                withQuantity = null,
                                withAmount = null
                            )
                            buySellRequest = null
                            viewModel?.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                timer_status = if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell",
                                currencyCode = currencyCode2,
                                stockSymbol = stockSymbol,
                                amendOrderId = amendOrderId
                            )
                        } else {
                            val tradingHours = viewModel?.tradingHours?.name
                            // Comparing with == true treats missing paln data as post-market
                            // enabled, so the requested trading hours pass through unchanged.
                            val isPostMarketDisabled =
                                stockDescription?.paln?.isPostMarketDisabled == true
                            // Limit-type orders use the entered amount as the price, while market
                            // and stop orders use buySellPrice. stopPrice is sent only for
                            // STOP_LIMIT.
                            buySellRequest = GlobalStockBuyRequest(
                                orderType = orderType,
                                amount = BigDecimal.valueOf(amountWithFees),
                                price = BigDecimal.valueOf(getEnteredAmount()),
                                quantity = priceCalculation?.quantity!!,
                                currencyCode = currencyCode,
                                stockId = viewModel?.stockId,
                                null,
                                stopPrice = if (orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) null else BigDecimal.valueOf(getStopPriceValue()),
                                fillMode = fillMode,
                                leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                                // Extended hours fall back to pre-market when post-market trading is disabled
                                tradingHours = if (isPostMarketDisabled && tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS.name)
                                    GssTradingHours.INCLUDE_PRE_MARKET.name else tradingHours,
                                signalId = viewModel?.signalsData?.signalId,
                                analystId = viewModel?.signalsData?.analystId,
                                isFractionalLot = null
                            )
                            amendRequest = null
                            viewModel?.trackOrderReviewEvent(
                                qty = getFractionalLotQuantity().toString(),
                                amount = amountWithFees.toString(),
                                timerStatus = if (isPreMarketOrder()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                                amountSourceCurrency = currencyCode2,
                                stockSymbol = stockSymbol,
                                stopLossValue = getPriceValue(),
                                takeProfitValue = getTakeProfitValue(),
                                currencyCode = currencyCode,
                                isBuy = isBuy(),
                                limitPrice = buySellPrice,
                                stopPrice = getStopPriceValue(),
                                fillValue = getEnteredAmount()
                            )
                        }
                    } else {
                        if (isAmendMode) {
                            // Amend Sell Order
                            if (isMarketOrder()) {
                                // The amend event label depends only on isMarketOrder(). Every
                                // other order type in this branch is reported as a stop sell.
                                viewModel?.trackAmendReviewSwipeUp(
                                    eventHelper = eventHelper,
                                    timer_status = "Market Sell",
                                    currencyCode = currencyCode2,
                                    stockSymbol = stockSymbol,
                                    amendOrderId = amendOrderId
                                )
                            } else {
                                viewModel?.trackAmendReviewSwipeUp(
                                    eventHelper = eventHelper,
                                    timer_status = "Stop Sell",
                                    currencyCode = currencyCode2,
                                    stockSymbol = stockSymbol,
                                    amendOrderId = amendOrderId
                                )
                            }
                            amendRequest = GlobalStockAmendRequest(
                                stopLoss = null,
                                takeProfit = null,
                                stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                        "LIMIT",
                                        ignoreCase = true
                                    )
                                ) BigDecimal.valueOf(getStopPriceValue()) else null,
                                limitPrice = null,
                                withQuantity = null,
                                withAmount = null
                            )
                            buySellRequest = null
                        } else {
                            viewModel?.trackOrderReviewEvent(
                                qty = if (isAmountMode() && isMarketOrder()) priceCalculation?.quantity.toString()
                                else getFractionalLotQuantity().toString(),
                                amount = amountWithFees.toString(),
                                amountSourceCurrency = currencyCode2,
                                timerStatus = if (isMarketOrder()) {
                                    if (isAmountMode()) "Market in Amount" else "Market"
                                } else if (isAmountMode()) "Stop in Amount" else "Stop",
                                stockSymbol = stockSymbol,
                                stopLossValue = getPriceValue(),
                                takeProfitValue = getTakeProfitValue(),
                                currencyCode = currencyCode,
                                isBuy = isBuy(),
                                limitPrice = buySellPrice,
                                stopPrice = getStopPriceValue(),
                                fillValue = getEnteredAmount()
                            )
                            // Apart from fillMode and the absence of stop loss and take profit,
                            // this matches the non-PALN market sell. The difference is that
                            // quantity comes from priceCalculation here.
                            buySellRequest = GlobalStockBuyRequest(
                                orderType = orderType,
                                amount = BigDecimal.valueOf(amountWithFees),
                                price = BigDecimal.valueOf(buySellPrice),
                                quantity = priceCalculation!!.quantity,
                                currencyCode = if (isMarketOrder()) null else currencyCode,
                                stockId = viewModel?.stockId,
                                null,
                                stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                    getStopPriceValue()
                                ),
                                fillMode = fillMode,
                                leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                                signalId = viewModel?.signalsData?.signalId,
                                analystId = viewModel?.signalsData?.analystId,
                                isFractionalLot = null
                            )
                            amendRequest = null
                        }
                    }
                    if (isAmendMode) {
                        // The amend call needs amendOrderId. When it is null no request is sent,
                        // but the steps after the branch still run.
                        amendOrderId?.let { orderId ->
                            viewModel?.amendBuySellGlobalStocks(
                                gssAmendRequest = amendRequest,
                                id = orderId,
                                isBuyOrder = isBuy()
                            )
                        }
                    } else {
                        // PALN sells always use the plain sell call, with no leverage endpoint
                        // branch.
                        viewModel?.buySellGlobalStocks("sell", buySellRequest)
                    }
                }
            } else if (isBuy()) {
                // Buy requests may carry stop loss and take profit, which sells never send.
                val buySellRequest: GlobalStockBuyRequest?
                val amendRequest: GlobalStockAmendRequest?
                if (orderType.equals("LIMIT", ignoreCase = true)
                    || orderType.equals("STOP_LIMIT", ignoreCase = true)
                ) {
                    if (isAmendMode) {
                        // Amend Buy Order
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = if (amendableFields?.stopLoss.toBooleanOrFalse() && getPriceValue() != 0.0) BigDecimal.valueOf(
                                getPriceValue()
                            ) else null,
                            takeProfit = if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitValue() != 0.0) BigDecimal.valueOf(
                                getTakeProfitValue()
                            ) else null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = if (amendableFields?.limitPrice.toBooleanOrFalse()) BigDecimal.valueOf(
                                getEnteredAmount()
                            ) else null,
                            withQuantity = if (isQuantityValid()) true else null,
                            withAmount = if (isAmountValid()) true else null,
                        )
                        buySellRequest = null
                        // Amend analytics labels are "Limit Buy" or "Stop Limit Buy" here and
                        // "Market Buy" or "Stop Buy" in the market and stop branch, chosen by the
                        // same order-type checks.
                        viewModel?.trackAmendReviewSwipeUp(
                            eventHelper = eventHelper,
                            timer_status = if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy",
                            currencyCode = currencyCode2,
                            stockSymbol = stockSymbol,
                            amendOrderId = amendOrderId
                        )
                    } else {
                        // Buy order
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            price = BigDecimal.valueOf(getEnteredAmount()),
                            quantity = priceCalculation?.quantity!!,
                            currencyCode = currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopLoss = if (getPriceValue() == 0.0) null else BigDecimal.valueOf(
                                getPriceValue()
                            ),
                            takeProfit = if (getTakeProfitValue() == 0.0) null else BigDecimal.valueOf(
                                getTakeProfitValue()
                            ),
                            stopPrice = if (orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) null else BigDecimal.valueOf(getStopPriceValue()),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystId = viewModel?.signalsData?.analystId,
                            isFractionalLot = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            amountSourceCurrency = currencyCode2,
                            timerStatus = if (isLimitOrder()) "Limit" else "Stop Limit",
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                    }
                } else {
                    // Buy Market Order
                    if (isAmendMode) {
                        if (isMarketOrder()) {
                            viewModel?.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                timer_status = "Market Buy",
                                currencyCode = currencyCode2,
                                stockSymbol = stockSymbol,
                                amendOrderId = amendOrderId
                            )
                        } else {
                            viewModel?.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                timer_status = "Stop Buy",
                                currencyCode = currencyCode2,
                                stockSymbol = stockSymbol,
                                amendOrderId = amendOrderId
                            )
                        }
                        // In the market and stop branch, the stop price is amended only when the
                        // order isn't MARKET, that is on a stop order. limitPrice is always null
                        // here.
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = if (amendableFields?.stopLoss.toBooleanOrFalse() && getPriceValue() != 0.0) BigDecimal.valueOf(
                                getPriceValue()
                            ) else null,
                            takeProfit = if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitValue() != 0.0) BigDecimal.valueOf(
                                getTakeProfitValue()
                            ) else null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "MARKET",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = null,
                            withQuantity = if (isQuantityValid()) true else null,
                            withAmount = if (isAmountValid()) true else null
                        )
                        buySellRequest = null
                    } else {
                        // New-order analytics always report stopLossValue, takeProfitValue and
                        // stopPrice as raw doubles, zeros included, even when the request sends
                        // null for them.
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isMarketOrder()) "Market" else "Stop",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                        // Market orders send no currency and no stop price and use buySellPrice as
                        // the price. Stop orders add the currency and the entered stop price. A
                        // zero stop loss or take profit is sent as null. leverage goes only with
                        // CFD leverage orders and isFractionalLot only with the CFD_LEVERAGE stock
                        // type.
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            price = BigDecimal.valueOf(buySellPrice),
                            quantity = priceCalculation!!.quantity,
                            currencyCode = if (isMarketOrder()) null else currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopLoss = if (getPriceValue() == 0.0) null else BigDecimal.valueOf(
                                getPriceValue()
                            ),
                            takeProfit = if (getTakeProfitValue() == 0.0) null else BigDecimal.valueOf(
                                getTakeProfitValue()
                            ),
                            stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                getStopPriceValue()
                            ),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystId = viewModel?.signalsData?.analystId,
                            isFractionalLot = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                }
                if (isAmendMode) {
                    amendOrderId?.let { orderId ->
                        viewModel?.amendBuySellGlobalStocks(
                            gssAmendRequest = amendRequest,
                            id = orderId,
                            isBuyOrder = isBuy()
                        )
                    }
                } else if (isCfdLeverage()) {
                    // Only new CFD leverage orders use the leverage endpoint. Amendments take the
                    // same amend call whatever the stock type.
                    viewModel?.buySellLeverageGlobalStocks("buy", buySellRequest)
                } else {
                    viewModel?.buySellGlobalStocks("buy", buySellRequest)
                }
            } else {
                val buySellRequest: GlobalStockBuyRequest?
                val amendRequest: GlobalStockAmendRequest?
                // Sell Order
                if (orderType.equals("LIMIT", ignoreCase = true)
                    || orderType.equals("STOP_LIMIT", ignoreCase = true)
                ) {
                    // A non-PALN sell amendment never changes stop loss, take profit, quantity or
                    // amount. Only the stop price (STOP_LIMIT only) and the limit price can be
                    // sent.
                    if (isAmendMode) {
                        // Amend Sell Order
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = null,
                            takeProfit = null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = if (amendableFields?.limitPrice.toBooleanOrFalse()) BigDecimal.valueOf(
                                getEnteredAmount()
                            ) else null,
                            withQuantity = null,
                            withAmount = null
                        )
                        buySellRequest = null
                    } else {
                        // Sell Limit Order
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            price = BigDecimal.valueOf(getEnteredAmount()),
                            quantity = priceCalculation?.quantity!!,
                            currencyCode = currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopPrice = if (orderType.equals(
                                    "LIMIT",
                                    ignoreCase = true
                                )
                            ) null else BigDecimal.valueOf(getStopPriceValue()),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystId = viewModel?.signalsData?.analystId,
                            isFractionalLot = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                    // For limit-type sells the tracking event is sent after the request is built.
                    // Either way the tracking event goes out before the dispatch call below.
                    if (isAmendMode) {
                        viewModel?.trackAmendReviewSwipeUp(
                            eventHelper = eventHelper,
                            timer_status = if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell",
                            currencyCode = currencyCode2,
                            stockSymbol = stockSymbol,
                            amendOrderId = amendOrderId
                        )
                    } else {
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isLimitOrder()) "Limit" else "Stop Limit",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                    }
                } else {
                    if (isAmendMode) {
                        // Sell Market Order
                        if (isMarketOrder()) {
                            viewModel?.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                timer_status = "Market Sell",
                                currencyCode = currencyCode2,
                                stockSymbol = stockSymbol,
                                amendOrderId = amendOrderId
                            )
                        } else {
                            viewModel?.trackAmendReviewSwipeUp(
                                eventHelper = eventHelper,
                                timer_status = "Stop Sell",
                                currencyCode = currencyCode2,
                                stockSymbol = stockSymbol,
                                amendOrderId = amendOrderId
                            )
                        }
                        amendRequest = GlobalStockAmendRequest(
                            stopLoss = null,
                            takeProfit = null,
                            stopPrice = if (amendableFields?.stopPrice.toBooleanOrFalse() && !orderType.equals(
                                    "MARKET",
                                    ignoreCase = true
                                )
                            ) BigDecimal.valueOf(getStopPriceValue()) else null,
                            limitPrice = null,
                            withQuantity = null,
                            withAmount = null
                        )
                        buySellRequest = null
                    } else {
                        // Sell Market Order
                        viewModel?.trackOrderReviewEvent(
                            qty = getFractionalLotQuantity().toString(),
                            amount = amountWithFees.toString(),
                            timerStatus = if (isMarketOrder()) "Market" else "Stop",
                            amountSourceCurrency = currencyCode2,
                            stockSymbol = stockSymbol,
                            stopLossValue = getPriceValue(),
                            takeProfitValue = getTakeProfitValue(),
                            currencyCode = currencyCode,
                            isBuy = isBuy(),
                            limitPrice = buySellPrice,
                            stopPrice = getStopPriceValue(),
                            fillValue = getEnteredAmount()
                        )
                        // Unlike the other market and stop builds, which take
                        // priceCalculation.quantity, a non-PALN market or stop sell takes its
                        // quantity from getFractionalLotQuantity().
                        buySellRequest = GlobalStockBuyRequest(
                            orderType = orderType,
                            amount = BigDecimal.valueOf(amountWithFees),
                            price = BigDecimal.valueOf(buySellPrice),
                            quantity = getFractionalLotQuantity(),
                            currencyCode = if (isMarketOrder()) null else currencyCode,
                            stockId = viewModel?.stockId.toLongOrZero(),
                            null,
                            stopPrice = if (isMarketOrder()) null else BigDecimal.valueOf(
                                getStopPriceValue()
                            ),
                            leverage = if (isCfdLeverage()) viewModel?.leverage else null,
                            signalId = viewModel?.signalsData?.signalId,
                            analystId = viewModel?.signalsData?.analystId,
                            isFractionalLot = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) viewModel?.isFractionalLot else null
                        )
                        amendRequest = null
                    }
                }
                if (isAmendMode) {
                    amendOrderId?.let { orderId ->
                        viewModel?.amendBuySellGlobalStocks(
                            gssAmendRequest = amendRequest,
                            id = orderId,
                            isBuyOrder = isBuy()
                        )
                    }
                } else if (isCfdLeverage()) {
                    viewModel?.buySellLeverageGlobalStocks("sell", buySellRequest)
                } else {
                    viewModel?.buySellGlobalStocks("sell", buySellRequest)
                }
            }
            // The dialog can no longer be dismissed once submitOrder gets this far. This runs
            // after every branch, including when no request was sent.
            bottomSheetDialog?.setCancelable(false)
            // An initial order outside detail mode resets the activity state. Otherwise the dialog
            // stays open and its place-order button is replaced by a loading animation.
            if (isInitialOrder && !detailMode) {
                // reset activity state
                resetActivityState()
            } else {
                bottomSheetDialog?.findViewById<AppCompatButton>(R.id.btn_place_order)?.text = ""
                bottomSheetDialog?.findViewById<LottieAnimationView>(R.id.iv_animation)
                    ?.apply {
                        setAnimation("loading_circle.json")
                        // After its first play the animation repeats 500 times rather than looping
                        // indefinitely.
                        repeatCount = 500
                        playAnimation()
                    }
            }
        }
    }
}
