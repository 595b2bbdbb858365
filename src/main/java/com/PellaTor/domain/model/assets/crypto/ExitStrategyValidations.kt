/*
 * Holds four non-null Double bounds, a lower and upper percentage each for take-profit and
 * stop-loss.
 */
package com.pellator.domain.model.assets.crypto

data class ExitStrategyValidations(
    val takeProfitLowerPercentage: Double,
    val takeProfitUpperPercentage: Double,
    val stopLossLowerPercentage: Double,
    val stopLossUpperPercentage: Double
)
