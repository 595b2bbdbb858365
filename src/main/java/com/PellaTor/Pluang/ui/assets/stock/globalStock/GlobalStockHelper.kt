/*
 * Stateless arithmetic for global-stock trade values, fees and realised gain. calculateTotalFee
 * builds the base fee from commission, tax on commission, exchange fee and promo. calculateNetFee
 * rounds that fee. calculateTotalFees adds a regulatory part scaled by trade value and a TAF part
 * scaled by units. Those sums go through NumberFormatHelper rounding, and a negative result
 * becomes 0.0.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.stock.TransactionFeeDistribution

import java.math.BigDecimal
import java.text.DecimalFormat

object GlobalStockHelper {


    /**
     * Double.toBigDecimal goes through the decimal string, so 0.1 units at price 3.0 gives exactly
     * 0.3 instead of the 0.30000000000000004 that a plain Double product gives.
     */
    fun calculateTotalValue(units: Double, buySellPrice: Double): Double {
        val unitsBig = units.toBigDecimal()
        val priceBig = buySellPrice.toBigDecimal()
        return unitsBig.multiply(priceBig).toDouble()
    }


    fun calculateTotalFee(
        tradeValue: Double, transactionFeeData: TransactionFeeDistribution?
    ): BigDecimal {
        // Missing fee data means no fee.
        if (transactionFeeData == null) return 0L.toBigDecimal()

        // Fee inputs
        val tradeValueBig = tradeValue
        val ppnPercentageBig = transactionFeeData.ppnPercentage
        val commissionPercentageBig = transactionFeeData.commissionPercentage
        val exchangeFeeBig = transactionFeeData.exchangeFee
        val promoBig = transactionFeeData.promo


        // For example, with a trade value of 1000 and 0.5% commission, the commission is 5. With
        // 11% tax, ppn = 5 + 0.55 = 5.55. ppn already includes the commission, so the sum below
        // does not add the commission again.
        val commission = (commissionPercentageBig / 100) * tradeValueBig
        val ppn = commission + (ppnPercentageBig * commission / 100)

        // Total Fee = Commission + PPN + Exchange Fee + Promo
        return (NumberFormatHelper.roundToTwoDecimals(ppn, 1).toBigDecimal() + NumberFormatHelper.roundToTwoDecimals(exchangeFeeBig, 1).toBigDecimal() + NumberFormatHelper.roundToTwoDecimals(promoBig, 1).toBigDecimal())
    }

    fun calculateNetFee(
        tradeValue: Double, units: Double, transactionFeeData: TransactionFeeDistribution?
    ): Double {
        // Rounds the base fee once more and turns a zero or negative result into 0.0.
        val fee = calculateTotalFee(tradeValue, transactionFeeData).toDouble()
        val result = NumberFormatHelper.roundToTwoDecimals(fee, 1)
        return if (result <= 0.0) 0.0 else result
    }

    fun formatUnits(units: Double?): String {
        return units?.let {
            // The pattern "0.#" keeps at most one decimal and drops a trailing zero: 2.0 gives "2"
            // and 1.25 gives "1.2" under DecimalFormat's half-even rounding. A null input gives
            // "".
            DecimalFormat("0.#").format(units)
        } ?: ""
    }


    /**
     * Returns aboveValue when amount reaches threshold, otherwise belowValue.
     */
    fun pickValue(aboveValue: Int, belowValue: Int, threshold: Int, amount: Double): Int {
        return if (amount >= threshold) aboveValue else belowValue
    }

    fun calculateTotalFees(
        tradeValue: Double, units: Double, transactionFeeData: TransactionFeeDistribution?
    ): Double {
        // Null data returns 0.0 before calculateTotalFee would return its own zero.
        if (transactionFeeData == null) return 0.0

        // Total Fee = Commission + PPN + Exchange Fee + Promo
        val totalFee = calculateTotalFee(tradeValue, transactionFeeData)

        val tradeValueBig = tradeValue.toBigDecimal()
        val regFeeMultiplierBig = transactionFeeData.regFeeMultiplier.toBigDecimal()

        // The regulatory fee is tradeValue × regFeeMultiplier, rounded before it is added. The TAF
        // fee below is units × tafFeeMultiplier, also rounded before it is added.
        val totalFeeWithRegFee =
            totalFee + NumberFormatHelper.roundToTwoDecimals((tradeValueBig * regFeeMultiplierBig).toDouble(), 1)
                .toBigDecimal()

        val totalFeeWithRegAndTafFee =
            totalFeeWithRegFee + NumberFormatHelper.roundToTwoDecimals(
                (units.toBigDecimal() * transactionFeeData.tafFeeMultiplier.toBigDecimal()).toDouble(), 1
            ).toBigDecimal()

        return NumberFormatHelper.roundToTwoDecimals(
            totalFeeWithRegAndTafFee.toDouble(), 1
        ).takeUnless { it < 0.0 } ?: 0.0
    }

    fun calculateRealizedGain(
        currentPrice: Double,
        totalAvgBuyPrice: Double,
        totalUnits: Double,
        unitsRequested: Double,
        averageBuyPrice: Double
    ): Double {

        // Requested units up to totalUnits are priced at averageBuyPrice, and any excess at
        // totalAvgBuyPrice. With totalUnits 0 every unit uses totalAvgBuyPrice. The final else is
        // reached only when a comparison fails, as with NaN.
        val realisedGain = if (totalUnits == 0.0) {
            val unitsRemaining = unitsRequested
            unitsRemaining * (currentPrice - totalAvgBuyPrice)
        } else if (totalUnits >= unitsRequested) {

            unitsRequested * (currentPrice - averageBuyPrice)
        } else if (totalUnits < unitsRequested) {
            // With current price 100, totalUnits 3, 5 units requested, averageBuyPrice 80 and
            // totalAvgBuyPrice 90: the gain is 2 × 10 + 3 × 20 = 80.
            val initUnitRemaining = unitsRequested - totalUnits
            val unitsRemaining = totalUnits
            initUnitRemaining * (currentPrice - totalAvgBuyPrice) + unitsRemaining * (currentPrice - averageBuyPrice)
        } else 0.0

        return NumberFormatHelper.roundToTwoDecimalsBig(realisedGain, -1)
    }
}
