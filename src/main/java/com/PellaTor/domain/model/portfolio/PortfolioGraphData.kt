/*
 * One point of portfolio history: a value at a timestamp with an unrealised gain amount and
 * percentage. It implements Serializable, so each field must stay serializable.
 */
package com.pellator.domain.model.portfolio

import java.io.Serializable
import java.sql.Timestamp

data class PortfolioGraphData(
    var value: Double = 0.0,
    var date: Timestamp? = null,
    var unrealisedGainValue: Float = 0.0f,
    var unrealisedGainPercentage: Float = 0.0f,
    var textColor: String? = null
) : Serializable
