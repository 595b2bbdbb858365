/*
 * Turns crypto order inputs into whole-rupiah totals and unit quantities, and adjusts a quoted
 * price by a volume-tiered spread. Most amount functions start from ceil(quantity * price), or
 * take a rupiah value as given. They charge the fee as the ceiling of a percentage of that base
 * and, only when enabled, the tax as its floor. They add both for a buy total or subtract them for
 * net proceeds. calculateCryptoQuantity reverses this by dividing a gross amount by one plus the
 * combined rates. The two price functions scan the SpreadLevelsData list in order and return on
 * the first tier holding the order's volume; getInterpolatedPrice feeds adjacent tiers into
 * interpolatePowerLaw.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.SpreadLevelsData
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow

object CryptoHelper {

    /**
     * Fits y = a * x^b through (x1, y1) and (x2, y2) and evaluates it at x. For example, y1 = 1.0
     * at x1 = 100 and y2 = 0.5 at x2 = 1000 give b ≈ -0.301 and a ≈ 4.0. At x = 316.2 that yields
     * about 0.707 before rounding.
     */
    fun interpolatePowerLaw(y1: Double, y2: Double, x1: Double, x2: Double, x: Double): Double {
        // Equal endpoints mean a flat segment, so the log math is skipped. getInterpolatedPrice
        // relies on this for its first and last tiers, where both spreads are set to the same
        // value.
        if (y1 == y2) return NumberFormatHelper.roundToTwoDecimals(y1, 1)
        try {
            // The exponent is the slope of the line through the two points in log-log space. It is
            // then anchored at (x1, y1) to get the scale factor a.
            val b = (ln(y2) - ln(y1)) / (ln(x2) - ln(x1)) // Slope
            val a = exp(ln(y1) - ln(x1) * b) // Scale factor
            return NumberFormatHelper.roundToTwoDecimals(a * x.pow(b), 1).let {
                it.toString()
                // A non-positive result is replaced by the upper endpoint's value, so callers
                // never get a zero or negative spread.
                if (it <= 0.0) y2 else it
            }
        } catch (exception: Exception) {
            // Any exception is logged rather than rethrown, and the method falls through to return
            // y2.
            ErrorLogger.getInstance().logException(exception)
        }
        return y2
    }

    /**
     * Buy-side total for quantity units at price. Example: 0.5 units at 1001 gives a base of
     * ceil(500.5) = 501. A 0.1% fee gives ceil(0.501) = 1 and a 0.2% tax gives floor(1.002) = 1,
     * for a total of 503.
     */
    fun calculateTotalAmount(
        quantity: Double,
        price: Double,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): Long {
        // The base value is rounded up to a whole rupiah before any percentage is taken. Fee and
        // tax are both computed on this rounded base, not on the raw product.
        var estimatedRpValue = (ceil(quantity * price))
        val roundedFees = ceil((feeRate / 100) * estimatedRpValue)

        if (shouldDeductTax) {
            // Tax is rounded down while the fee is rounded up, so a tax below one rupiah adds
            // nothing.
            val roundedTax = floor((taxRate / 100) * estimatedRpValue)
            estimatedRpValue = BigDecimal.valueOf(estimatedRpValue).add(BigDecimal.valueOf(roundedTax)).toDouble()
        }

        estimatedRpValue =
            BigDecimal.valueOf(estimatedRpValue).add(BigDecimal.valueOf(roundedFees)).toDouble()

        // The value is already whole, so toLong only drops the fraction-free double form.
        return estimatedRpValue.toLong()
    }
    /**
     * Sell-side proceeds with the same base, fee and tax rounding as calculateTotalAmount, but
     * subtracted. With the inputs traced there, the result is 501 - 1 - 1 = 499.
     */
    fun calculateNetAmount(
        quantity: Double,
        price: Double,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): Long {
        val estimatedRpValue = ceil(quantity.toDouble() * price)
        val roundedFees = ceil((feeRate / 100) * estimatedRpValue)

        // The fee is always deducted. The tax is deducted afterwards only when shouldDeductTax is
        // set, and it is still measured on the undiscounted base.
        var estimatedNetRpValue = BigDecimal.valueOf(estimatedRpValue).subtract(BigDecimal.valueOf(roundedFees)).toDouble()

        if (shouldDeductTax) {
            val roundedTax = floor((taxRate / 100) * estimatedRpValue)
            estimatedNetRpValue = BigDecimal.valueOf(estimatedNetRpValue).subtract(BigDecimal.valueOf(roundedTax)).toDouble()
        }

        return estimatedNetRpValue.toLong()
    }

    /**
     * Treats quantity directly as a rupiah value; no price multiplication is done. The same
     * ceiling-fee and floor-tax deductions are then applied to it.
     */
    fun calculateNetAmountFromQuantity(
        quantity: Long,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): Long {
        // Both percentages use the original quantity as their base, so deducting the fee first
        // does not shrink the tax base.
        val roundedFees = ceil((feeRate / 100) * quantity.toDouble())
        var estimatedNetRpValue =
            BigDecimal.valueOf(quantity).subtract(BigDecimal.valueOf(roundedFees)).toDouble()

        if (shouldDeductTax) {
            val roundedTax = floor((taxRate / 100) * quantity.toDouble())
            estimatedNetRpValue =
                BigDecimal.valueOf(estimatedNetRpValue).subtract(BigDecimal.valueOf(roundedTax)).toDouble()
        }

        return estimatedNetRpValue.toLong()
    }

    /**
     * Returns ceil(amount * price).
     */
    fun calculateGrossAmount(amount: Double, price: Double): Long {
        val grossQuantityByRp = ceil(amount * price)
        // Both divisions are by (1 - 0.0 / 100), which is 1, so neither ceil changes the value.
        val grossAmount = ceil(grossQuantityByRp / (1 - (0.0 / 100)))
        return ceil(grossAmount / (1 - (0.0 / 100))).toLong()

    }

    /**
     * Same rounding rules as calculateTotalAmount: base rounded up, fee rounded up, tax rounded
     * down, all summed. Here the tax flag is applied by zeroing the rate instead of skipping the
     * step.
     */
    fun calculateTotalWithTaxAndFees(
        amount: Double,
        price: Double,
        taxPercentage: Double,
        feesPercentage: Double,
        includeTax: Boolean
    ): Long {
        // With the rate at zero, floor(0.0) makes roundedTax zero, so the tax term adds nothing.
        val appliedTaxPct = if (includeTax) taxPercentage else 0.0

        val estimatedRpValue = ceil(amount * price)

        val roundedTax = floor((appliedTaxPct / 100.0) * estimatedRpValue)
        val roundedFees = ceil((feesPercentage / 100.0) * estimatedRpValue)

        val total = BigDecimal.valueOf(estimatedRpValue)
            .add(BigDecimal.valueOf(roundedTax))
            .add(BigDecimal.valueOf(roundedFees))
            .toDouble()

        return total.toLong()
    }


    /** The units a gross rupiah amount buys at price once its fee and tax (when enabled) are taken out. */
    fun calculateCryptoQuantity(
        amount: Double,
        price: Double,
        precision: Int,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): String = formatRoundedDown(
        price, precision, floor(amount / (1 + (feeRate + if (shouldDeductTax) taxRate else 0.0) / 100)).toLong()
    )

    /**
     * Divides a rupiah amount by a price and formats the quotient to place digits. It passes -1 as
     * the rounding argument, where formatRoundedUp passes 1. For example, with the inputs traced
     * for calculateCryptoQuantity, 99700 / 50000 = 1.994.
     */
    fun formatRoundedDown(data: Double, place: Int, amount: Long): String {
        // A zero price takes the else branch, which formats 0.0 to place digits instead of
        // dividing by zero.
        return if (data != 0.0) NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatWithRounding(amount.toDouble() / data, place, -1)
        )
        else NumberFormatHelper.toCommaDecimal(NumberFormatHelper.formatWithPrecision(0.0, place))
    }

    /**
     * Gives the same figure as calculateNetAmount, but does both subtractions in one BigDecimal
     * chain. Tax is zero rather than skipped when disabled.
     */
    fun calculateNetAmountAfterDeductions(
        quantity: Double,
        price: Double,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): Long {
        val estimatedRpValue = ceil((quantity.toDouble()) * price)
        val roundedFees = ceil((feeRate / 100) * estimatedRpValue)

        val roundedTax = if (shouldDeductTax) floor((taxRate / 100) * estimatedRpValue) else 0.0
        val estimatedNetRpValueBigDecimal =
            BigDecimal.valueOf(estimatedRpValue)
                .subtract(BigDecimal.valueOf(roundedFees))
                .subtract(BigDecimal.valueOf(roundedTax))

        return estimatedNetRpValueBigDecimal.toDouble().toLong()
    }

    /**
     * Counterpart of calculateNetAmountFromQuantity that does both subtractions in one BigDecimal
     * chain. Fee and tax are still each taken as a percentage of the original quantity.
     */
    fun calculateNetAmountFromQuantityAfterDeductions(
        quantity: Long,
        taxRate: Double,
        feeRate: Double,
        shouldDeductTax: Boolean
    ): Long {
        val roundedFees = ceil((feeRate / 100) * quantity.toDouble())
        val roundedTax = if (shouldDeductTax) floor((taxRate / 100) * quantity.toDouble()) else 0.0
        val estimatedNetRpValueBigDecimal =
            BigDecimal.valueOf(quantity)
                .subtract(BigDecimal.valueOf(roundedFees))
                .subtract(BigDecimal.valueOf(roundedTax))

        return estimatedNetRpValueBigDecimal.toDouble().toLong()
    }

     /**
      * Mirror of formatRoundedDown that passes 1 as the rounding argument. The Long amount divided
      * by the Double price gives a Double quotient; a zero price again yields a formatted zero.
      */
     fun formatRoundedUp(data: Double, place: Int, amount: Long) = if (data != 0.0)
        NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatWithRounding(
                amount / data,
                place,
                1
            )
        )
    else NumberFormatHelper.toCommaDecimal(NumberFormatHelper.formatWithPrecision(0.0, place))


    /**
     * Picks the first tier whose [volumeLowerBound, volumeUpperBound) range holds the order's
     * volume; an upper bound of -1.0 means no upper limit. Half the tier spread is then applied:
     * spread 1.0 on 100000 gives 100500 for ask and 99500 for bid. The base is always
     * volumeBasedPrice.
     */
    fun getAdjustedPriceForVolume(
        priceSpreadDataList: List<SpreadLevelsData>,
        isAsk: Boolean,
        isAmountBased: Boolean,
        volumeBasedQuantity: Long,
        volumeBasedPrice: Double,
        place: Int,
        volumeBasedAmount: Double,
        askOrderPrice: Double,
        bidOrderPrice: Double
    ): Double {
        // List order decides which tier wins when ranges overlap, because the loop returns on the
        // first match.
        for (i in priceSpreadDataList.indices) {
            val spreadData = priceSpreadDataList[i]

            if (isAsk) {
                if (isAmountBased) {
                    // In this branch the volume tested is volumeBasedQuantity as given.
                    if (volumeBasedQuantity >= spreadData.volumeLowerBound && (volumeBasedQuantity < spreadData.volumeUpperBound || spreadData.volumeUpperBound == -1.0)
                    ) {
                        // Ask prices go up by spread / 200 and pass 1 as the rounding argument.
                        // Bid prices go down and pass -1.
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 + (spreadData.spread / 200)),
                            place,
                            1
                        ).toDouble()
                    }
                } else {
                    // Otherwise the volume is volumeBasedAmount times the side's order price,
                    // truncated to whole rupiah before comparing with the bounds.
                    val valueInRp = (volumeBasedAmount * askOrderPrice).toLong()
                    if (valueInRp >= spreadData.volumeLowerBound && (valueInRp < spreadData.volumeUpperBound || spreadData.volumeUpperBound == -1.0)
                    ) {
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 + (spreadData.spread / 200)),
                            place,
                            1
                        ).toDouble()
                    }
                }
            } else {
                if (isAmountBased) {
                    if (volumeBasedQuantity >= spreadData.volumeLowerBound && (volumeBasedQuantity < spreadData.volumeUpperBound || spreadData.volumeUpperBound == -1.0)
                    ) {
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 - (spreadData.spread / 200)),
                            place,
                            -1
                        ).toDouble()
                    }
                } else {
                    val valueInRp = (volumeBasedAmount * bidOrderPrice).toLong()
                    if (valueInRp >= spreadData.volumeLowerBound && (valueInRp < spreadData.volumeUpperBound || spreadData.volumeUpperBound == -1.0)
                    ) {
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 - (spreadData.spread / 200)),
                            place,
                            -1
                        ).toDouble()
                    }
                }
            }
        }
        // Reached when the list is empty or no tier holds the volume. Callers get 0.0 rather than
        // an exception.
        return 0.0
    }



    /**
     * Builds one volume segment per tier from consecutive tier volumes and interpolates the spread
     * along it. The full interpolated spread is then applied to volumeBasedPrice, unlike the half
     * spread in getAdjustedPriceForVolume. It returns 0.0 when no segment matches.
     */
    fun getInterpolatedPrice(
        priceSpreadDataList: List<SpreadLevelsData>,
        isAsk: Boolean,
        isAmountBased: Boolean,
        volumeBasedQuantity: Long,
        volumeBasedPrice: Double,
        place: Int,
        volumeBasedAmount: Double,
        askOrderPrice: Double,
        bidOrderPrice: Double
    ): Double {
        val totalLevels = priceSpreadDataList.size

        // Segments run from the previous tier's volume up to this tier's volume, so tier volumes
        // are read as upper edges.
        for (index in priceSpreadDataList.indices) {
            val currentData = priceSpreadDataList[index]

            val lowerSpread: Double
            val upperSpread: Double
            val lowerVolume: Double
            val upperVolume: Double

            when {
                // The first segment starts at volume 0 and keeps the first tier's spread flat. A
                // one-element list always lands here, since this branch is checked first.
                index == 0 -> {
                    lowerSpread = if (isAsk) currentData.askSpread else currentData.bidSpread
                    upperSpread = lowerSpread
                    lowerVolume = 0.0
                    upperVolume = if (isAsk) currentData.askVolume else currentData.bidVolume
                }

                // The last segment is also flat at the last tier's spread. Its upper volume may be
                // -1.0, which the range test below treats as unbounded.
                index == totalLevels - 1 -> {
                    val prevData = priceSpreadDataList[index - 1]
                    upperSpread = if (isAsk) currentData.askSpread else currentData.bidSpread
                    lowerSpread = upperSpread
                    upperVolume = if (isAsk) currentData.askVolume else currentData.bidVolume
                    lowerVolume = if (isAsk) prevData.askVolume else prevData.bidVolume
                }

                else -> {
                    // Middle segments run from the previous tier's spread at its volume to the
                    // current tier's spread at its volume.
                    val prevData = priceSpreadDataList[index - 1]
                    lowerSpread = if (isAsk) prevData.askSpread else prevData.bidSpread
                    upperSpread = if (isAsk) currentData.askSpread else currentData.bidSpread
                    lowerVolume = if (isAsk) prevData.askVolume else prevData.bidVolume
                    upperVolume = if (isAsk) currentData.askVolume else currentData.bidVolume
                }
            }

            if (isAsk) {
                if (isAmountBased) {
                    if (volumeBasedQuantity >= lowerVolume && (volumeBasedQuantity < upperVolume || upperVolume == -1.0)
                    ) {
                        // Example: an ask with segment [1,000,000, 10,000,000), spreads 1.0 to
                        // 0.5, at volume 3,162,278. The spread comes out about 0.707, so a price
                        // of 100000 becomes about 100707 before rounding.
                        val interpolatedSpread = interpolatePowerLaw(
                            lowerSpread,
                            upperSpread,
                            lowerVolume,
                            upperVolume,
                            volumeBasedQuantity.toDouble()
                        )
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 + interpolatedSpread / 100),
                            place,
                            1
                        ).toDouble()
                    }
                } else {
                    // The rupiah value is truncated to a whole number before the range test and
                    // interpolation, matching getAdjustedPriceForVolume.
                    val valueInRp = (volumeBasedAmount * askOrderPrice).toLong().toDouble()
                    if (valueInRp >= lowerVolume && (valueInRp < upperVolume || upperVolume == -1.0)
                    ) {
                        val interpolatedSpread = interpolatePowerLaw(
                            lowerSpread,
                            upperSpread,
                            lowerVolume,
                            upperVolume,
                            valueInRp
                        )
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 + interpolatedSpread / 100),
                            place,
                            1
                        ).toDouble()
                    }
                }
            } else {
                if (isAmountBased) {
                    if (volumeBasedQuantity >= lowerVolume && (volumeBasedQuantity < upperVolume || upperVolume == -1.0)
                    ) {
                        val interpolatedSpread = interpolatePowerLaw(
                            lowerSpread,
                            upperSpread,
                            lowerVolume,
                            upperVolume,
                            volumeBasedQuantity.toDouble()
                        )
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 - interpolatedSpread / 100),
                            place,
                            -1
                        ).toDouble()
                    }
                } else {
                    val valueInRp = (volumeBasedAmount * bidOrderPrice).toLong().toDouble()
                    if (valueInRp >= lowerVolume && (valueInRp < upperVolume || upperVolume == -1.0)
                    ) {
                        val interpolatedSpread = interpolatePowerLaw(
                            lowerSpread,
                            upperSpread,
                            lowerVolume,
                            upperVolume,
                            valueInRp
                        )
                        return NumberFormatHelper.formatWithRounding(
                            volumeBasedPrice * (1 - interpolatedSpread / 100),
                            place,
                            -1
                        ).toDouble()
                    }
                }
            }
        }
        // Same fallback as getAdjustedPriceForVolume: an empty list or an unmatched volume returns
        // 0.0.
        return 0.0
    }



}
