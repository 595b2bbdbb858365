/*
 * Holds a current price and lastAum value with their histories; only expireAfter is required.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundPriceHistoryResponse(
    var currentPrice: FundCurrentPrice?=null,
    var lastAum: FundCurrentPrice?=null,
    var priceHistory: List<FundPriceHistory>? = null,
    var aumHistory: List<FundPriceHistory>? = null,
    var expireAfter: Long
)
