/*
 * Immutable response of five nullable strings, one each for three screens and two order book
 * feeds.
 */
package com.pellator.domain.model.assets

data class SocketChannelsResponse(
    val descriptionScreen: String?,

    val marketStatsScreen: String?,

    val transactionScreen: String?,

    val topOfOrderBook: String?,

    val orderbookEvent: String?
)
