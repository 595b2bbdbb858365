/*
 * Holds one price reading as raw numbers alongside preformatted text, colour and icon strings for
 * display, plus a mutable selection flag.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import java.io.Serializable

/**
 * Seven fields, including nullable lastDayClosingPrice and both display strings, have no default
 * and must be passed explicitly.
 */
data class LatestPrice(
    var value: String? = null,
    var rawValue: Double,
    var percentage: String? = null,
    var valueColor: String? = null,
    var percentageColor: String? = null,
    var arrowIcon: String? = null,
    var isSelected: Boolean = false,
    var lastDayClosingPrice: Double?,
    val rawPercentageChange: Float? = null,
    var lastPrice: Double,
    var currentPrice: Double,
    var currentPriceDisplay: String?,
    var percentageChange: Double,
    var percentageDisplay: String?
) : Serializable
