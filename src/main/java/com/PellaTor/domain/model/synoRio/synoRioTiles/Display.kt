/*
 * Groups five optional price-and-change values for one tile, each nullable and reassignable.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

/**
 * No parameter has a default, so callers must pass all five, even as null.
 */
data class Display(
    var lastPriceAndPercentageChange: LastPriceAndPercentageChange?,
    var yourPosition: LastPriceAndPercentageChange?,
    var totalReturn: LastPriceAndPercentageChange?,
    var todaysReturn: LastPriceAndPercentageChange?,
    var valueAndProfit: LastPriceAndPercentageChange?,
)
