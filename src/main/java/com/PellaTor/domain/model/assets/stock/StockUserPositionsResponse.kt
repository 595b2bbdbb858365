/*
 * Groups position lists and performance items; only hasAssetBalance is non-null, so the other
 * fields need null checks.
 */
package com.pellator.domain.model.assets.stock

data class StockUserPositionsResponse(
    val expandPosition: List<PositionItem>?,
    val hasAssetBalance: Boolean,
    val performanceDetails: List<PerformanceItem>?,
    val position: List<PositionItem>?
)
