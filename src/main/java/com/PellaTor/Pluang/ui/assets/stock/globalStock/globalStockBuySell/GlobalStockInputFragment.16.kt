package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

/**
 * Holds the limits, fees and time-in-force defaults for the selected order type, which
 * refreshOrderState recomputes.
 */
@Instrumented
class GlobalStockInputFragment :
    BaseAndroidFragment(),
    GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    var binding: FragmentStockInputBinding? = null

    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null

    var currencyCode: String? = null
    /**
     * Must match one of the exact strings checked in refreshOrderState.
     */
    var orderType = "MARKET"
    var timeInForceOptions: List<TimeInForceResponse>? = null
    var selectedOrderType: OrderTypesModel? = null
    var availableBalance = 0.0
    var maxBuyQuantity = 0.0

    var maxLimitBuyQuantity = 0.0
    var maxSellQuantity = 0.0

    var maxLimitSellQuantity = 0.0
    var minSellAmount = 0.0
    var dummyMinimumTransactionFee = 0.0
    var maxBuyAmount = 0.0
    var feePercent = 0.0
    var amountPercent = 0.0
    var lastBuyPrice = 0.0
    var lastSellPrice = 0.0
    var leverageMargin = 0.0
    var minBuyAmount = 0.0
    var leverage = 0.0
    var netAmount = 0.0
    var minPlanBuyAmount = 0.0
    var minPlanSellAmount = 0.0

    var defaultTimeInForceDisplayValue: String? = null




    fun refreshOrderState() {
        // Throws if called while binding is null.
        with(binding!!) {
            dropDown.tvDropDown.text = selectedOrderType?.name ?: ""
            val transactionLimits = orderTypesResponse?.transactionLimits
            val bufferPercent = stockDescription?.paln?.bufferBalancePercent
            // The leverage check comes first, so a leveraged CFD never uses the cfd or order-type
            // fee. Any missing percent becomes 0.0.
            feePercent = if (isCfdLeverage) {
                stockDescription?.cfdLeverage?.transactionFeePercent ?: 0.0
            } else if (stockType != GssStockType.CFD) {
                orderTypesResponse?.transactionFeePercent.toDoubleOrZero()
            } else {
                stockDescription?.cfd?.transactionFeePercent ?: 0.0
            }

            // There is no non-CFD branch here, so every non-leverage stock type reads the cfd
            // values.
            amountPercent = if (isCfdLeverage) {
                stockDescription?.cfdLeverage?.dummyTransactionFeePercent ?: 0.0
            } else {
                stockDescription?.cfd?.dummyTransactionFeePercent ?: 0.0
            }

           leverageMargin = stockDescription?.minimumTransactionFee.toDoubleOrZero()
            dummyMinimumTransactionFee = stockDescription?.dummyMinimumTransactionFee.toDoubleOrZero()
            minPlanBuyAmount = stockDescription?.minimumBuyAmountPaln ?: 0.0
            minPlanSellAmount = stockDescription?.minimumSellAmountPaln ?: 0.0

            // Only these four order types update limits; any other value keeps the limits from the
            // previous call. MARKET and STOP share the same quantity fields, and LIMIT and
            // STOP_LIMIT share the limit fields. Missing maximums fall back to 50.0 and missing
            // minimums to 0.0.
            if (orderType == "MARKET") {
                maxBuyQuantity = transactionLimits?.marketOrder?.maximumBuyQuantity ?: 50.0
                maxSellQuantity = transactionLimits?.marketOrder?.maximumSellQuantity ?: 50.0
                minBuyAmount = transactionLimits?.marketOrder?.minimumBuyQuantity ?: 0.0
                leverage = transactionLimits?.marketOrder?.minimumSellQuantity ?: 0.0
                minSellAmount = transactionLimits?.marketOrder?.minimumSellAmount ?: 0.0
                maxBuyAmount = transactionLimits?.marketOrder?.maximumBuyAmount ?: 50.0
                availableBalance = transactionLimits?.marketOrder?.minimumBuyAmount ?: 0.0
            } else if (orderType == "LIMIT") {
                maxLimitBuyQuantity = transactionLimits?.limitOrder?.maximumBuyQuantity ?: 50.0
                maxLimitSellQuantity = transactionLimits?.limitOrder?.maximumSellQuantity ?: 50.0
                lastBuyPrice = transactionLimits?.limitOrder?.minimumBuyQuantity ?: 0.0
                lastSellPrice = transactionLimits?.limitOrder?.minimumSellQuantity ?: 0.0
            } else if (orderType == "STOP") {
                maxBuyQuantity = transactionLimits?.stopOrder?.maximumBuyQuantity ?: 50.0
                maxSellQuantity = transactionLimits?.stopOrder?.maximumSellQuantity ?: 50.0
                minBuyAmount = transactionLimits?.stopOrder?.minimumBuyQuantity ?: 0.0
                leverage = transactionLimits?.stopOrder?.minimumSellQuantity ?: 0.0
                minSellAmount = transactionLimits?.stopOrder?.minimumSellAmount ?: 0.0
            } else if (orderType == "STOP_LIMIT") {
                maxLimitBuyQuantity = transactionLimits?.stopLimitOrder?.maximumBuyQuantity ?: 50.0
                maxLimitSellQuantity = transactionLimits?.stopLimitOrder?.maximumSellQuantity ?: 50.0
                lastBuyPrice = transactionLimits?.stopLimitOrder?.minimumBuyQuantity ?: 0.0
                lastSellPrice = transactionLimits?.stopLimitOrder?.minimumSellQuantity ?: 0.0
            }
            // A missing mapping gives an empty list. If several options are flagged default, the
            // last one wins. If none is, currencyCode and defaultTimeInForceDisplayValue keep
            // their earlier values.
            if (orderType == "MARKET") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.MARKET ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true) {
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    } }
            } else if (orderType == "LIMIT") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.LIMIT ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true) {
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    } }
            }else if (orderType == "STOP_LIMIT") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.STOP_LIMIT ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true){
                        currencyCode = it.tag ?: ""; defaultTimeInForceDisplayValue = it.displayValue ?: "" }
                }
            } else if (orderType == "STOP") {
                timeInForceOptions = orderTypesResponse?.timeInForceOrderTypeMapping?.STOP ?: emptyList()
                timeInForceOptions?.forEach {
                    if (it.isDefault == true){ currencyCode = it.tag ?: ""
                        defaultTimeInForceDisplayValue = it.displayValue ?: ""
                    }}
            }
            // Runs last so the UI reads the values set above.
            refreshOrderUi()
        }
    }









    // Amount left after the paln transaction fees; also stored in netAmount.
    fun calculateNetAmount(amount: Double, isPlan: Boolean) : Double {
        // The fee calculation uses the current fractional lot quantity, so the result changes when
        // that quantity does.
        val fractionalLotValue = fractionalLotQuantity
        // isPlan picks the dummy distribution and otherwise the real one. Both come from paln, so
        // a missing paln passes null to calculateTotalFees.
        val transactionFeeDistribution = if (isPlan) {
            stockDescription?.paln?.dummyTransactionFeeDistribution
        } else {
            stockDescription?.paln?.transactionFeeDistribution
        }

        val transactionFees =
            GlobalStockHelper.calculateTotalFees(
                amount,
                fractionalLotValue,
                transactionFeeDistribution
            )


        // BigDecimal.valueOf works from the Double's decimal string, so 0.3 minus 0.1 gives 0.2
        // rather than 0.19999999999999998.
        val result =
            BigDecimal.valueOf(amount)
                .subtract(BigDecimal.valueOf(transactionFees))
                .toDouble()

        netAmount = result


        return netAmount

    }





}
