/*
 * Immutable data class holding six nullable fields: five strings and a BannerClick.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class LocalProductTransactionBanner(
    val icon: String?,
    val title: String?,
    val description: String?,
    val fillColor: String?,
    val borderColor: String?,
    val hyperlink: BannerClick?
)
