package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.text.Editable
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.parseLocalizedDouble
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

/**
 * Collects the order input for a global stock. It either places a new order or amends the existing
 * order identified by amendOrderId.
 */
@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(),
    GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    var stockDescription: GlobalStockDescriptionResponse? = null
    var priceCalculation: GlobalStockPriceCalculateResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var buySellPrice = 0.0
    var amountWithFees: Double = 0.0
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var quantityDecimalPlaces: Int = 0
    var currencyCode: String? = null
    var timeInForceOptions: List<TimeInForceResponse>? = null
    var defaultTimeInForceDisplayValue: String? = null
    var pricePrecision: InputPricePrecision? = null
    var isAmendMode = false
    var amendOrderId: String? = null
    var amountTextWatcher: UserInputTextWatcher? = null
    var amendableFields: GssAmendableFields? = null
    var quantityTextWatcher: UserInputTextWatcher? = null
    var comparisonPrice: Double = 0.0
    var restrictFractionalQuantity = false
    var isFractionalRestrictionActive = false
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var binding: FragmentStockInputBinding? = null
    var lastBuyPrice: Double = 0.0
    var stockSymbol: String? = null
    var lastSellPrice: Double = 0.0
    var currencyCode1: String? = null
    var orderType: String = "MARKET"
    val fillByAmountDecimalPlaces: Int
    var defaultPriceDecimals: Int
    var alternatePriceDecimals: Int
    var fillMode: String
    val lowerLimit: Double

    fun submitOrder() {
        val amendRequest: GlobalStockAmendRequest?
        val buyRequest: GlobalStockBuyRequest?
        if (orderType.equals("LIMIT", true) ||
            orderType.equals("STOP_LIMIT", true)) {
            if (isAmendMode) {
                // Only fields flagged in amendableFields carry a value; every other field is sent
                // as null. The two removal flags are either true or null, never false.
                amendRequest = GlobalStockAmendRequest(
                    if (amendableFields?.stopLoss.toBooleanOrFalse() && getStopLossPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (amendableFields?.stopPrice.toBooleanOrFalse() &&
                        !orderType.equals("LIMIT", true))
                        BigDecimal.valueOf(getStopPrice()) else null,
                    if (amendableFields?.limitPrice.toBooleanOrFalse())
                        BigDecimal.valueOf(getLimitPrice()) else null,
                    if (isStopLossRemoved()) true else null,
                    if (isTakeProfitRemoved()) true else null,
                )
                buyRequest = null
            } else {
                // The adjustment applies only to new orders. Amend requests carry no trading hours
                // at all.
                var tradingHoursString = viewModel?.tradingHours?.name
                // With post-market disabled, extended hours fall back to pre-market
                val shouldAdjustTradingHours = stockDescription?.paln?.isPostMarketDisabled == true &&
                        tradingHoursString == GssTradingHours.INCLUDE_EXTENDED_HOURS.name

                if (shouldAdjustTradingHours) {
                    tradingHoursString = GssTradingHours.INCLUDE_PRE_MARKET.name
                }

                // Fields are positional. The limit price always goes in the price slot here, while
                // the market/stop branch sends buySellPrice there instead. The stop price is sent
                // only for STOP_LIMIT.
                buyRequest = GlobalStockBuyRequest(
                    orderType,
                    BigDecimal.valueOf(amountWithFees),
                    BigDecimal.valueOf(getLimitPrice()),
                    priceCalculation!!.quantity,
                    currencyCode,
                    viewModel?.stockId,
                    null,
                    fillMode,
                    if (getStopLossPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (getTakeProfitPrice() != 0.0 &&
                        viewModel?.tradingHours != GssTradingHours.INCLUDE_EXTENDED_HOURS)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (orderType.equals("LIMIT", true)) {
                        null
                    } else {
                        BigDecimal.valueOf(getStopPrice())
                    },
                    if (isCfdLeverage()) {
                        viewModel?.leverage
                    } else {
                        null
                    },
                    tradingHoursString,
                    viewModel?.signalsData?.signalId,
                    null,
                    viewModel?.signalsData?.analystId,
                )
                amendRequest = null
            }

            if (isAmendMode) {
                viewModel?.logAmendConfirmationEvent(
                    eventHelper,
                    if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy",
                    currencyCode1,
                    stockSymbol,
                    amendOrderId,
                )
            } else {
                viewModel?.logBuyConfirmationEvent(
                    getQuantity().toString(),
                    amountWithFees.toString(),
                    if (isPreMarket()) "pre_market" else if (isLimitOrder()) "Limit" else "Stop Limit",
                    currencyCode1,
                    stockSymbol,
                    getStopLossPrice(),
                    getTakeProfitPrice(),
                    currencyCode,
                    isBuy(),
                    buySellPrice,
                    getStopPrice(),
                    getLimitPrice(),
                )
            }
        } else {
            if (isAmendMode) {
                viewModel?.logAmendConfirmationEvent(
                    eventHelper,
                    if (isMarketOrder()) "Market Buy" else "Stop Buy",
                    currencyCode1,
                    stockSymbol,
                    amendOrderId,
                )
            } else {
                val eventOrderType = if (isMarketOrder()) {
                    if (isFillByAmount()) "Market in Amount" else "Market"
                } else {
                    if (isFillByAmount()) "Stop in Amount" else "Stop"
                }
                viewModel?.logBuyConfirmationEvent(
                    if (isFillByAmount()) priceCalculation?.quantity.toString() else getQuantity().toString(),
                    amountWithFees.toString(),
                    eventOrderType,
                    currencyCode1,
                    stockSymbol,
                    getStopLossPrice(),
                    getTakeProfitPrice(),
                    currencyCode,
                    isBuy(),
                    buySellPrice,
                    getStopPrice(),
                    getLimitPrice(),
                )
            }

            if (isAmendMode) {
                // The market/stop amend never sends a limit price and applies no trading-hours
                // check to stop-loss or take-profit.
                amendRequest = GlobalStockAmendRequest(
                    if (amendableFields?.stopLoss.toBooleanOrFalse() && getStopLossPrice() != 0.0)
                        BigDecimal.valueOf(getStopLossPrice()) else null,
                    if (amendableFields?.takeProfit.toBooleanOrFalse() && getTakeProfitPrice() != 0.0)
                        BigDecimal.valueOf(getTakeProfitPrice()) else null,
                    if (amendableFields?.stopPrice.toBooleanOrFalse() &&
                        !orderType.equals("MARKET", true))
                        BigDecimal.valueOf(getStopPrice()) else null,
                    null,
                    if (isStopLossRemoved()) true else null,
                    if (isTakeProfitRemoved()) true else null,
                )
                buyRequest = null
            } else {
                buyRequest = GlobalStockBuyRequest(
                    orderType,
                    BigDecimal.valueOf(amountWithFees),
                    BigDecimal.valueOf(buySellPrice),
                    priceCalculation!!.quantity,
                    if (isMarketOrder()) null else currencyCode,
                    viewModel?.stockId,
                    null,
                    fillMode,
                    if (getStopLossPrice() == 0.0)
                        null
                    else
                        BigDecimal.valueOf(getStopLossPrice()),
                    if (getTakeProfitPrice() == 0.0)
                        null
                    else
                        BigDecimal.valueOf(getTakeProfitPrice()),
                    if (isMarketOrder()) {
                        null
                    } else {
                        BigDecimal.valueOf(getStopPrice())
                    },
                    if (isCfdLeverage()) {
                        viewModel?.leverage
                    } else {
                        null
                    },
                    signal = viewModel?.signalsData?.signalId,
                    trendingSignal = null,
                    analyst = viewModel?.signalsData?.analystId,
                )
                amendRequest = null
            }
        }

        if (isAmendMode) {
            // An amend with no amendOrderId sends nothing, and no error is shown.
            amendOrderId?.let { orderId ->
                viewModel?.amendBuySellGlobalStocks(amendRequest, orderId, isBuy())
            }
        } else {
            viewModel?.buySellGlobalStocks("buy", buyRequest)
        }
    }

    /**
     * If the stop price can't be amended, it is not checked at all. A failed check returns false
     * even when no dialog can be shown.
     */
    fun validateStopPrice(): Boolean {
        if (isAmendMode && amendableFields?.stopPrice != true) return true

        val tickerPrice = if (isBuy()) {
            buyPrice
        } else {
            sellPrice
        }

        // A buy stop must be strictly above the ticker plus lowerLimit. For example, with buyPrice
        // 100 and lowerLimit 0.5, a stop of 100.5 is rejected and 100.51 passes.
        if (isBuy() && getStopPrice() <= tickerPrice + lowerLimit) {
            // The dialog is shown only while the fragment is attached and its activity is not
            // finishing.
            if (isAdded && activity?.isFinishing != true) {
                val description = getString(R.string.stop_price_below_market_price_desc)
                val hostActivity = activity ?: return false
                BaseSingleButtonBottomSheetDialog(
                    hostActivity,
                    getString(R.string.stop_price_below_market_price),
                    description,
                    getString(R.string.edit_price)
                ).show()
            }
            return false
        }
        // A sell stop must be strictly below the ticker minus lowerLimit. For example, with
        // sellPrice 100 and lowerLimit 0.5, a stop of 99.5 is rejected.
        if (!isBuy() && getStopPrice() >= tickerPrice - lowerLimit) {
            val description = getString(R.string.stop_price_above_market_price_desc)
            if (isAdded && activity?.isFinishing != true) {
                val hostActivity = activity ?: return false
                BaseSingleButtonBottomSheetDialog(
                    hostActivity,
                    getString(R.string.stop_price_above_market_price),
                    description,
                    getString(R.string.edit_price)
                ).show()
            }
            return false
        }
        return true
    }

    fun disableConfirmButton() {
        NumberFormatHelper.formatAmountForLocale(
            if (isBuy()) lastBuyPrice.toString() else lastSellPrice.toString()
        )
        // This throws if called after the view binding has been cleared.
        binding!!.apply {
            this.submitButton.isEnabled = false
            this.submitButton.isActivated = false
        }
    }

    fun adjustPriceByStep(input: CustomPlusMinusEditText, increment: Boolean) {
        val currentPrice = input.editText.text.toString().parseLocalizedDouble()
        // The step size is applied as a whole number, defaulting to 1
        val newPrice = if (increment) {
            // The step is truncated toward zero, so a step size of 2.5 moves the price by 2.
            currentPrice + (orderTypesResponse?.priceStepSize?.toLong() ?: 1L)
        } else {
            currentPrice - (orderTypesResponse?.priceStepSize?.toLong() ?: 1L)
        }
        val marketPrice = if (isBuy()) buyPrice else sellPrice
        // Decimal places depend on the current market price, so the same step can be formatted
        // differently as the price moves.
        val decimalPlaces = GlobalStockHelper.getPriceDecimalPlaces(
            defaultPriceDecimals,
            alternatePriceDecimals,
            pricePrecision?.limit.toIntOrZero(),
            marketPrice
        )
        input.editText.setText(formatDecimalString(formatWithDecimals(newPrice, decimalPlaces)))
    }

    fun showPriceRequiredMessage(s: Editable) {
        // These comparisons are case-sensitive, unlike the ignore-case checks in submitOrder.
        val priceString = if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            getString(R.string.please_enter_limit_price_first)
        } else {
            getString(R.string.please_enter_stop_price_first)
        }

        // The hint appears only while no reference price is set and the field has some text.
        if ((comparisonPrice == 0.0) && s.toString().isNotEmpty()) {
            activity?.let {
                getCustomSnackbar(
                    it,
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    priceString)
            }
        }
    }

    override fun onGuideDismissed() {}

    fun enableConfirmButton() {
        // Stop-loss and take-profit errors are hidden before the button is re-enabled.
        binding!!.apply {
            hideStopLossTakeProfitErrors()
            this.submitButton.isEnabled = true
            this.submitButton.isActivated = true
        }
    }

    fun adjustQuantityByStep(increment: Boolean) {
        val editText = binding!!.quantityInput.editText
        val currentQuantity = NumberFormatHelper.parseLocalizedDouble(editText.text.toString())
        // Limit orders drop to whole units unless they are unrestricted and good till market close
        val decimalPlaces = if (orderType == "LIMIT") {
            // && binds tighter than ||, so any time-in-force other than GOOD_TILL_MARKET_CLOSE
            // forces whole units on its own, regardless of the restriction flags.
            if (restrictFractionalQuantity && isFractionalRestrictionActive ||
                currencyCode != "GOOD_TILL_MARKET_CLOSE") 0 else quantityDecimalPlaces
        } else {
            quantityDecimalPlaces
        }
        val newQuantity = if (increment) {
            // The quantity step is cut to an Int, so a fractional step size loses its fraction.
            currentQuantity + (orderTypesResponse?.quantityStepSize?.toInt() ?: 1)
        } else {
            currentQuantity - (orderTypesResponse?.quantityStepSize?.toInt() ?: 1)
        }
        // Fill-by-amount uses its own precision for every order type and ignores the whole-unit
        // rule above.
        if (fillMode == "FILL_BY_AMOUNT") {
            editText.setText(formatDecimalString(formatWithDecimals(newQuantity, fillByAmountDecimalPlaces)))
        } else {
            editText.setText(formatDecimalString(formatWithDecimals(newQuantity, decimalPlaces)))
        }
    }

    fun getStockType(): GssStockType {
        // Only these four exact combinations of cfd, paln and cfdLeverage are recognised. Any
        // other combination, including all three null, falls back to PALN.
        if (stockDescription?.cfd != null && stockDescription?.paln == null && stockDescription?.cfdLeverage == null) {
            return GssStockType.CFD
        } else if (stockDescription?.paln != null && stockDescription?.cfd == null && stockDescription?.cfdLeverage == null) {
            return GssStockType.PALN
        } else if (stockDescription?.cfdLeverage != null && stockDescription?.paln == null && stockDescription?.cfd == null) {
            return GssStockType.CFD_LEVERAGE
        } else if (stockDescription?.cfdLeverage != null && stockDescription?.paln != null && stockDescription?.cfd == null) {
            return GssStockType.PALN_AND_CFD_LEVERAGE
        }
        return GssStockType.PALN
    }

    fun onTimeInForceChanged(timeInForce: String) {
        // Changing time in force always resets trading hours to regular, and the dropdown label is
        // set to match below.
        viewModel?.tradingHours = GssTradingHours.REGULAR_HOURS
        currencyCode = timeInForce
        // If no option's tag matches, the previous display value is kept.
        timeInForceOptions?.forEach {
            if (it.tag == timeInForce) {
                defaultTimeInForceDisplayValue = it.displayValue
            }
        }
        // Stop-loss and take-profit inputs are cleared, and the new state is stored before
        // refreshInputState so the refresh reads the updated values.
        clearStopLossTakeProfitInputs()
        updateTimeInForceText()
        binding!!.apply {
            this.unitDropDown.tvDropDown.text = getString(R.string.regular_hours)
        }
        refreshInputState()
    }
}
