/*
 * A serializable data holder that pairs raw price and percentage-change numbers with their display
 * strings, colors and icons, and has no logic of its own.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import java.io.Serializable

/**
 * Only rawValue and lastPrice default to 0.0. Parameters after them have no defaults, so callers
 * who omit either must pass the later arguments by name.
 */
data class LastPriceAndPercentageChange(
    var arrowImage: String?,
    var arrowIcon: String?,
    var percentage: String?,
    var percentageColor: String?,
    var rawPercentageChange: Double,
    var value: String?,
    var valueColor: String?,
    var percentageChangeValue: String?,
    var profitValue: String?,
    var rawValue: Double = 0.0,
    var currentPriceDisplay: String?,
    var currentPrice: Double,
    var percentageChange: Double,
    var percentageDisplay: String?,
    var lastDayClosingPrice: Double?,
    var lastClosingPrice: Double?,
    var lastPrice : Double = 0.0,
    var dividendAmount: Double?,
) : Serializable
