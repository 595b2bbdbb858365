/*
 * Holds high, low and consensus target values as nullable preformatted strings.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class FormattedValues(
    val targetHigh: String?,
    val targetLow: String?,
    val targetConsensus: String?,
)
