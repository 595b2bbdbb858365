/*
 * Describes a pocket's detail view: identity, icon, volatility, allocation, currency and trading
 * status.
 */
package com.pellator.domain.model.pocket

/**
 * Only addToWatchlist, isUserPocketCreated and tradingAllowed are non-null; every other field may
 * be null.
 */
data class PocketDetailResponse(
    val pocketName: String?,
    val pocketId: Long?,
    val userPocketId: Long?,
    val icon: String?,
    val volatility: VolatilityItem?,
    val pocketDescription: String?,
    val addToWatchlist: Boolean,
    val allocation: PocketAllocation?,
    val isUserPocketCreated: Boolean,
    val tradingAllowed: Boolean,
    val tradeDisabledReason: PocketInfoPopUp?,
    val currency: String?,
    val defaultAllocationType: String?,
    val watchlistAssetCode: String?,
    val pocketCategory: String?,
)
