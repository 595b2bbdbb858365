/*
 * Holds turnover and volume as nullable Long values, so either can be absent.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class TurnoverVolumeLiveResponse(
    val turnover: Long?,
    val volume: Long?
)
