/*
 * Immutable holder pairing a Long id with a Double percentage; equality compares both values.
 */
package com.pellator.domain.model.pocket

data class PocketPriceChangeData(
    val id: Long,
    val percentage: Double
)
