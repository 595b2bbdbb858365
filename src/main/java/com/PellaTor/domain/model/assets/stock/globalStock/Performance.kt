/*
 * Holds 52-week high and low prices, their dates, and a percentage string.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class Performance(
    val high52W: Double,
    val highDate: String?,
    val low52W: Double,
    val lowDate: String?,
    val percentageFrom52WeekHigh : String?
)
