/*
 * Checks and submits limit, stop and stop-limit crypto orders, and handles the other buttons of
 * the order form: info dialogs, amount chips and the input-mode toggle. Each listener holds one
 * fragment and one action code, and every price, balance, cap and flag it uses is read from that
 * fragment when the click happens. For a place-order click, placeOrderClick first works out the
 * allowed price range, then runs an ordered chain of checks. The first check that fails shows a
 * dialog or toast, and only when all checks pass is placeBuyOrder or placeSellOrder called. After
 * the checks, an input analytics event is sent whatever their outcome.
 */
package app.crypto.buysell

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showCustomToast
import java.math.BigDecimal
import kotlin.math.ceil

/**
 * One instance is bound to one view. The action code fixed at construction picks the behaviour in
 * onClick, so the same class serves the submit button, the info icons, four chips and the mode
 * toggle.
 */
class CryptoBuySellLimitClickListener(
    val fragment: CryptoBuySellLimitFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * The view argument is ignored, and everything depends on action. Codes 0 to 8 have their own
     * branches. Any other code, including a negative one, falls into the else branch and toggles
     * the input mode just as 8 does.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Code 0 is the only path that validates and submits an order.
            0 -> placeOrderClick(fragment)
            // Code 1 shows a static explanation of the units available for sale, built from string
            // resources only.
            1 -> fragment.showSingleButtonDialog(
                fragment.getString(R.string.units_available_for_sale),
                fragment.getString(R.string.units_available_for_sale_desc),
                ""
            )
            // Code 2 explains the primary price field. Its text comes from the server's
            // order-types response and depends on the current order type. If the response or the
            // matching info block is null, nothing is shown.
            2 -> {
                val orderTypesResponse = fragment.buySellDataResponse?.cryptoOrderTypesResponse
                // A limit order uses limitPriceInfo and a stop order uses stopPriceInfo. Every
                // other type, including stop-limit, falls through to stopOrderPriceInfo.
                if (fragment.isLimitOrder()) {
                    orderTypesResponse?.limitPriceInfo?.let {
                        fragment.showSingleButtonDialog(it.title, it.description, fragment.getString(R.string.understood))
                    }
                } else if (fragment.isStopOrder) {
                    orderTypesResponse?.stopPriceInfo?.let {
                        fragment.showSingleButtonDialog(it.title, it.description, fragment.getString(R.string.understood))
                    }
                } else {
                    orderTypesResponse?.stopOrderPriceInfo?.let {
                        fragment.showSingleButtonDialog(it.title, it.description, fragment.getString(R.string.understood))
                    }
                }
            }
            // Code 3 explains the second price field, which is the limit price of a stop-limit
            // order.
            3 -> {
                fragment.buySellDataResponse?.cryptoOrderTypesResponse?.stopOrderLimitPriceInfo?.let {
                    fragment.showSingleButtonDialog(it.title, it.description, fragment.getString(R.string.understood))
                }
            }
            // Codes 4 to 7 map in order to chip indices 0 to 3.
            4 -> fragment.applyChip(0)
            5 -> fragment.applyChip(1)
            6 -> fragment.applyChip(2)
            7 -> fragment.applyChip(3)
            8 -> fragment.toggleInputMode()
            else -> fragment.toggleInputMode()
        }
    }

    /**
     * Does nothing when the fragment is not attached, so getString and the activity lookups below
     * never run on a detached fragment. Limit and stop-limit orders share one path with a
     * price-range check, and stop orders have their own shorter path without that check.
     */
    private fun placeOrderClick(fragment: CryptoBuySellLimitFragment) {
        if (fragment.isAdded) {
            // For stop-limit orders the first input is the stop price and the second input is the
            // limit price. For plain limit orders the first input is the limit price.
            if (fragment.isLimitOrder() || fragment.isStopLimitOrder) {
                val limitPrice = if (fragment.isLimitOrder()) {
                    fragment.parseRupiahInput()
                } else {
                    fragment.parseRupiahTwoInput()
                }
                // This number of decimals is used to round every price bound before the bound is
                // compared with a user price.
                val pricePrecision = fragment.pricePrecision

                // Looks up the multiplier pair of the order type whose value equals the fragment's
                // orderType. It is null when the fragment reports no order types or when no type
                // matches.
                val limitPriceRemoteMultiplier = if (fragment.hasOrderTypes()) {
                    fragment.buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!.firstOrNull { order ->
                        fragment.orderType == order.value
                    }?.limitPriceMultiplier
                } else null

                // Used when the remote multiplier is missing or zero
                val defaultUpDownMultiplier = 0.5

                // A zero from the server counts as missing, so the 0.5 default applies. Each side
                // falls back on its own, which means a server value of up 0.3 and down 0 gives up
                // 0.3 and down 0.5.
                val upMultiplier = if (limitPriceRemoteMultiplier != null) {
                    if (limitPriceRemoteMultiplier.up != 0.0) {
                        limitPriceRemoteMultiplier.up
                    } else defaultUpDownMultiplier
                } else defaultUpDownMultiplier

                val downMultiplier = if (limitPriceRemoteMultiplier != null) {
                    if (limitPriceRemoteMultiplier.down != 0.0) {
                        limitPriceRemoteMultiplier.down
                    } else defaultUpDownMultiplier
                } else defaultUpDownMultiplier

                // For a limit order the range is centred on the mid price, and for stop-limit it
                // is centred on the entered stop price. Example with the 0.5 defaults and a centre
                // of 100,000: the maximum is 150,000 and the minimum is 50,000.
                val maxRangeLimitPrice = if(fragment.isLimitOrder()) {
                    fragment.midPrice + (fragment.midPrice * upMultiplier)
                } else {
                    fragment.parseRupiahInput() + (fragment.parseRupiahInput() * upMultiplier)
                }
                val minRangeLimitPrice = if (fragment.isLimitOrder()) {
                    fragment.midPrice - (fragment.midPrice * downMultiplier)
                } else {
                    fragment.parseRupiahInput() - (fragment.parseRupiahInput() * downMultiplier)
                }
                when {
                    // Only buys are checked against the minimum, and that minimum is first rounded
                    // to pricePrecision. A buy limit of 49,999 against a minimum of 50,000 shows
                    // the dialog and logs a tracking event that includes the formatted minimum.
                    // The order is not placed.
                    fragment.isBuy && limitPrice < NumberFormatHelper.formatWithPrecision(minRangeLimitPrice, pricePrecision).toDouble() -> {
                        val title = fragment.getString(R.string.limit_price_below_price_range)
                        val desc = fragment.getString(R.string.limit_price_exceed_price_range_higher_desc)
                        fragment.showSingleButtonDialog(
                            title,
                            desc.format(fragment.getString(R.string.rupiah_balance_format)
                                .format(NumberFormatHelper.formatGroupedText(NumberFormatHelper.formatWithPrecision(minRangeLimitPrice, pricePrecision)))),
                            fragment.getString(R.string.edit_price_text)
                        )
                        fragment.trackOrderEvent(null, "${fragment.getString(R.string.min_limit_price_check)} ${fragment.getString(R.string.rupiah_balance_format).format(NumberFormatHelper.formatGroupedText(NumberFormatHelper.formatWithPrecision(minRangeLimitPrice, pricePrecision)))}")
                    }
                    // Only sells are checked against the maximum, and this maximum is compared
                    // without rounding. A maximum of exactly 0.0 (a zero centre price) skips the
                    // check.
                    !fragment.isBuy && limitPrice > maxRangeLimitPrice && maxRangeLimitPrice != 0.0 -> {
                        val title = fragment.getString(R.string.limit_price_exceed_price_range)
                        val desc = fragment.getString(R.string.limit_price_exceed_price_range_lower_desc)
                        fragment.showSingleButtonDialog(
                            title,
                            desc.format(fragment.getString(R.string.rupiah_balance_format)
                                .format(NumberFormatHelper.formatGroupedText(NumberFormatHelper.formatWithPrecision(maxRangeLimitPrice, pricePrecision)))),
                            fragment.getString(R.string.edit_price_text)
                        )
                        fragment.trackOrderEvent(null, "${fragment.getString(R.string.max_limit_price_check)} ${fragment.getString(R.string.rupiah_balance_format).format(NumberFormatHelper.formatGroupedText(NumberFormatHelper.formatWithPrecision(maxRangeLimitPrice, pricePrecision)))}")
                    }
                    else -> {
                        // Reaching this point means the price is inside the range for this side.
                        if (fragment.isBuy) {
                            // When isRupiahInput is true, the quantity field holds a decimal unit
                            // count. The cost is then rebuilt from the price, the units and the
                            // fee percentages. Otherwise the quantity field already holds the
                            // total amount, and that amount is used as it is.
                            val totalAmount = if (fragment.isRupiahInput) {
                                CryptoHelper.calculateTotalAmount(
                                    limitPrice,
                                    fragment.parseQuantityDecimal(),
                                    fragment.getTaxationFeePercentage3(),
                                    fragment.getTransactionFeePercentage3(),
                                    fragment.isTaxationFeeEnabled()
                                )
                            } else {
                                fragment.parseQuantityInput()
                            }
                            // amountIdr is the amount before fees, and it is rounded up to a whole
                            // rupiah. Example: 0.5 units at 1,000,001 gives 500,000.5, which
                            // becomes 500,001.
                            val amountIdr = if (fragment.isRupiahInput) {
                                ceil(fragment.parseQuantityDecimal() * limitPrice).toLong()
                            } else {
                                fragment.parseQuantityInput()
                            }
                            when {
                                // When an existing order is being amended and neither the unit
                                // quantity nor the limit price differs from the stored values,
                                // only a "no changes" toast is shown. Both values are compared as
                                // exact equality.
                                fragment.isLimitAmend && (fragment.parseQuantityDecimal() == fragment.previousQuantity && limitPrice == fragment.previousLimitPrice)-> {
                                    fragment.activity?.let {
                                        showCustomToast(100, it, fragment.getString(R.string.no_changes_made_yet))
                                    }
                                }
                                // A maxBuyAmount of 0 means no cap is enforced. The cap is tested
                                // against the fee-inclusive total, not amountIdr.
                                fragment.maxBuyAmount != 0L && totalAmount > fragment.maxBuyAmount -> {
                                    // The over-cap message appears as a dialog in unit-input mode
                                    // and as a toast in amount-input mode.
                                    if (fragment.isRupiahInput) {
                                        val title = fragment.getString(R.string.max_amount_per_order_reached)
                                        val desc = fragment.getString(R.string.max_amount_per_order_reached_desc)
                                        fragment.showSingleButtonDialog(
                                            title,
                                            desc.format(NumberFormatHelper.formatLongForLocale(fragment.maxBuyAmount)),
                                            fragment.getString(R.string.edit_price_text)
                                        )
                                    } else {
                                        fragment.activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                fragment.getString(R.string.maximum_buy_is) + " " + fragment.getString(R.string.rupiah_balance_format).format(
                                                    NumberFormatHelper.formatLongForLocale(fragment.maxBuyAmount)
                                                )
                                            )
                                        }
                                    }
                                }
                                // Applies to stop-limit buys only: the stop price may not be below
                                // the rounded sellPrice. This check comes before the balance
                                // check, so a bad stop price is reported even when funds are
                                // short.
                                fragment.isStopLimitOrder && fragment.parseRupiahInput() < NumberFormatHelper.formatWithPrecision(fragment.sellPrice, pricePrecision).toDouble() -> {
                                    fragment.showEditPriceDialog(
                                        fragment.getString(R.string.stop_price_lower_than_buy_price),
                                        fragment.getString(R.string.stop_price_lower_than_buy_price_desc)
                                    )

                                }
                                (if (fragment.isLimitAmend) {
                                    (fragment.totalCashBalance + fragment.lockedAmount.toLong())
                                } else {
                                    fragment.totalCashBalance
                                }) >= amountIdr -> {
                                    // When amending, the amount already locked by the order being
                                    // amended is added to the available cash. Example: balance
                                    // 100,000, amountIdr 99,500 and fee-inclusive total 100,300.
                                    // The outer check passes, this check fails, and the fees
                                    // variant of the dialog is shown.
                                    when {
                                        // The fee-inclusive total is compared against the same
                                        // balance as the step above. Passing the step
                                        // above but failing here shows the fees variant of the
                                        // insufficient-balance dialog.
                                        totalAmount > (if (fragment.isLimitAmend) (fragment.totalCashBalance + fragment.lockedAmount.toLong()) else fragment.totalCashBalance) -> {
                                            fragment.showInsufficientBalanceDialog(feeInsufficient = true)
                                        }
                                        // A limit buy priced above the rounded sellPrice is not
                                        // placed at once. The confirmation dialog takes over, and
                                        // what happens next depends on that dialog.
                                        fragment.isLimitOrder() && limitPrice > NumberFormatHelper.formatWithPrecision(fragment.sellPrice, pricePrecision).toDouble() -> {
                                            fragment.showConfirmationDialog(
                                                fragment.getString(R.string.limit_price_above_buy_price),
                                                fragment.getString(R.string.price_above_market_price_desc)
                                            )
                                            fragment.trackOrderEvent("Limit Price above Buy Price", null)
                                        }
                                        else -> {
                                            // All buy checks have passed at this point.
                                            fragment.placeBuyOrder()
                                        }
                                    }
                                }
                                else -> {
                                    // The cash, counting locked funds when amending, does not
                                    // cover even the amount before fees.
                                    fragment.showInsufficientBalanceDialog(feeInsufficient = false)
                                }
                            }
                        } else {
                            // The sell side mirrors the buy amounts, but here the check is against
                            // units held instead of cash.
                            val amountIdr = if (fragment.isRupiahInput) {
                                ceil(fragment.parseQuantityDecimal() * limitPrice).toLong()
                            } else {
                                fragment.parseQuantityInput()
                            }
                            // In amount-input mode the unit count is the entered amount divided by
                            // the limit price, rounded to the coin's precision. A zero price gives
                            // 0 units, so any non-negative balance passes the balance check below.
                            val totalUnit = if (fragment.isRupiahInput) {
                                fragment.parseQuantityDecimal()
                            } else {
                                if (limitPrice != 0.0) {
                                    NumberFormatHelper.formatWithRounding((fragment.parseQuantityInput() / limitPrice), fragment.precision, -1).toDouble()
                                } else {
                                    0.0
                                }
                            }
                            when {
                                // Same no-change rule for amended orders as on the buy side.
                                fragment.isLimitAmend && (fragment.parseQuantityDecimal() == fragment.previousQuantity && limitPrice == fragment.previousLimitPrice)-> {
                                    fragment.activity?.let {
                                        showCustomToast(100, it, fragment.getString(R.string.no_changes_made_yet))
                                    }
                                }
                                // A maxSellAmountIdr of 0 disables the cap. The cap is tested
                                // against the amount before fees.
                                fragment.maxSellAmountIdr != 0L && amountIdr > fragment.maxSellAmountIdr-> {
                                    fragment.activity?.let {
                                        showCustomToast(
                                            100,
                                            it,
                                            fragment.getString(R.string.maximum_sell_is) + " " + fragment.getString(R.string.rupiah_balance_format).format(
                                                NumberFormatHelper.formatLongForLocale(fragment.maxSellAmountIdr)
                                            )
                                        )
                                    }
                                }
                                // A stop-limit sell needs a non-zero stop price. This check runs
                                // before the stop price is compared with buyBackPrice.
                                fragment.isStopLimitOrder && fragment.parseRupiahInput() == 0.0 -> {
                                    fragment.activity?.let {
                                        showCustomToast(100, it, fragment.getString(R.string.input_stop_price_to_cont))
                                    }
                                }
                                // The stop price of a stop-limit sell may not exceed the rounded
                                // buyBackPrice.
                                fragment.isStopLimitOrder && fragment.parseRupiahInput() > NumberFormatHelper.formatWithPrecision(fragment.buyBackPrice, pricePrecision).toDouble() -> {
                                    fragment.showEditPriceDialog(
                                        fragment.getString(R.string.stop_price_higher_than_sell_price),
                                        fragment.getString(R.string.stop_price_higher_than_sell_price_desc)
                                    )
                                }
                                (if (fragment.isLimitAmend) {
                                    (fragment.cryptoBalance + fragment.lockedAmount)
                                } else {
                                    fragment.cryptoBalance
                                }) >= totalUnit -> {
                                    // A limit sell below the rounded buyBackPrice asks for
                                    // confirmation instead of placing the order. Stop-limit sells
                                    // skip this check and are placed directly.
                                    if (fragment.isLimitOrder() && limitPrice < NumberFormatHelper.formatWithPrecision(fragment.buyBackPrice, pricePrecision).toDouble()) {
                                        fragment.showConfirmationDialog(
                                            fragment.getString(R.string.limit_price_below_sell_price),
                                            fragment.getString(R.string.price_below_market_price_desc)
                                        )
                                        fragment.trackOrderEvent("Limit Price below Sell Price", null)
                                    } else {
                                        fragment.placeSellOrder()
                                    }
                                }
                                else -> {
                                    // The units held, counting locked units when amending, are
                                    // fewer than the units needed.
                                    fragment.showSingleButtonDialog(
                                        fragment.getString(R.string.insufficient_units),
                                        fragment.getString(R.string.insufficient_units_desc),
                                        fragment.getString(R.string.edit_price_text)
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (fragment.isStopOrder) {
                // A stop order has one price input. No range check applies, no amend checks apply,
                // and locked amounts are never added to balances.
                val stopPrice = fragment.parseRupiahInput()
                // The buy order of checks is: cap, then stop price below sellPrice, then cash,
                // then fees. The amounts are computed as in the limit branch but from the stop
                // price.
                if (fragment.isBuy) {
                    val totalAmount = if (fragment.isRupiahInput) {
                        CryptoHelper.calculateTotalAmount(
                            stopPrice,
                            fragment.parseQuantityDecimal(),
                            fragment.getTaxationFeePercentage3(),
                            fragment.getTransactionFeePercentage3(),
                            fragment.isTaxationFeeEnabled()
                        )
                    } else {
                        fragment.parseQuantityInput()
                    }
                    val amountIdr = if (fragment.isRupiahInput) {
                        ceil(fragment.parseQuantityDecimal() * stopPrice).toLong()
                    } else {
                        fragment.parseQuantityInput()
                    }
                    when {
                        // The buy cap is tested against the fee-inclusive total, and a cap of 0
                        // disables it.
                        fragment.maxBuyAmount != 0L && totalAmount > fragment.maxBuyAmount -> {
                            if (fragment.isRupiahInput) {
                                val title = fragment.getString(R.string.max_amount_per_order_reached)
                                val desc = fragment.getString(R.string.max_amount_per_order_reached_desc)
                                fragment.showSingleButtonDialog(
                                    title,
                                    desc.format(NumberFormatHelper.formatLongForLocale(fragment.maxBuyAmount)),
                                    fragment.getString(R.string.edit_price_text)
                                )
                            } else {
                                fragment.activity?.let {
                                    showCustomToast(
                                        100,
                                        it,
                                        fragment.getString(R.string.maximum_buy_is) + " " + fragment.getString(R.string.rupiah_balance_format).format(
                                            NumberFormatHelper.formatLongForLocale(fragment.maxBuyAmount)
                                        )
                                    )
                                }
                            }
                        }
                        // The stop price is compared with sellPrice rounded to pricePrecision. A
                        // stop price of 0 always fails here when the rounded sellPrice is
                        // positive.
                        stopPrice < NumberFormatHelper.formatWithPrecision(fragment.sellPrice, fragment.pricePrecision).toDouble() -> {
                            fragment.showEditPriceDialog(
                                fragment.getString(R.string.stop_price_lower_than_buy_price),
                                fragment.getString(R.string.stop_price_lower_than_buy_price_desc)
                            )
                        }
                        fragment.totalCashBalance >= amountIdr -> {
                            when {
                                // The amount before fees fits but the fee-inclusive total does
                                // not, so the fees variant of the dialog is shown.
                                totalAmount > fragment.totalCashBalance -> {
                                    fragment.showInsufficientBalanceDialog(feeInsufficient = true)
                                }
                                else -> {
                                    fragment.placeBuyOrder()
                                }
                            }
                        }
                        else -> {
                            fragment.showInsufficientBalanceDialog(feeInsufficient = false)
                        }
                    }
                } else {
                    // For sells the checks are, in order: cap, stop price above buyBackPrice,
                    // units held.
                    val amountIdr = if (fragment.isRupiahInput) {
                        ceil(fragment.parseQuantityDecimal() * stopPrice).toLong()
                    } else {
                        fragment.parseQuantityInput()
                    }
                    // Units are derived from the stop price in the same way the limit branch
                    // derives them. A zero stop price gives 0 units.
                    val totalUnit = if (fragment.isRupiahInput) {
                        fragment.parseQuantityDecimal()
                    } else {
                        if (stopPrice != 0.0) {
                            NumberFormatHelper.formatWithRounding((fragment.parseQuantityInput() / stopPrice), fragment.precision, -1).toDouble()
                        } else {
                            0.0
                        }
                    }
                    when {
                        // A sell cap of 0 is treated as no cap.
                        fragment.maxSellAmountIdr != 0L && amountIdr > fragment.maxSellAmountIdr -> {
                            fragment.activity?.let {
                                showCustomToast(
                                    100,
                                    it,
                                    fragment.getString(R.string.maximum_sell_is) + " " + fragment.getString(R.string.rupiah_balance_format).format(
                                        NumberFormatHelper.formatLongForLocale(fragment.maxSellAmountIdr)
                                    )
                                )
                            }
                        }
                        // The stop price may not exceed buyBackPrice rounded to pricePrecision.
                        stopPrice > NumberFormatHelper.formatWithPrecision(fragment.buyBackPrice, fragment.pricePrecision).toDouble() -> {
                            fragment.showEditPriceDialog(
                                fragment.getString(R.string.stop_price_higher_than_sell_price),
                                fragment.getString(R.string.stop_price_higher_than_sell_price_desc)
                            )
                        }
                        // Compares units held without adding any locked amount.
                        fragment.cryptoBalance >= totalUnit -> {
                            fragment.placeSellOrder()
                        }
                        else -> {
                            fragment.showSingleButtonDialog(
                                fragment.getString(R.string.insufficient_units),
                                fragment.getString(R.string.insufficient_units_desc),
                                fragment.getString(R.string.edit_price_text)
                            )
                        }
                    }
                }
            }
            // Report the entered order input to analytics
            val bundle = Bundle()
            // The same keys are written to both a Bundle and a map and are passed together to
            // trackProductEvent. This runs after every place-order click while the fragment is
            // attached, whether the order was placed, blocked or sent to confirmation.
            val events = HashMap<String, Any>()
            bundle.putString("advanced_order_type", fragment.orderType)
            // The labels are tied to the isRupiahInput flag as written here: true gives "buy in
            // qty" and false gives "buy in amount". Both containers use the same mapping, and the
            // label is used for sells too.
            bundle.putString("suborder_type", if(fragment.isRupiahInput) "buy in qty" else "buy in amount")
            events["advanced_order_type"] = fragment.orderType.toString()
            events["suborder_type"] = if (!fragment.isRupiahInput) "buy in amount" else "buy in qty"
            // limit_price is present only for limit and stop-limit orders. It reads the same input
            // that the checks above treat as the limit price.
            if(fragment.isLimitOrder() || fragment.isStopLimitOrder) {
                val tempLimitPrice = if(fragment.isLimitOrder()) BigDecimal.valueOf(fragment.parseRupiahInput()).toPlainString() else BigDecimal.valueOf(fragment.parseRupiahTwoInput()).toPlainString()
                bundle.putString("limit_price", tempLimitPrice)
                events["limit_price"] = tempLimitPrice
            }

            // stop_price is present only for stop and stop-limit orders, and it always comes from
            // the first price input. A stop-limit order therefore reports both keys.
            if(fragment.isStopOrder || fragment.isStopLimitOrder) {
                val tempStopPrice = BigDecimal.valueOf(fragment.parseRupiahInput()).toPlainString()
                bundle.putString("stop_price", tempStopPrice)
                events["stop_price"] = tempStopPrice
            }
            // In unit mode the parsed decimal is sent in plain notation, and in amount mode the
            // raw quantity text is sent.
            bundle.putString("quantity", if(fragment.isRupiahInput)BigDecimal.valueOf(fragment.parseQuantityDecimal()).toPlainString() else fragment.quantityText)
            events["quantity"] = if(fragment.isRupiahInput)BigDecimal.valueOf(fragment.parseQuantityDecimal()).toPlainString() else fragment.quantityText.toString()
            // total_amount is the fragment's estimate in unit mode and the parsed amount in amount
            // mode. The Bundle stores it as a string, while the map stores the amount-mode value
            // in its parsed, non-string form.
            bundle.putString("total_amount", if(fragment.isRupiahInput)fragment.estimatedAmount.toString() else fragment.parseQuantityInput().toString())
            events["total_amount"] = if(fragment.isRupiahInput)fragment.estimatedAmount.toString() else fragment.parseQuantityInput()
            // influencer_code is added to both containers only when the fragment has one.
            fragment.influencerCode?.let {
                events["influencer_code"] = it
                bundle.putString("influencer_code", it)
            }

            // The event name depends only on the buy or sell side, and the category is fixed to
            // "Crypto".
            fragment.eventHelper.trackProductEvent(if (fragment.isBuy) "buy_input" else "sell_input", fragment.cryptoCurrencyName, fragment.cryptoCurrency, "Crypto", null, events, bundle)
        }
    }
}
