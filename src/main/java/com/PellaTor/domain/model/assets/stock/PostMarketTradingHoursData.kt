/*
 * Holds seven nullable strings, four time fields and three text fields, kept as text with no
 * format or order check.
 */
package com.pellator.domain.model.assets.stock

data class PostMarketTradingHoursData(
    val preMarketOpenTime: String?,
    val marketOpenTime: String?,
    val marketCloseTime: String?,
    val postMarketCloseTime: String?,
    val preMarketText: String?,
    val regularHoursText: String?,
    val postmarketText: String?,
)
