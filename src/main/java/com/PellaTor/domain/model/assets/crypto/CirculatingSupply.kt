/*
 * Groups a supply percentage with its current and maximum values, all Doubles.
 */
package com.pellator.domain.model.assets.crypto

data class CirculatingSupply(
    val percentage: Double,
    val currentValue: Double,
    val maxValue: Double
)
