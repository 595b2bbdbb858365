/*
 * Groups four nullable Int values named after market sessions, PRE_MARKET through
 * REGULAR_AND_POST.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class OneDayPriceChartState(
    val PRE_MARKET : Int?,
    val PRE_AND_REGULAR : Int?,
    val REGULAR : Int?,
    val REGULAR_AND_POST : Int?
)
