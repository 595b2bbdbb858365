/*
 * A single price point: a nullable mid close price and the nullable timestamp it belongs to.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.sql.Timestamp

data class GlobalStockPriceHistory(
    val midClosePrice: Double?,
    val priceStatDate: Timestamp?
)
