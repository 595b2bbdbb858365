/*
 * Holds three nullable strings named descriptionScreen, marketStatsScreen and transactionScreen.
 */
package com.pellator.domain.model.assets.stock

data class SocketChannel(
    val descriptionScreen:String?,
    val marketStatsScreen:String?,
    val transactionScreen:String?
)
