package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.formatBigDecimal
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.roundToCents
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal
import java.util.HashMap
import kotlin.math.absoluteValue

@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(),
    GuideListener, GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    companion object {
        private const val MARKET_ORDER_KEY = "MARKET"
        private const val LIMIT_ORDER_KEY = "LIMIT"
        private const val STOP_KEY = "STOP"
        private const val STOP_LIMIT_KEY = "STOP_LIMIT"
        private const val FILL_BY_AMOUNT = "FILL_BY_AMOUNT"
    }

    private var stockDescription: GlobalStockDescriptionResponse? = null
    private var decimalPlaces = 0
    private var currencyCode: String? = null
    private var conversionRate: Double = 0.0
    private var buyingPower: Double = 0.0
    private var isAmendMode: Boolean = false
    private var amendableFields: GssAmendableFields? = null
    private var amendQuantity: Double = 0.0
    private var quantityTextWatcher: UserInputTextWatcher? = null

    private var quantity: Double = 0.0
    private var amount: Double = 0.0

    /**
     * Added to the available buying power only when the last input is being rounded.
     */
    private var amendSharesOffset: Double = 0.0
    private var hasPendingAmend: Boolean = false
    private var isAmendmentPending: Boolean = false
    private var lastPrice: Double = 0.0
    private var buyLeverageRate: Double = 0.0


    private lateinit var dialogHelper: GlobalStockBuySellDialogHelper

    private var viewModel: NewGlobalStockBuySellViewModel? = null
    private var binding: FragmentStockInputBinding? = null
    private var selectedOrderType: OrderTypesModel? = null
    private var dateX: String? = null
    private var stockSymbol: String? = null
    private var orderSource: String? = null
    /**
     * Compared against the keys above, case-sensitively except in updateTradingHoursView. Starts
     * as a market order.
     */
    private var orderType = MARKET_ORDER_KEY
    private var fillMode: String? = null

    private fun updateTradingHoursView() {
        // Trading hours apply only to LIMIT orders on PALN stocks that are not fractional lots.
        // Every other case hides both views, and each path still refreshes time in force.
        if (!orderType.equals(LIMIT_ORDER_KEY, ignoreCase = true) || viewModel?.stockType != GssStockType.PALN || viewModel?.isFractionalLot == true) {
            val stockInputBinding = binding!!
            hideView(stockInputBinding.tvTradingHours)
            hideView(stockInputBinding.tvTradingHoursValue)
            updateTimeInForceDropDown()
            return
        }

        val isPostMarketDisabled = stockDescription?.paln?.isPostMarketDisabled == true
        // Selection stays open when post-market is allowed, or while the market is closed even if
        // post-market is disabled.
        val isPostMarketEnabled = !isPostMarketDisabled || stockDescription?.isMarketOpen == false

        // When detached, the trading hours views are left untouched but time in force is still
        // refreshed.
        if (!isAdded) {
            updateTimeInForceDropDown()
            return
        }

        setVisibilityOnViews(View.VISIBLE, binding!!.tvTradingHours, binding!!.tvTradingHoursValue)

        // Calculate selection key (Include Pre Market special case)
        binding!!.tvTradingHoursValue.apply {
            // With post-market disabled, a stored INCLUDE_EXTENDED_HOURS is shown as
            // INCLUDE_PRE_MARKET. requestPriceCalculation sends the same key, so the label matches
            // the priced session.
            val selectionKey = if (isPostMarketDisabled) {
                if (viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) GssTradingHours.INCLUDE_PRE_MARKET.name else viewModel?.tradingHours?.name
            } else viewModel?.tradingHours?.name

            selectedOrderType?.tradingHoursOptions?.forEach { option ->
                if (option.value == selectionKey) tvDropDown.setText(option.displayName)
            }

            // With post-market disabled and the market open, the arrow is hidden and the click
            // listener cleared, so the shown value cannot change.
            if (isPostMarketEnabled) setOnClickListener { openTradingHoursSelection() } else hideArrow().also { setOnClickListener(null) }

            if (isAmendMode) disable()
        }

        updateTimeInForceDropDown()
    }

    private fun calculateRoundedAmount(isLastInput: Boolean, currentInputAmount: Double, isBuyLeverage: Boolean): Double {
        // The amend offset counts toward the available power only for the last input.
        val totalBuyingPower = if (isLastInput) getAvailableBuyingPower() + amendSharesOffset else getAvailableBuyingPower()
        val isCfd = isCfdLeverage()
        // Leverage applies only to CFD leverage orders and falls back to 1.0 when the view model
        // has none, so other types never scale the result.
        val leverage = if (isCfd) viewModel?.leverage ?: 1.0 else 1.0
        // Part of the input above the power already committed, taken at the chosen percentage and leverage
        val remainingPower = currentInputAmount - (if (isCfdLeverage()) conversionRate * leverage + totalBuyingPower else buyingPower + totalBuyingPower)
        val maxRate = if (isBuyLeverage) buyLeverageRate else lastPrice
        return roundToCents(maxRate * 0.01 * remainingPower * leverage, 1)
    }

    /**
     * A zero quantity, or a pending price amend, makes the quantity invalid.
     */
    private fun isQuantityValid(): Boolean = quantity != 0.0 && !hasPendingAmend

    private fun showFormattedToast(quantity: Double, format: String) {
        // Nothing is shown once the fragment has no activity. The format needs one placeholder for
        // the formatted quantity.
        val currentActivity = activity ?: return
        val decimalValue = BigDecimal.valueOf(quantity)
        val formattedAmount = decimalValue.formatBigDecimal()
        showCustomToast(100, currentActivity, format.format(formattedAmount))
    }

    /**
     * A zero amount, or a pending shares amend, makes the amount invalid.
     */
    private fun isAmountValid(): Boolean = amount != 0.0 && !isAmendmentPending

    private fun getStopLossErrorMessage(validSl: Double, slValue: Double): String {
        return when (orderType) {
            MARKET_ORDER_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_market_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            LIMIT_ORDER_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_limit_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            STOP_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_stop_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            // STOP_LIMIT reuses the LIMIT text. Both values are shown as absolute values, and an
            // unknown order type gives an empty message.
            STOP_LIMIT_KEY -> getString(R.string.stop_loss_doesnt_meet_valid_limit_desc).format(validSl.absoluteValue, slValue.absoluteValue)
            else -> ""
        }
    }

    private fun updateLeverageSelection(leverage: String?, isSelected: Boolean, isTypeA: Boolean) {
        viewModel?.isSignalOrder = isSelected
        resetForm()
        val stockInputBinding = binding!!
        // Pricing is dropped before the stock type and id change and resubscribed only after the
        // new stock is requested, so no quotes arrive for the old instrument.
        viewModel?.unsubscribeFromPricing()

        val colorGreen = ResourcesCompat.getColor(resources, R.color.primaryColor, null)
        val colorGrey = ResourcesCompat.getColor(resources, R.color.gray7E8, null)

        var stockID: Long = 0
        viewModel?.let { vm ->
            if (isSelected) {
                vm.stockType = GssStockType.CFD_LEVERAGE
                // A missing stock id becomes 0 through toLongOrZero and is still stored and
                // requested.
                stockID = stockDescription?.cfdLeverage?.stockId.toLongOrZero()
            } else {
                // Turning leverage off clears the multiplier and fractional lot. The type falls
                // back to PALN when the description offers it, otherwise to plain CFD.
                vm.leverage = null
                vm.isFractionalLot = false
                if (getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE || getStockType() == GssStockType.PALN) {
                    vm.stockType = GssStockType.PALN
                    stockID = stockDescription?.paln?.stockId.toLongOrZero()
                } else {
                    vm.stockType = GssStockType.CFD
                    stockID = stockDescription?.cfd?.stockId.toLongOrZero()
                }
            }
        }

        // Analytics report "None" for any type other than CFD_LEVERAGE.
        val leverageValue = if (viewModel?.stockType == GssStockType.CFD_LEVERAGE) {
            "${GlobalStockHelper.formatUnits(viewModel?.leverage)}X"
        } else "None"

        val params = HashMap<String, Any>()
        val bundle = Bundle()

        val isSignal = viewModel?.isSignalOrder.toBooleanOrFalse()
        params.put("leverage_multiplier", leverageValue)
        bundle.putString("leverage_multiplier", leverageValue)
        params.put("leverage_impression", isSignal)
        bundle.putBoolean("leverage_impression", isSignal)

        eventHelper.sendProductEvent(
            "buy_set_price",
            orderSource,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            params, bundle
        )

        viewModel?.stockId = stockID
        viewModel?.getSpecificGlobalStock(
            stockID,
            dateX.orEmpty(),
            selectedOrderType?.value.orEmpty(),
            true
        )
        viewModel?.subscribeToPricing()

        stockInputBinding.leverageSelection.apply {
            tvLeverageNone.setTextColor(if (isSelected) colorGrey else colorGreen)

            // A null label leaves both leverage texts unchanged; only colours update.
            leverage?.let {
                if (isTypeA) tvLeverageFirst.text = it
                else tvLeverageSecond.text = it
            }

            // Only the tapped slot turns green, and only while selected. "None" is green exactly
            // when nothing is selected.
            val useGreenA = isSelected && isTypeA
            val useGreenD = isSelected && !isTypeA
            tvLeverageFirst.setTextColor(if (useGreenA) colorGreen else colorGrey)
            tvLeverageSecond.setTextColor(if (useGreenD) colorGreen else colorGrey)
        }
    }


    private fun getTakeProfitErrorMessage(validTp: Double, mainPriceIndicator: Double): String = when (orderType) {
        MARKET_ORDER_KEY -> getString(R.string.take_profit_doesnt_meet_valid_market_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        LIMIT_ORDER_KEY -> getString(R.string.take_profit_doesnt_meet_valid_limit_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        STOP_KEY -> getString(R.string.take_profit_doesnt_meet_valid_stop_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        // STOP_LIMIT reuses the LIMIT text, and an unknown order type gives an empty message.
        STOP_LIMIT_KEY -> getString(R.string.take_profit_doesnt_meet_valid_limit_desc)
            .format(validTp.absoluteValue, mainPriceIndicator.absoluteValue)

        else -> ""
    }

    private fun requestPriceCalculation() {
        val stockType = viewModel?.stockType
        if (stockType != GssStockType.CFD_LEVERAGE && viewModel?.stockType != GssStockType.CFD) {
            val tradingHoursKey = when {
                stockDescription?.paln?.isPostMarketDisabled == true &&
                        viewModel?.tradingHours?.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name -> GssTradingHours.INCLUDE_PRE_MARKET.name
                else -> viewModel?.tradingHours?.name
            }
            if (isBuy()) {
                // In fill-by-amount mode the fractional quantity is sent as null and the lot
                // quantity goes in its place. Otherwise the lot quantity is 0.0.
                val isFillByAmount = fillMode == FILL_BY_AMOUNT
                viewModel?.calculateBuyPrice(
                    orderType,
                    getEnteredAmount(),
                    if (isFillByAmount) null
                    else getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                    viewModel?.stockId.toLongOrZero(),
                    currencyCode,
                    fillMode,
                    if (isFillByAmount) getLotQuantity() else 0.0,
                    if (getTargetPrice() != 0.0) getTargetPrice() else null,
                    if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                    tradingHoursKey,
                    if (hasPendingAmend) getPriceValue() else null,
                    if (isAmendmentPending) getSharesAmend() else null
                )
            } else {
                viewModel?.calculateSellPrice(
                    orderType,
                    getEnteredAmount(),
                    getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                    viewModel?.stockId.toLongOrZero(),
                    currencyCode,
                    fillMode,
                    0.0,
                    if (getTargetPrice() != 0.0) getTargetPrice() else null,
                    if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                    tradingHoursKey
                )
            }
        } else if (isBuy()) {
            // CFD and CFD leverage requests carry no fill mode, lot quantity or trading hours.
            viewModel?.calculateBuyPrice(
                orderType,
                getEnteredAmount(),
                getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                viewModel?.stockId.toLongOrZero(),
                currencyCode,
                null,
                null,
                if (getTargetPrice() != 0.0) getTargetPrice() else null,
                if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                null,
                if (hasPendingAmend) getPriceValue() else null,
                if (isAmendmentPending) getSharesAmend() else null
            )
        } else {
            viewModel?.calculateSellPrice(
                orderType,
                getEnteredAmount(),
                getFractionalLotQuantity().formatWithDecimals(decimalPlaces),
                viewModel?.stockId.toLongOrZero(),
                currencyCode,
                null,
                null,
                if (getTargetPrice() != 0.0) getTargetPrice() else null,
                if (isCfdLeverage()) viewModel?.leverage.toDoubleOrZero() else null,
                null
            )
        }
    }

}
