/*
 * Pairs a Double value with a Float unrealised gain and gain percentage, an optional timestamp,
 * and preformatted gain text and colour.
 */
package com.pellator.domain.model.portfolio

import java.sql.Timestamp

data class CurrentValue(
    val value: Double,
    val unrealisedGainValue: Float,
    val unrealisedGainPercentage: Float,
    val date: Timestamp?,
    val unrealisedGainFormattedValue: String?,
    val unrealisedGainColor: String?
)
