/*
 * Mutable, serializable holder of nullable display values, three of which reuse the LatestPrice
 * type.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.synoRio.synoRioTiles.LatestPrice

import java.io.Serializable

/**
 * Java serialization succeeds only if every non-null field value, including each LatestPrice, is
 * itself serializable.
 */
data class DemoDisplay(
    var APYPercentChange: LatestPrice?,
    var lastPriceAndPercentageChange: LatestPrice?,
    var oneYearPriceAndPercentageChange: LatestPrice?,
    var aum: String?,
    var dividendAmount: Double?
): Serializable
