/*
 * Serializable set of nullable price, yield, expense ratio, return, market cap and AUM values for
 * one entry, plus a view flag.
 */
package com.pellator.domain.model.explore

import com.pellator.domain.model.synoRio.synoRioTiles.LastPriceAndPercentageChange
import java.io.Serializable

/**
 * Nested values must themselves be serializable when set, or Java serialization of this object
 * fails.
 */
data class Display (

    var extendedView: Boolean,
    var APYPercentChange: LastPriceAndPercentageChange?,
    var lastPriceAndPercentageChange: LastPriceAndPercentageChange?,
    var oneYearPriceAndPercentageChange: LastPriceAndPercentageChange?,
    var expenseRatio: ExpenseRatio?,
    var returnText: String?,
    var marketCap: MarketCap?,
    var aum : String ?

) : Serializable
