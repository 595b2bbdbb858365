/*
 * Holds optional amendments to stop-loss, take-profit, stop and limit prices, with flags for
 * removing the stop-loss or take-profit.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.math.BigDecimal

/**
 * All fields default to null, so a caller sets only what it changes.
 */
data class GlobalStockAmendRequest(
    var stopLoss: BigDecimal? = null,
    var takeProfit: BigDecimal? = null,
    var stopPrice: BigDecimal? = null,
    var limitPrice: BigDecimal? = null,
    var removeStopLoss: Boolean? = null,
    var removeTakeProfit: Boolean? = null,
)
