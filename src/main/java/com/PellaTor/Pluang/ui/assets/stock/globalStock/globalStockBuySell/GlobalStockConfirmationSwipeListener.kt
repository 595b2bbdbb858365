/*
 * Turns a completed swipe on the global stock confirmation screen into an order submission. The
 * listener keeps no state of its own. It reads everything from the wrapped fragment: order type,
 * stop and stop-limit flags, prices, fees, calculate responses and the view model. From these it
 * builds a GlobalStockBuyRequest, updates either the fragment's action title or its order summary,
 * and passes the request to one of four view model calls: a new order or an amend, each in a plain
 * or signal-trade (leverage) form. The branching runs in this order: is the stock type PALN, then
 * does isAutoConvertEnabled() select the "buy" or the "sell" side, then is the order type a limit
 * kind. After any submission attempt the swipe is switched off, and onSwipeReset only clears the
 * fragment's completion flag.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.PellaTor.R
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.utils.GssStockType
import java.util.Locale

/**
 * The fragment is held for the listener's whole lifetime, and every use of its binding goes
 * through !!. A callback that arrives after the fragment's view binding has been cleared therefore
 * throws a NullPointerException instead of silently doing nothing.
 */
class GlobalStockConfirmationSwipeListener(private val fragment: GlobalStockConfirmationFragment) : SwipeLayout.SwipeListener {
    /**
     * The start, close, update and end callbacks have empty bodies. Only swipe completion and
     * swipe reset change anything on the fragment.
     */
    override fun onSwipeStart() = Unit

    override fun onClose() = Unit

    override fun onUpdate() = Unit

    override fun onSwipeEnd() = Unit

