/*
 * Holds six non-null Double fee inputs; data-class equality compares them exactly, so tiny
 * rounding differences make two instances unequal.
 */
package com.pellator.domain.model.assets.stock

data class TransactionFeeDistribution(
    val promo: Double,
    val exchangeFee: Double,
    val tafFeeMultiplier: Double,
    val commissionPercentage: Double,
    val ppnPercentage: Double,
    val regFeeMultiplier: Double
)
