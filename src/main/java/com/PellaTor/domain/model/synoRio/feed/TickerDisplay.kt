/*
 * Holds a ticker's numeric price figures beside display strings, colors and arrow images; all
 * fields are var, so instances update in place.
 */
package com.pellator.domain.model.synoRio.feed

data class TickerDisplay(
    var currentPrice: Double,
    var currentPriceDisplay: String? = "",
    var percentageChange: Double?,
    var percentageDisplay: String?,
    var valueColor: String?,
    var percentageColor: String?,
    var arrowIcon: String?,
    var arrowImage: String?,
    var lastDayClosingPrice: Double?,
    var lastClosingPrice: Double?,
    var dividendAmount: Double?,
)
