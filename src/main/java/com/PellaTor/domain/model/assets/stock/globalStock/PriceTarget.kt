/*
 * Holds high, low and consensus price targets, plus optional info and formatted values.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class PriceTarget(
    val targetHigh: Double,
    val targetLow: Double,
    val targetConsensus: Double,
    val info : InfoDetails?,
    val formattedValues : FormattedValues?
)