    /**
     * Validation happens first, then side and stock-type selection, then request building, then
     * dispatch to the view model. The only value that escapes this method is what the view model
     * receives, along with the title or summary set on the fragment.
     */
    override fun onSwipeComplete() {
        // If the layout does not report itself complete, the callback changes nothing, not even
        // isSwipeComplete.
        if (fragment.binding!!.swipeLayout.isComplete) {
            // The flag is set before any checks. It therefore stays true when the terms check
            // below rejects the swipe, and also when neither calculate response exists and nothing
            // is sent.
            fragment.isSwipeComplete = true
            // Terms must be accepted before an auto-convert order is placed
            if (fragment.viewModel?.isAutoConvert == true && fragment.isAutoConvertEnabled() && !fragment.binding!!.tncCheckBox.isChecked) {
                // Turning swiping back on and closing the layout with animation returns the
                // control to its start, so the user can tick the checkbox and swipe again.
                fragment.binding!!.swipeLayout.isSwipeEnabled = true
                fragment.binding!!.swipeLayout.close(true)
                // If the fragment has no activity, let skips the toast. The swipe has still been
                // reset just above.
                fragment.activity?.let { showCustomToast(100, it, fragment.getString(R.string.accept_tnc_error_msg)) }
            } else {
                // At least one calculate response must exist. If both are null, no request is
                // built, nothing is sent, and the swipe is left enabled because the disabling line
                // at the end is never reached.
                if (fragment.buyCalculateResponse != null || fragment.sellCalculateResponse != null) {
                    // The PALN branch adds a trading-hours field to limit requests and sends fees
                    // on the buy side. Other stock types convert stockId with toLongOrZero and may
                    // send isAutoConvert.
                    if (fragment.viewModel?.stockType == GssStockType.PALN) {
                        // Here isAutoConvertEnabled() decides the side. When it is true, the
                        // request uses buyCalculateResponse and is sent as "buy". When it is
                        // false, the branch from the matching else uses sellCalculateResponse and
                        // sends "sell".
                        if (fragment.isAutoConvertEnabled()) {
                            // The comparison ignores case, so "limit" and "Stop_Limit" go to the
                            // limit branch. Every other orderType, for example "MARKET" or "STOP",
                            // lands here and is priced with buySellPrice.
                            val buySellGlobalStocksRequest = if (!((fragment.orderType.equals("LIMIT", ignoreCase = true)) || (fragment.orderType.equals("STOP_LIMIT", ignoreCase = true)))) {
                                // For a stop order this branch only changes the action title. The
                                // order summary is filled only for orders that are not stop
                                // orders.
                                if (fragment.isStop) {
                                    if (fragment.isMarketOrder()) {
                                        fragment.setActionTitle("Market Buy")
                                    } else {
                                        fragment.setActionTitle("Stop Buy")
                                    }
                                } else {
                                    // Label trace: market in amount mode gives "Market in Amount",
                                    // market by units gives "Market", non-market in amount mode
                                    // gives "Stop in Amount", and anything else keeps the initial
                                    // "Stop".
                                    var orderType = "Stop"
                                    if (fragment.isMarketOrder()) {
                                        orderType = if (fragment.isAmountMode()) {
                                            "Market in Amount"
                                        } else {
                                            "Market"
                                        }
                                    } else if (fragment.isAmountMode()) {
                                        orderType = "Stop in Amount"
                                    }
                                    // In amount mode the units shown are the quantity from
                                    // buyCalculateResponse. Otherwise the summary shows
                                    // unitsAmount. In both cases the amount shown is
                                    // amountWithFees.
                                    fragment.setOrderSummary(if (fragment.isAmountMode()) fragment.buyCalculateResponse?.quantity.toString() else fragment.unitsAmount.toString(), fragment.amountWithFees.toString(), orderType)
                                }
                                // Quantity comes from buyCalculateResponse. stopPrice is null for
                                // market orders; otherwise it is stopPrice, with 0.0 used when
                                // unset. A fee of null or 0.0 is sent as null, so commission 0.0
                                // gives null and 1.5 gives BigDecimal "1.5". stopCondition is sent
                                // only when isStop is set. PALN always sends isAutoConvert as
                                // null.
                                GlobalStockBuyRequest(
                                    orderType = fragment.orderType,
                                    amount = fragment.amountWithFees.toBigDecimal(),
                                    price = fragment.buySellPrice.toBigDecimal(),
                                    quantity = fragment.buyCalculateResponse!!.quantity,
                                    amendOrderId = if (fragment.isMarketOrder()) null else fragment.timeInForce,
                                    stockId = fragment.viewModel?.stockId,
                                    stopCondition = if (fragment.isStop && fragment.stopCondition != null) fragment.stopCondition!!.uppercase(Locale.getDefault()) else null,
                                    currency = fragment.currency,
                                    commission = if (fragment.commission == null || fragment.commission == 0.0) null else (fragment.commission ?: 0.0).toBigDecimal(),
                                    serviceFee = if (fragment.serviceFee == null || fragment.serviceFee == 0.0) null else (fragment.serviceFee ?: 0.0).toBigDecimal(),
                                    stopPrice = if (fragment.isMarketOrder()) null else (fragment.stopPrice ?: 0.0).toBigDecimal(),
                                    notionalValue = if (fragment.isSignalTrade) fragment.signalPrice else null,
                                    signalId = fragment.viewModel?.signalsData?.signalId,
                                    isAutoConvert = null,
                                    analystId = fragment.viewModel?.signalsData?.analystId
                                )
                            } else {
                                // With post-market disabled, extended hours fall back to pre-market only
                                val tradingSession = if ((fragment.descriptionResponse?.paln?.isPostMarketDisabled == true) && fragment.viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) {
                                    GssTradingHours.INCLUDE_PRE_MARKET.name
                                } else {
                                    // In every other case the enum name is sent unchanged. It is
                                    // null when the view model or its tradingHours is null. For
                                    // example, with post-market allowed and INCLUDE_EXTENDED_HOURS
                                    // chosen, "INCLUDE_EXTENDED_HOURS" itself is sent.
                                    fragment.viewModel?.tradingHours?.name
                                }

                                // The limit branch is priced with limitPrice. Fees are also
                                // dropped whenever the view model's tradingHours equals
                                // INCLUDE_EXTENDED_HOURS. So even when tradingSession was lowered
                                // to pre-market, commission and serviceFee are sent as null.
                                // stopPrice is null only for an exact "LIMIT" (ignoring case).
                                // STOP_LIMIT sends stopPrice, or 0 when it is unset.
                                val request = GlobalStockBuyRequest(
                                    orderType = fragment.orderType,
                                    amount = fragment.amountWithFees.toBigDecimal(),
                                    price = fragment.limitPrice.toBigDecimal(),
                                    quantity = fragment.buyCalculateResponse!!.quantity,
                                    amendOrderId = if (fragment.isStopLimit) null else fragment.timeInForce,
                                    stockId = fragment.viewModel?.stockId,
                                    stopCondition = if (fragment.isStopLimit && fragment.stopCondition != null) fragment.stopCondition!!.uppercase(Locale.getDefault()) else null,
                                    currency = fragment.currency,
                                    commission = if (fragment.commission == null || fragment.commission == 0.0 || fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) null else (fragment.commission ?: 0.0).toBigDecimal(),
                                    serviceFee = if (fragment.serviceFee == null || fragment.serviceFee == 0.0 || fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) null else (fragment.serviceFee ?: 0.0).toBigDecimal(),
                                    stopPrice = if (!fragment.orderType.equals("LIMIT", true)) (fragment.stopPrice ?: 0.0).toBigDecimal() else null,
                                    notionalValue = if (fragment.isSignalTrade) fragment.signalPrice else null,
                                    tradingHours = tradingSession,
                                    signalId = fragment.viewModel?.signalsData?.signalId,
                                    isAutoConvert = null,
                                    analystId = fragment.viewModel?.signalsData?.analystId
                                )
                                // In the limit branch the request is built before the title or
                                // summary is set. In the market branch that order is reversed, but
                                // neither order changes which fields the request holds.
                                if (fragment.isStopLimit) {
                                    if (fragment.isLimitOrder()) {
                                        fragment.setActionTitle("Limit Buy")
                                    } else {
                                        fragment.setActionTitle("Stop Limit Buy")
                                    }
                                } else {
                                    // The label is "pre_market" whenever the view model's hours
                                    // are INCLUDE_EXTENDED_HOURS, whichever session name was
                                    // actually sent. Otherwise isLimitOrder() picks "Limit" or
                                    // "Stop Limit".
                                    fragment.setOrderSummary(fragment.unitsAmount.toString(), fragment.amountWithFees.toString(), if (fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) "pre_market" else if (fragment.isLimitOrder()) "Limit" else "Stop Limit")

                                }
                                // As the last expression of the else block, request becomes the
                                // value assigned to buySellGlobalStocksRequest.
                                request
                            }
                            // A stop or stop-limit flag sends the request as an amend. It is sent
                            // only when amendOrderId is non-null. When amendOrderId is null,
                            // nothing goes to the view model, but the swipe is still switched off
                            // at the end.
                            if (fragment.isStopLimit || fragment.isStop) {
                                fragment.amendOrderId?.let {
                                    // Signal trades use the leverage amend call and all other
                                    // trades use the plain one. Both receive the same request, the
                                    // amend id and isAutoConvertEnabled(), which is always true
                                    // inside this buy branch.
                                    if (fragment.isSignalTrade) {
                                        fragment.viewModel?.amendLeverageBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    } else {
                                        fragment.viewModel?.amendBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    }
                                }
                            } else {
                                // A new order passes the literal side "buy". Signal trades use the
                                // leverage call, and neither new-order call receives the
                                // auto-convert flag.
                                if (fragment.isSignalTrade) {
                                    fragment.viewModel?.buySellLeverageGlobalStocks(
                                        "buy",
                                        buySellGlobalStocksRequest
                                    )
                                } else {
                                    fragment.viewModel?.buySellGlobalStocks(
                                        "buy",
                                        buySellGlobalStocksRequest
                                    )
                                }
                            }
                        } else {
                            // This sell branch mirrors the buy branch. Quantity comes from
                            // sellCalculateResponse, and the market summary shows the calculated
                            // quantity only for amount-mode market orders.
                            val buySellGlobalStocksRequest = if (!((fragment.orderType.equals("LIMIT", ignoreCase = true)) || (fragment.orderType.equals("STOP_LIMIT", ignoreCase = true)))) {
                                if (fragment.isStop) {
                                    if (fragment.isMarketOrder()) {
                                        fragment.setActionTitle("Market Sell")
                                    } else {
                                        fragment.setActionTitle("Stop Sell")
                                    }
                                } else {
                                    var orderType = "Stop"
                                    if (fragment.isMarketOrder()) {
                                        orderType = if (fragment.isAmountMode()) {
                                            "Market in Amount"
                                        } else {
                                            "Market"
                                        }
                                    } else if (fragment.isAmountMode()) {
                                        orderType = "Stop in Amount"
                                    }
                                    // Unlike the buy path, the calculated quantity is shown only
                                    // for amount-mode market orders. That quantity is read from
                                    // sellCalculateResponse.
                                    fragment.setOrderSummary(if (fragment.isAmountMode() && fragment.isMarketOrder()) fragment.sellCalculateResponse?.quantity.toString() else fragment.unitsAmount.toString(), fragment.amountWithFees.toString(), orderType)
                                }
                                // Unlike the PALN buy request, the sell request passes no
                                // commission or serviceFee argument. The other rules match the buy
                                // side: market orders get no stopPrice, and stopCondition is sent
                                // only when isStop is set.
                                GlobalStockBuyRequest(
                                    orderType = fragment.orderType,
                                    amount = fragment.amountWithFees.toBigDecimal(),
                                    price = fragment.buySellPrice.toBigDecimal(),
                                    quantity = fragment.sellCalculateResponse!!.quantity,
                                    amendOrderId = if (fragment.isMarketOrder()) null else fragment.timeInForce,
                                    stockId = fragment.viewModel?.stockId,
                                    stopCondition = if (fragment.isStop && fragment.stopCondition != null) fragment.stopCondition!!.uppercase(Locale.getDefault()) else null,
                                    currency = fragment.currency,
                                    stopPrice = if (fragment.isMarketOrder()) null else (fragment.stopPrice ?: 0.0).toBigDecimal(),
                                    notionalValue = if (fragment.isSignalTrade) fragment.signalPrice else null,
                                    signalId = fragment.viewModel?.signalsData?.signalId,
                                    isAutoConvert = null,
                                    analystId = fragment.viewModel?.signalsData?.analystId
                                )
                            } else {
                                val tradingHours = if ((fragment.descriptionResponse?.paln?.isPostMarketDisabled == true) && fragment.viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) {
                                    // The pre-market fallback works as on the buy side.
                                    // Post-market disabled together with INCLUDE_EXTENDED_HOURS
                                    // sends "INCLUDE_PRE_MARKET".
                                    GssTradingHours.INCLUDE_PRE_MARKET.name
                                } else {
                                    fragment.viewModel?.tradingHours?.name
                                }

                                // The sell limit request is priced with limitPrice, takes its
                                // quantity from sellCalculateResponse, and carries no fees. The
                                // session is sent in its tradingHours field.
                                val request = GlobalStockBuyRequest(
                                    orderType = fragment.orderType,
                                    amount = fragment.amountWithFees.toBigDecimal(),
                                    price = fragment.limitPrice.toBigDecimal(),
                                    quantity = fragment.sellCalculateResponse!!.quantity,
                                    amendOrderId = if (fragment.isStopLimit) null else fragment.timeInForce,
                                    stockId = fragment.viewModel?.stockId,
                                    stopCondition = if (fragment.isStopLimit && fragment.stopCondition != null) fragment.stopCondition!!.uppercase(Locale.getDefault()) else null,
                                    currency = fragment.currency,
                                    stopPrice = if (!fragment.orderType.equals("LIMIT", true)) (fragment.stopPrice ?: 0.0).toBigDecimal() else null,
                                    notionalValue = if (fragment.isSignalTrade) fragment.signalPrice else null,
                                    tradingHours = tradingHours,
                                    signalId = fragment.viewModel?.signalsData?.signalId,
                                    isAutoConvert = null,
                                    analystId = fragment.viewModel?.signalsData?.analystId
                                )
                                // Stop-limit orders only change the title: "Limit Sell" when
                                // isLimitOrder() is true, otherwise "Stop Limit Sell".
                                if (fragment.isStopLimit) {
                                    if (fragment.isLimitOrder()) {
                                        fragment.setActionTitle("Limit Sell")
                                    } else {
                                        fragment.setActionTitle("Stop Limit Sell")
                                    }
                                } else {
                                    // The same label rule applies as on the buy side.
                                    // INCLUDE_EXTENDED_HOURS in the view model gives "pre_market",
                                    // whatever session was sent.
                                    fragment.setOrderSummary(fragment.unitsAmount.toString(), fragment.amountWithFees.toString(), if (fragment.viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS) "pre_market" else if (fragment.isLimitOrder()) "Limit" else "Stop Limit")
                                }
                                request
                            }

                            // The amend dispatch matches the buy side. It is skipped entirely when
                            // amendOrderId is null, and here isAutoConvertEnabled() evaluates to
                            // false.
                            if (fragment.isStopLimit || fragment.isStop) {
                                fragment.amendOrderId?.let {
                                    if (fragment.isSignalTrade) {
                                        fragment.viewModel?.amendLeverageBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    } else {
                                        fragment.viewModel?.amendBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    }
                                }
                            } else {
                                // A new sell order passes the literal side "sell". Signal trades
                                // again go to the leverage call.
                                if (fragment.isSignalTrade) {
                                    fragment.viewModel?.buySellLeverageGlobalStocks(
                                        "sell",
                                        buySellGlobalStocksRequest
                                    )
                                } else {
                                    fragment.viewModel?.buySellGlobalStocks(
                                        "sell",
                                        buySellGlobalStocksRequest
                                    )
                                }
                            }
                        }
                    } else {
                        // For all stock types other than PALN, isAutoConvertEnabled() again
                        // selects the buy side (true) or the sell side (false). Requests here
                        // carry no trading-hours field.
                        if (fragment.isAutoConvertEnabled()) {
                            val buySellGlobalStocksRequest =
                                if (!((fragment.orderType.equals("LIMIT", ignoreCase = true)) || (fragment.orderType.equals("STOP_LIMIT", ignoreCase = true)))) {
                                    if (fragment.isStop) {
                                        if (fragment.isMarketOrder()) {
                                            fragment.setActionTitle("Market Buy")
                                        } else {
                                            fragment.setActionTitle("Stop Buy")
                                        }
                                    } else {
                                        // There is no amount-mode wording on this path. The label
                                        // is just "Market" or "Stop".
                                        val orderType = if (fragment.isMarketOrder()) {
                                            "Market"
                                        } else {
                                            "Stop"
                                        }
                                        fragment.setOrderSummary(
                                            fragment.unitsAmount.toString(),
                                            fragment.amountWithFees.toString(),
                                            orderType
                                        )
                                    }
                                    // stockId goes through toLongOrZero instead of being passed as
                                    // is. notionalValue is sent only for signal trades that are
                                    // not stop orders.
                                    GlobalStockBuyRequest(
                                        orderType = fragment.orderType,
                                        amount = fragment.amountWithFees.toBigDecimal(),
                                        price = fragment.buySellPrice.toBigDecimal(),
                                        quantity = fragment.buyCalculateResponse!!.quantity,
                                        amendOrderId = if (fragment.isMarketOrder()) null else fragment.timeInForce,
                                        stockId = fragment.viewModel?.stockId.toLongOrZero(),
                                        stopCondition = if (fragment.isStop && fragment.stopCondition != null) {
                                            fragment.stopCondition!!.uppercase(Locale.getDefault())
                                        } else {
                                            null
                                        },
                                        commission = if ((fragment.commission == null) || (fragment.commission == 0.0)) {
                                            null
                                        } else {
                                            (fragment.commission ?: 0.0).toBigDecimal()
                                        },
                                        serviceFee = if ((fragment.serviceFee == null) || (fragment.serviceFee == 0.0)) {
                                            null
                                        } else {
                                            (fragment.serviceFee ?: 0.0).toBigDecimal()
                                        },
                                        stopPrice = if (fragment.isMarketOrder()) null else (fragment.stopPrice ?: 0.0).toBigDecimal(),
                                        notionalValue = if (fragment.isSignalTrade && !fragment.isStop) {
                                            fragment.signalPrice
                                        } else {
                                            null
                                        },
                                        signalId = fragment.viewModel?.signalsData?.signalId,
                                        isAutoConvert = if (!fragment.isStop) {
                                            // isAutoConvert copies the view model's value only for
                                            // CFD_LEVERAGE orders that are not stops. For example,
                                            // CFD_LEVERAGE with isStop false and isAutoConvert
                                            // true sends true. The same order with isStop true
                                            // sends null, and any other stock type sends null.
                                            if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                                                fragment.viewModel?.isAutoConvert
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        },
                                        analystId = fragment.viewModel?.signalsData?.analystId
                                    )
                                } else {
                                    // The buy limit request drops fees only when they are null or
                                    // zero. There is no extended-hours check here. notionalValue
                                    // and isAutoConvert are both suppressed for stop-limit orders.
                                    val request = GlobalStockBuyRequest(
                                        orderType = fragment.orderType,
                                        amount = fragment.amountWithFees.toBigDecimal(),
                                        price = fragment.limitPrice.toBigDecimal(),
                                        quantity = fragment.buyCalculateResponse!!.quantity,
                                        amendOrderId = if (fragment.isStopLimit) null else fragment.timeInForce,
                                        stockId = fragment.viewModel?.stockId.toLongOrZero(),
                                        stopCondition = if (fragment.isStopLimit && fragment.stopCondition != null) {
                                            fragment.stopCondition!!.uppercase(Locale.getDefault())
                                        } else {
                                            null
                                        },
                                        commission = if ((fragment.commission == null) || (fragment.commission == 0.0)) {
                                            null
                                        } else {
                                            (fragment.commission ?: 0.0).toBigDecimal()
                                        },
                                        serviceFee = if ((fragment.serviceFee == null) || (fragment.serviceFee == 0.0)) {
                                            null
                                        } else {
                                            (fragment.serviceFee ?: 0.0).toBigDecimal()
                                        },
                                        stopPrice = if (!fragment.orderType.equals(
                                                "LIMIT",
                                                true
                                            )
                                        ) {
                                            (fragment.stopPrice ?: 0.0).toBigDecimal()
                                        } else {
                                            null
                                        },
                                        notionalValue = if (fragment.isSignalTrade && !fragment.isStopLimit) {
                                            fragment.signalPrice
                                        } else {
                                            null
                                        },
                                        signalId = fragment.viewModel?.signalsData?.signalId,
                                        isAutoConvert = if (!fragment.isStopLimit) {
                                            // Example: CFD_LEVERAGE, not stop-limit, with the view
                                            // model's isAutoConvert false sends false. Only a null
                                            // in the view model sends null on that path.
                                            if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                                                fragment.viewModel?.isAutoConvert
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        },
                                        analystId = fragment.viewModel?.signalsData?.analystId
                                    )
                                    // The stop-limit title is "Limit Buy" or "Stop Limit Buy".
                                    // Other limit orders get a summary showing unitsAmount,
                                    // amountWithFees and "Limit" or "Stop Limit".
                                    if (fragment.isStopLimit) {
                                        if (fragment.isLimitOrder()) {
                                            fragment.setActionTitle("Limit Buy")
                                        } else {
                                            fragment.setActionTitle("Stop Limit Buy")
                                        }
                                    } else {
                                        fragment.setOrderSummary(
                                            fragment.unitsAmount.toString(),
                                            fragment.amountWithFees.toString(),
                                            if (fragment.isLimitOrder()) {
                                                "Limit"
                                            } else {
                                                "Stop Limit"
                                            }
                                        )
                                    }
                                    request
                                }
                            // Amend dispatch uses the same condition as the other branches. The
                            // request is sent only when the fragment holds an amendOrderId.
                            if (fragment.isStopLimit || fragment.isStop) {
                                fragment.amendOrderId?.let {
                                    if (fragment.isSignalTrade) {
                                        fragment.viewModel?.amendLeverageBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    } else {
                                        fragment.viewModel?.amendBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    }
                                }
                            } else {
                                // New buy orders go to the leverage call for signal trades and to
                                // the plain call otherwise.
                                if (fragment.isSignalTrade) {
                                    fragment.viewModel?.buySellLeverageGlobalStocks(
                                        "buy",
                                        buySellGlobalStocksRequest
                                    )
                                } else {
                                    fragment.viewModel?.buySellGlobalStocks(
                                        "buy",
                                        buySellGlobalStocksRequest
                                    )
                                }
                            }
                        } else {
                            // The sell branch for all non-PALN stock types has no commission or
                            // serviceFee arguments in either request it builds.
                            val buySellGlobalStocksRequest =
                                if (!((fragment.orderType.equals("LIMIT", ignoreCase = true)) || (fragment.orderType.equals("STOP_LIMIT", ignoreCase = true)))) {
                                    if (fragment.isStop) {
                                        if (fragment.isMarketOrder()) {
                                            fragment.setActionTitle("Market Sell")
                                        } else {
                                            fragment.setActionTitle("Stop Sell")
                                        }
                                    } else {
                                        // As on the buy side, the label depends only on whether
                                        // isMarketOrder() is true.
                                        val orderType = if (fragment.isMarketOrder()) {
                                            "Market"
                                        } else {
                                            "Stop"
                                        }
                                        fragment.setOrderSummary(
                                            fragment.unitsAmount.toString(),
                                            fragment.amountWithFees.toString(),
                                            orderType
                                        )
                                    }
                                    // Quantity comes straight from unitsAmount rather than from a
                                    // calculate response. This is the only request in the method
                                    // built that way.
                                    GlobalStockBuyRequest(
                                        orderType = fragment.orderType,
                                        amount = fragment.amountWithFees.toBigDecimal(),
                                        price = fragment.buySellPrice.toBigDecimal(),
                                        quantity = fragment.unitsAmount,
                                        amendOrderId = if (fragment.isMarketOrder()) null else fragment.timeInForce,
                                        stockId = fragment.viewModel?.stockId.toLongOrZero(),
                                        stopCondition = if (fragment.isStop && fragment.stopCondition != null) {
                                            fragment.stopCondition!!.uppercase(Locale.getDefault())
                                        } else {
                                            null
                                        },
                                        stopPrice = if (fragment.isMarketOrder()) null else (fragment.stopPrice ?: 0.0).toBigDecimal(),
                                        notionalValue = if (fragment.isSignalTrade && !fragment.isStop) {
                                            fragment.signalPrice
                                        } else {
                                            null
                                        },
                                        signalId = fragment.viewModel?.signalsData?.signalId,
                                        isAutoConvert = if (!fragment.isStop) {
                                            if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                                                fragment.viewModel?.isAutoConvert
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        },
                                        analystId = fragment.viewModel?.signalsData?.analystId
                                    )
                                } else {
                                    // The sell limit request takes its quantity from
                                    // sellCalculateResponse and its price from limitPrice.
                                    // notionalValue and isAutoConvert are suppressed for
                                    // stop-limit orders.
                                    val request = GlobalStockBuyRequest(
                                        orderType = fragment.orderType,
                                        amount = fragment.amountWithFees.toBigDecimal(),
                                        price = fragment.limitPrice.toBigDecimal(),
                                        quantity = fragment.sellCalculateResponse!!.quantity,
                                        amendOrderId = if (fragment.isStopLimit) null else fragment.timeInForce,
                                        stockId = fragment.viewModel?.stockId.toLongOrZero(),
                                        stopCondition = if (fragment.isStopLimit && fragment.stopCondition != null) {
                                            fragment.stopCondition!!.uppercase(Locale.getDefault())
                                        } else {
                                            null
                                        },
                                        stopPrice = if (!fragment.orderType.equals(
                                                "LIMIT",
                                                true
                                            )
                                        ) {
                                            (fragment.stopPrice ?: 0.0).toBigDecimal()
                                        } else {
                                            null
                                        },
                                        notionalValue = if (fragment.isSignalTrade && !fragment.isStopLimit) {
                                            fragment.signalPrice
                                        } else {
                                            null
                                        },
                                        signalId = fragment.viewModel?.signalsData?.signalId,
                                        isAutoConvert = if (!fragment.isStopLimit) {
                                            if (fragment.viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
                                                fragment.viewModel?.isAutoConvert
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        },
                                        analystId = fragment.viewModel?.signalsData?.analystId
                                    )
                                    // Titles mirror the buy side with "Sell" wording. Other limit
                                    // orders get a summary showing "Limit" or "Stop Limit".
                                    if (fragment.isStopLimit) {
                                        if (fragment.isLimitOrder()) {
                                            fragment.setActionTitle("Limit Sell")
                                        } else {
                                            fragment.setActionTitle("Stop Limit Sell")
                                        }
                                    } else {
                                        fragment.setOrderSummary(
                                            fragment.unitsAmount.toString(),
                                            fragment.amountWithFees.toString(),
                                            if (fragment.isLimitOrder()) {
                                                "Limit"
                                            } else {
                                                "Stop Limit"
                                            }
                                        )
                                    }
                                    request
                                }

                            // An amend is sent only when amendOrderId is present. Signal trades
                            // use the leverage amend call.
                            if (fragment.isStopLimit || fragment.isStop) {
                                fragment.amendOrderId?.let {
                                    if (fragment.isSignalTrade) {
                                        fragment.viewModel?.amendLeverageBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    } else {
                                        fragment.viewModel?.amendBuySellGlobalStocks(
                                            buySellGlobalStocksRequest,
                                            it,
                                            fragment.isAutoConvertEnabled()
                                        )
                                    }
                                }
                            } else {
                                // A new sell order uses "sell" with the leverage call for signal
                                // trades and the plain call otherwise.
                                if (fragment.isSignalTrade) {
                                    fragment.viewModel?.buySellLeverageGlobalStocks(
                                        "sell",
                                        buySellGlobalStocksRequest
                                    )
                                } else {
                                    fragment.viewModel?.buySellGlobalStocks(
                                        "sell",
                                        buySellGlobalStocksRequest
                                    )
                                }
                            }
                        }
                    }
                    // This line runs once a request has been built on any path, including a stop
                    // edit skipped because amendOrderId was null. In this method only the terms
                    // rejection turns swiping back on, so re-enabling after a submission is left
                    // to other code.
                    fragment.binding!!.swipeLayout.isSwipeEnabled = false
                }
            }
        }
    }

    /**
     * Only the completion flag is cleared here. Swipe enablement, titles and summaries set during
     * completion are left as they are.
     */
    override fun onSwipeReset() {
        fragment.isSwipeComplete = false
    }
}
