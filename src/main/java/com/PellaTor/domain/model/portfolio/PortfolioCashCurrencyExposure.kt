/*
 * One currency's share of cash exposure; the percentage defaults to zero, and the type and color
 * default to null.
 */
package com.pellator.domain.model.portfolio

data class PortfolioCashCurrencyExposure(
    var type: String? = null,
    var percentage: Float = 0.0f,
    var color: String? = null
)
