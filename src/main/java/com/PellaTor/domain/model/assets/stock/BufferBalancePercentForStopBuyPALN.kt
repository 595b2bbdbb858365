/*
 * Pairs a stop-price threshold with separate buffer percents for below and above it.
 */
package com.pellator.domain.model.assets.stock

data class BufferBalancePercentForStopBuyPALN(
    val stopPriceThreshold: Double,
    val bufferPercentBelowThreshold: Double,
    val bufferPercentAboveThreshold: Double
)
