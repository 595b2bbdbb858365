package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Input screen for buying and selling a global stock. It holds the entered order state in mutable
 * fields and checks it in submitOrder4 before handing off to submitOrder3 or a fallback. It also
 * receives callbacks from the order-type list, the confirmation list and the dialog helper.
 */
@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {
    var stockDescription: GlobalStockDescriptionResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var binding: FragmentStockInputBinding? = null
    var stockSymbol: String? = null
    var currencyCode2: String? = null
    /**
     * The default is "MARKET". submitOrder4 recognises only "MARKET", "STOP", "LIMIT" and
     * "STOP_LIMIT", and does nothing for any other value.
     */
    var orderType = "MARKET"
    val decimalPlaces2 = 0
    val lazyDelegate = lazy {}
    var maxMarketSellShares = 0.0
    var maxLimitSellShares = 0.0
    var minShareQuantity = 0.0
    var minSellAmount = 0.0
    var maxBuyAmount = 0.0
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var availableBalance : Double = 0.0
    var netAmount: Double = 0.0
    var isAmendMode: Boolean = false
    var quantityTextWatcher: UserInputTextWatcher? = null
    /**
     * "FILL_BY_QUANTITY" means the user entered a share count. Any other value, including null, is
     * treated as an amount entry in submitOrder4.
     */
    var fillMode: String? = null
    var isAmendMode2: Boolean = false
    /**
     * Added to the held balance in amend mode before the sell-side balance checks, so the quantity
     * is compared against getAccountBalance() + amendSharesOffset.
     */
    var amendSharesOffset: Double = 0.0
    var dialogHelper: GlobalStockBuySellDialogHelper? = null
    var detailMode = false

    /**
     * Validates the current input for the selected order type and stock type, then submits or
     * shows a message explaining the first failed rule. Each failure either returns early or ends
     * the branch, so at most one message appears per tap. The event calls (placeOrderWithDefaults,
     * trackBuySellEvent, logAmendReviewClicked) run before the validation in each branch, so they
     * fire even when validation then rejects the input.
     */
    fun submitOrder4() {
        if (orderType == "MARKET" || orderType == "STOP") {
            when(viewModel?.stockType){
                GssStockType.STOCK -> {
                    // The stop price is checked only while feeInput is shown. When it is hidden,
                    // the stop-price rule is skipped entirely.
                    if(!binding!!.feeInput.isVisible || validateStopPrice()) {
                        if (isBuy()) {
                            val totalAmount: Double
                            if (fillMode == "FILL_BY_QUANTITY") {
                                totalAmount = computeTotalWithFee(isBuySide = false)
                                // In amend mode only the amend review is logged, and
                                // placeOrderWithDefaults is not called for this buy.
                                if (isAmendMode2) {
                                    logAmendReviewClicked(
                                        getFractionalLotQuantity(), totalAmount, buyPrice,
                                        if (isMarketOrder()) "Market Buy" else "Stop Buy"
                                    )
                                } else {
                                    viewModel?.placeOrderWithDefaults(
                                        fractionQty = getFractionalLotQuantity(),
                                        totalAmount = totalAmount,
                                        buyPrice = buyPrice.toString(),
                                        orderType = if (isMarketOrder()) "Market" else "Stop",
                                        currency = currencyCode2 ?: "",
                                        symbol = stockSymbol ?: "",
                                        isBuyOrder = isBuy(),
                                        enteredAmount = getEnteredAmount(),
                                        enteredQuantity = getSellAmount(),
                                        supportedFractionUnits = getPriceValue(),
                                        totalFees = getTotalFees()
                                    )
                                }
                            } else {
                                // AMOUNT
                                totalAmount = getLotQuantity()
                                viewModel?.trackBuySellEvent(
                                    fractionQty = 0.0,
                                    totalAmount = getLotQuantity(),
                                    sellPrice = if (!isBuy()) sellPrice.toString() else "",
                                    buyPrice = if (isBuy()) buyPrice.toString() else "",
                                    orderType = "Market in Amount",
                                    currency = currencyCode2 ?: "",
                                    symbol = stockSymbol ?: "",
                                    isBuyOrder = isBuy(),
                                    enteredAmount = getEnteredAmount(),
                                    enteredQuantity = getSellAmount(),
                                    supportedFractionUnits = getPriceValue(),
                                    totalFees = getTotalFees()
                                )
                            }

                            // The fill-mode check runs only after the shared input and
                            // minimum-amount checks pass.
                            if (validateInputs() && validateMinAmount(amount = totalAmount)) {
                                if (fillMode == "FILL_BY_QUANTITY") {
                                    if (!validateQuantity(isBuyOrder = false)) return
                                } else {
                                    // The fee term is derived from availableBalance and buyPrice /
                                    // availableBalance. safeDivide guards the case where
                                    // availableBalance is 0.
                                    val perShareFee = GlobalStockHelper.calculateNetFee(
                                        availableBalance,
                                        safeDivide(buyPrice, availableBalance),
                                        stockDescription?.paln?.transactionFeeDistribution
                                    )
                                    // The amount rules below are checked in order: empty, above
                                    // maxBuyAmount, then below availableBalance plus fee. The
                                    // first one that fails shows its toast and returns.
                                    val isAmountEmpty = getLotQuantity() == 0.0
                                    val isAmountMoreThanMaxBuyAmount = getLotQuantity() > maxBuyAmount
                                    // The amount must reach availableBalance + perShareFee. For
                                    // example, with 10 and 0.5, an amount of 10.4 is rejected and
                                    // 10.5 passes.
                                    val isAmountLessThanBalance =
                                        getLotQuantity() < (availableBalance + perShareFee)

                                    if (isAmountEmpty) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                getString(R.string.please_add_amount_to_continue_text)
                                            )
                                        }
                                        return
                                    } else if (isAmountMoreThanMaxBuyAmount) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                getString(
                                                    R.string.maximum_buy_amount_is,
                                                    getString(
                                                        R.string.usd_balance_format,
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            maxBuyAmount.toBigDecimal()
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        return
                                    } else if (isAmountLessThanBalance) {
                                        activity?.let {
                                            showCustomToast(
                                                100,
                                                it,
                                                String.format(
                                                    getString(R.string.minimum_total_amount),
                                                    getString(
                                                        R.string.usd_balance_format,
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            (availableBalance + perShareFee).toBigDecimal()
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                        return
                                    }
                                }
                                // An amend with no changed fields is not submitted. The user is
                                // told nothing changed instead.
                                if (isAmendMode2 && !hasAmendedFields()) {
                                    activity?.let {
                                        showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                    }
                                } else {
                                    submitOrder3()
                                }
                            }
                        } else if (!isBuy()) {
                            val sellLeverage = safeDivide(
                                if (isMarketOrder()) sellPrice else getSellAmount(),
                                minSellAmount
                            )
                            val charge = GlobalStockHelper.calculateTotalFees(minSellAmount, sellLeverage, stockDescription?.paln?.transactionFeeDistribution)
                            // In amend mode the sell side logs the amend review, and it also calls
                            // placeOrderWithDefaults below, because there is no else here.
                            if(isAmendMode2){
                                logAmendReviewClicked(
                                    getFractionalLotQuantity(), netAmount, sellPrice,
                                    if (isMarketOrder()) "Market Sell" else "Stop Sell"
                                )
                            }
                            viewModel?.placeOrderWithDefaults(
                                fractionQty = getFractionalLotQuantity(),
                                totalAmount = netAmount,
                                sellPrice = sellPrice.toString(),
                                orderType = if (isMarketOrder()) "Market" else "Stop",
                                currency = currencyCode2 ?: "",
                                symbol = stockSymbol ?: "",
                                isBuyOrder = isBuy(),
                                enteredAmount = getEnteredAmount(),
                                enteredQuantity = getSellAmount(),
                                supportedFractionUnits = getPriceValue(),
                                totalFees = getTotalFees()
                            )
                            // A zero quantity is caught before the amend, balance and limit
                            // checks.
                            if (getFractionalLotQuantity() == 0.0) {
                                activity?.let {
                                    Toast.makeText(
                                        it,
                                        getString(R.string.please_add_amount_to_continue_text),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (isAmendMode2 && !hasAmendedFields()) {
                                activity?.let {
                                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                }
                            } else {
                                // In amend mode, shares reflected by amendSharesOffset count as
                                // available. For example, a balance of 2 with an offset of 3
                                // allows selling up to 5.
                                val tempBalance = if (isAmendMode2) getAccountBalance() + amendSharesOffset else getAccountBalance()
                                // Selling more than the available shares goes to the
                                // insufficient-shares dialog rather than a toast.
                                if (tempBalance >= getFractionalLotQuantity()) {
                                    // The minimum-amount check uses the net amount of the sale,
                                    // not the gross amount.
                                    val minTransactionResult =
                                        validateMinAmount(calculateNetAmount(isBuySide = false))
                                    if (minTransactionResult) {
                                        if (getFractionalLotQuantity() > maxMarketSellShares) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    String.format(
                                                        getString(R.string.max_share_per_transaction),
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            maxMarketSellShares.toBigDecimal()
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else if (getFractionalLotQuantity() < minShareQuantity) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    String.format(
                                                        getString(R.string.min_share_quantity),
                                                        NumberFormatHelper.formatBigDecimalAmount(
                                                            minShareQuantity.toBigDecimal()
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else if (getAccountBalance() - getFractionalLotQuantity() > minShareQuantity || getAccountBalance() - getFractionalLotQuantity() == 0.0) {
                                            submitOrder3()
                                        } else if (orderType.equals("STOP", true)) {
                                            submitOrder3()
                                        } else {
                                            // Guards against building a dialog after the fragment
                                            // is detached or the activity is closing.
                                            if (!isAdded || (activity?.isFinishing == true)) {
                                                return
                                            }
                                            activity?.let {
                                                BaseTwoButtonBottomSheetDialog(
                                                    it,
                                                    getString(R.string.minimum_sell_text),
                                                    getString(
                                                        R.string.minimum_sell_paln_desc,
                                                        getString(
                                                            R.string.usd_balance_format,
                                                            minSellAmount.toString()
                                                        )
                                                    ),
                                                    getString(R.string.not_now),
                                                    getString(R.string.sell_all),
                                                ).apply {
                                                    findViewById<View?>(R.id.first_btn)?.setOnClickListener {
                                                        dismiss()
                                                    }
                                                    // "Sell all" dismisses the dialog and submits with
                                                    // the quantity already entered. It does not change
                                                    // the quantity.
                                                    findViewById<View?>(R.id.second_btn)?.setOnClickListener {
                                                        dismiss()
                                                        submitOrder3()
                                                    }
                                                    show()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    dialogHelper?.showInsufficientSharesDialog()
                                }
                            }
                        }
                    }
                }
                else -> {
                    // This branch covers every stock type other than STOCK. While the
                    // "limit_intraday_sell_dialog" flag is false, a fractional-lot CFD_LEVERAGE
                    // sell that is not a market order gets the intraday popup instead of being
                    // submitted. Within this outer branch, that means a STOP order.
                    if (viewModel?.stockType == GssStockType.CFD_LEVERAGE &&
                        !sharedPreferenceHelper.flags.getBoolean("limit_intraday_sell_dialog")) {
                        if (viewModel?.isFractionalLot == true && !isBuy() && orderType != "MARKET") {
                            showIntradaySellPopup()
                            return
                        }
                    }
                    // Market and stop orders for non-STOCK types skip all the checks above and go
                    // to submitOrder3Fallback.
                    submitOrder3Fallback()
                }
            }
        } else if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            // Limit and stop-limit orders need both a quantity and a price. If either is 0.0, the
            // toast at the end of this branch is shown.
            when(viewModel?.stockType){
                GssStockType.STOCK -> {
                    // Limit and stop limit orders
                    if (getFractionalLotQuantity() != 0.0 && getEnteredAmount() != 0.0) {
                        // validateOrderInput runs only while quantityInput is shown.
                        if (!binding!!.quantityInput.isVisible || validateOrderInput()) {
                            // isAmendMode is reset on every limit-order attempt that gets past the
                            // input check, whether or not it is later submitted.
                            isAmendMode = false
                            if ((!binding!!.feeInput.isVisible || validateStopPrice()) && validateInputs()) {
                                if (isBuy()) {
                                    // The gross value is quantity times price. For example, 2
                                    // shares at 150 give 300 before the fee estimate.
                                    val totalamount = estimateTotalWithFee(getFractionalLotQuantity() * getEnteredAmount(), isBuySide = false)
                                    if (isAmendMode2) {
                                        logAmendReviewClicked(
                                            getFractionalLotQuantity(), totalamount, getEnteredAmount(),
                                            if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                                        )
                                    } else {
                                        viewModel?.placeOrderWithDefaults(
                                            fractionQty = getFractionalLotQuantity(),
                                            totalAmount = totalamount,
                                            buyPrice = buyPrice.toString(),
                                            orderType = if (isExtendedHours()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                                            currency = currencyCode2 ?: "",
                                            symbol = stockSymbol ?: "",
                                            isBuyOrder = isBuy(),
                                            enteredAmount = getEnteredAmount(),
                                            enteredQuantity = getSellAmount(),
                                            supportedFractionUnits = getPriceValue(),
                                            totalFees = getTotalFees()
                                        )
                                    }
                                    if (isAmendMode2 && !hasAmendedFields()) {
                                        activity?.let {
                                            showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                        }
                                    } else if (validateMinAmount(amount = totalamount) && validateQuantity(isBuyOrder = true)) {
                                        // A minimumLimitPrice of 0.0 means there is no lower
                                        // bound. orderTypesResponse must be set: if it is null,
                                        // the first comparison is true and the !! throws.
                                        if (orderTypesResponse?.minimumLimitPrice != 0.0 && getEnteredAmount() < orderTypesResponse?.minimumLimitPrice!!) {
                                            activity?.let {
                                                Toast.makeText(
                                                    it,
                                                    getString(R.string.min_limit_price_check) + " " + String.format(
                                                        getString(R.string.usd_balance_format),
                                                        NumberFormatHelper.formatAmountForLocale(
                                                            NumberFormatHelper.formatWithPrecision(
                                                                orderTypesResponse!!.minimumLimitPrice,
                                                                decimalPlaces2
                                                            )
                                                        )
                                                    ),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            // The price is checked against the lower bound before
                                            // the upper bound. Only one of the two messages can
                                            // appear.
                                            return
                                        } else {
                                            // A maximumLimitPrice of 0.0 means there is no upper
                                            // bound. The same non-null requirement on
                                            // orderTypesResponse applies.
                                            if (orderTypesResponse?.maximumLimitPrice != 0.0 && getEnteredAmount() > orderTypesResponse?.maximumLimitPrice!!) {
                                                activity?.let {
                                                    Toast.makeText(
                                                        it,
                                                        getString(R.string.max_limit_price_check) + " " + String.format(
                                                            getString(R.string.usd_balance_format),
                                                            NumberFormatHelper.formatAmountForLocale(
                                                                NumberFormatHelper.formatWithPrecision(
                                                                    orderTypesResponse!!.maximumLimitPrice,
                                                                    decimalPlaces2
                                                                )
                                                            )
                                                        ),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                submitOrder3()
                                            }
                                        }
                                    }
                                } else {
                                    // Limit and StopSell

                                    if(isAmendMode2){
                                        logAmendReviewClicked(
                                            getFractionalLotQuantity(), netAmount, getEnteredAmount(),
                                            if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                                        )
                                    }else {
                                        viewModel?.placeOrderWithDefaults(
                                            fractionQty = getFractionalLotQuantity(),
                                            totalAmount = netAmount,
                                            sellPrice = sellPrice.toString(),
                                            orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                                            currency = currencyCode2 ?: "",
                                            symbol = stockSymbol ?: "",
                                            isBuyOrder = isBuy(),
                                            enteredAmount = getEnteredAmount(),
                                            enteredQuantity = getSellAmount(),
                                            supportedFractionUnits = getPriceValue(),
                                            totalFees = getTotalFees()
                                        )
                                    }

                                    if (isAmendMode2 && !hasAmendedFields()) {
                                        activity?.let {
                                            showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                                        }
                                    } else {
                                        // The net amount of a limit sell is estimated from
                                        // quantity times the entered price. For example, 3 shares
                                        // at 20 give 60 before fees are removed.
                                        val minTransactionResult = validateMinAmount(
                                            estimateNetAmount(
                                                (getFractionalLotQuantity() * getEnteredAmount()),
                                                isBuySide = false
                                            )
                                        )

                                        if (minTransactionResult) {
                                            // The amendSharesOffset allowance works the same way
                                            // as for market and stop sells.
                                            val tempBalance = if (!isAmendMode2) getAccountBalance() else (getAccountBalance() + amendSharesOffset)
                                            if (tempBalance >= getFractionalLotQuantity()) {
                                                // Limit sells use maxLimitSellShares instead of
                                                // maxMarketSellShares. They have no remaining-shares
                                                // or minShareQuantity rule.
                                                if (getFractionalLotQuantity() > maxLimitSellShares) {
                                                    activity?.let {
                                                        Toast.makeText(
                                                            it,
                                                            String.format(
                                                                getString(R.string.max_share_per_transaction),
                                                                NumberFormatHelper.formatBigDecimalAmount(
                                                                    maxLimitSellShares.toBigDecimal()
                                                                )
                                                            ),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                } else {
                                                    // This uses the same price-bound rules as the limit
                                                    // buy: 0.0 disables a bound, and orderTypesResponse
                                                    // must be non-null.
                                                    if (orderTypesResponse?.minimumLimitPrice != 0.0 && getEnteredAmount() < orderTypesResponse?.minimumLimitPrice!!) {
                                                        activity?.let {
                                                            Toast.makeText(
                                                                it,
                                                                getString(R.string.min_limit_price_check) + " " + String.format(
                                                                    getString(R.string.usd_balance_format),
                                                                    (NumberFormatHelper.formatAmountForLocale(
                                                                        NumberFormatHelper.formatWithPrecision(
                                                                            orderTypesResponse!!.minimumLimitPrice,
                                                                            decimalPlaces2
                                                                        )
                                                                    ))
                                                                ),
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                        return
                                                    } else {
                                                        if (orderTypesResponse?.maximumLimitPrice != 0.0 && getEnteredAmount() > orderTypesResponse?.maximumLimitPrice!!) {
                                                            activity?.let {
                                                                Toast.makeText(
                                                                    it,
                                                                    getString(R.string.max_limit_price_check) + " " + String.format(
                                                                        getString(R.string.usd_balance_format),
                                                                        (NumberFormatHelper.formatAmountForLocale(
                                                                            NumberFormatHelper.formatWithPrecision(
                                                                                orderTypesResponse!!.maximumLimitPrice,
                                                                                decimalPlaces2
                                                                            )
                                                                        ))
                                                                    ),
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        } else {
                                                            submitOrder3()
                                                        }
                                                    }
                                                }
                                            } else {
                                                // detailMode is cleared before the
                                                // insufficient-shares dialog is shown.
                                                detailMode = false
                                                dialogHelper?.showInsufficientSharesDialog()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        activity?.let {
                            showCustomToast(
                                100,
                                it,
                                getString(R.string.please_add_quantity_and_amount_to_continue_text)
                            )
                        }
                    }
                }
                else -> {
                    // This uses the same intraday popup rule as the market and stop fallback. Here
                    // it covers LIMIT and STOP_LIMIT, because neither is "MARKET".
                    if (viewModel?.stockType == GssStockType.CFD_LEVERAGE &&
                        !sharedPreferenceHelper.flags.getBoolean("limit_intraday_sell_dialog")) {
                        if (viewModel?.isFractionalLot == true && !isBuy() && orderType != "MARKET") {
                            showIntradaySellPopup()
                            return
                        }
                    }
                    // Limit and stop-limit orders for non-STOCK types skip all local checks and go
                    // to submitLimitOrderFallback.
                    submitLimitOrderFallback()
                }
            }
        }
    }

}
