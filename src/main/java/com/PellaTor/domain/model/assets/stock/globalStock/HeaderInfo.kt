/*
 * Holds immutable header values: two Boolean flags and three non-null Double amounts, each paired
 * with optional InfoDetails, plus an optional description.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class HeaderInfo(
    val allowAdd: Boolean,
    val allowMove: Boolean,
    val buyingPower: Double,
    val buyingPowerInfo: InfoDetails?,
    val description: String?,
    val freeMargin: Double,
    val freeMarginInfo: InfoDetails?,
    val maxLeverage: Double,
    val maxLeverageInfo: InfoDetails?
)
