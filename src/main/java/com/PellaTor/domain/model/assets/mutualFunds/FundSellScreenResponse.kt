/*
 * Holds fund sell screen data; only currentNav and minRedemption must be given, and the other
 * fields default to null.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundSellScreenResponse(
    val currentNav: Double,
    val fundSymbol: String?=null,
    val sameDay: String?=null,
    val nextDay: String?=null,
    val fundName: String?=null,
    val mode: String?=null,
    val assetIcon: String?=null,
    val minRedemption: Double
)
