/*
 * Immutable snapshot of one stock index's buy-back, sell and mid prices at a timestamp, with a
 * success flag.
 */
package com.pellator.domain.model.assets.stockIndex

import java.sql.Timestamp

data class StockIndexCurrentPriceResponse(
    val success: Boolean,
    val stockIndexId: Long,
    val stockIndexSymbol: String?,
    val buyBackPrice: Double,
    val sellPrice: Double,
    val midPrice: Double,
    val timestamp: Timestamp?
)
