/*
 * Holds current and market-open prices plus the additional USD deducted and received, as nullable
 * strings.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class TableContentData(
    val currentPrice: String?,
    val marketOpenPrice: String?,
    val additionalUsdDeducted: String?,
    val additionalUsdReceived: String?
)
