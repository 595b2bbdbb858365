package com.pellator.Pluang.ui.synoRio.helpers.socketPricing

import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

/**
 * Helper class for handling live pricing calculations and data processing
 */
object LivePricingHelper {

    /**
     * Calculates the percentage change and its color for a price change
     * @param currentPrice Current price
     * @param lastClosingPrice Previous closing price
     * @param dividendAmount Dividend amount
     * @param assetType Asset type, e.g. GSS
     * @return Pair of percentage and a pair of color name and color hex
     */
    fun calculateDifference(
        currentPrice: Double,
        lastClosingPrice: Double,
        dividendAmount: Double,
        assetType: String
    ): Pair<String, Pair<String, String>> {
        // Only "GSS" assets have the dividend amount factored into the change. All other types
        // compare the current price with the last closing price alone.
        val diffModel = if (assetType == "GSS") {
            DifferenceModel.calculateWithDividend(lastClosingPrice, currentPrice, dividendAmount, true)
        } else {
            DifferenceModel.calculate(lastClosingPrice, currentPrice)
        }

        val percentage = diffModel.percentage?.let { NumberFormatHelper.formatTwoDecimalsLocale(it.toDouble()) }
        var percentageWithSign = "$percentage%"

        // Remove negative sign from percentage string
        if (percentageWithSign.startsWith("-")) {
            // The minus sign is dropped, e.g. "-1.25%" becomes "1.25%". The direction is then
            // carried only by the GREEN or RED name returned with it.
            percentageWithSign = percentageWithSign.substring(1)
        }

        // Determine color based on price change
        val color = when {
            // A positive difference maps to GREEN, a negative one to RED and exactly zero to GREY.
            // Each hex value depends on whether dark mode is on.
            diffModel.difference!! > 0.0 -> {
                val greenColor = if (isDarkMode()) "#02F690" else "#1FC62A"
                Pair("GREEN", greenColor)
            }
            diffModel.difference!! < 0.0 -> {
                val redColor = if (isDarkMode()) "#FF7570" else "#FF504B"
                Pair("RED", redColor)
            }
            else -> {
                val greyColor = if (isDarkMode()) "#808080" else "#A0A4AB"
                Pair("GREY", greyColor)
            }
        }

        return Pair(percentageWithSign, color)
    }

    /**
     * Checks if two strings are equal and non-empty
     * @param a First string
     * @param b Second string
     * @return True if both strings are non-empty and equal
     */
    fun areNonEmptyEqual(a: String?, b: String): Boolean {
        // Returns false if either string is null or empty, so two empty strings never count as
        // equal.
        return b.isNotEmpty() && a?.isNotEmpty() == true && b == a
    }

    /**
     * Creates live pricing data from asset info and current price
     * @param item Asset information
     * @param currentPrice Current price
     * @param priceValue Formatted price value
     * @return LivePricingData containing all calculated values
     */
    fun createLivePricingData(
        item: AssetInfo,
        currentPrice: Double,
        priceValue: String?
    ): LivePricingData {
        // Without a last closing price, the percentage, arrow and color all stay null.
        val percentageData = item.display?.lastClosingPrice?.let {
            // "GSS" is always passed here, so the dividend-adjusted calculation is used for every
            // asset.
            calculateDifference(currentPrice, it.toDouble(), item.display?.dividendAmount.toDoubleOrZero(), "GSS")
        }

        // The arrow field receives the color name (GREEN, RED or GREY), and valueColor receives
        // its hex code.
        return LivePricingData(
            item = item,
            priceValue = priceValue,
            percentageChange = percentageData?.first,
            arrow = percentageData?.second?.first,
            valueColor = percentageData?.second?.second,
            currentPrice = currentPrice
        )
    }
}
