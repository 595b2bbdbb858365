package com.pellator.domain.repository

import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function returning Flow<Any?>. Call it from a coroutine and handle null
 * emissions.
 */
interface WatchlistRepository {
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest): Flow<Any?>
    suspend fun createWatchlistWithAsset(
        orderType: String?,
        request: WatchlistGroupRequest,
    ): Flow<Any?>

    /**
     * Id is nullable here but required for getWatchlistDetails. deleteWatchlist takes an Int
     * slugId instead of a string Id.
     */
    suspend fun getCustomWatchlistList(Id: String?): Flow<Any?>
    suspend fun createWatchlist(request: WatchlistGroupRequest): Flow<Any?>
    suspend fun getWatchlistDetails(Id: String): Flow<Any?>
    suspend fun deleteWatchlist(slugId: Int): Flow<Any?>
    suspend fun updateCustomOrderWatchlist(request: CustomOrderWatchlistRequest): Flow<Any?>
    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest): Flow<Any?>
}
