/*
 * Holds two non-null Doubles, a down and an up multiplier for limit prices.
 */
package com.pellator.domain.model.assets.crypto

data class LimitPriceMultiplierModel(
    val down: Double,
    val up: Double
)
