/*
 * Carries an asset's balance, minimum and maximum sell and unit price, each as a raw Double paired
 * with a nullable formatted string, plus chip details and quantityPrecision.
 */
package com.pellator.domain.model.pocket

data class PocketSellInputResponse(
    val assetBalance: Double,
    val assetBalanceFormatted: String?,
    val assetCode: String?,
    val assetIcon: String?,
    val chipDetails: List<ChipDetail>?,
    val maximumSell: Double,
    val maximumSellFormatted: String?,
    val minimumSell: Double,
    val minimumSellFormatted: String?,
    val title: String?,
    val unitPrice: Double,
    val unitPriceFormatted: String?,
    val quantityPrecision: Int
)
