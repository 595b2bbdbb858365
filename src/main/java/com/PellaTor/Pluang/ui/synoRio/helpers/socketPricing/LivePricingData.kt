package com.pellator.Pluang.ui.synoRio.helpers.socketPricing

import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

/**
 * Data class to hold live pricing update results
 */
data class LivePricingData(
    val item: AssetInfo?,
    val priceValue: String?,
    val percentageChange: String?,
    val arrow: String?,
    val valueColor: String?,
    val currentPrice: Double
)
