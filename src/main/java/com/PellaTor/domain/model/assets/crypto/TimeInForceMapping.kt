/*
 * Groups time-in-force option lists by order type, one nullable list each for market, limit, stop
 * and stop-limit.
 */
package com.pellator.domain.model.assets.crypto

data class TimeInForceMapping(
    val MARKET: List<TimeInForceResponse>?,
    val LIMIT: List<TimeInForceResponse>?,
    val STOP: List<TimeInForceResponse>?,
    val STOP_LIMIT: List<TimeInForceResponse>?,
)
