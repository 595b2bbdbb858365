package com.pellator.domain.repository

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.watchlist.WatchlistSuccessResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import kotlinx.coroutines.flow.Flow

/**
 * Every call is a suspend function returning a Flow of Loading, then one Success or Error. Call it
 * from a coroutine.
 */
interface WatchlistRepository {
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest): Flow<NetworkUIState<SuccessResponse>>
    suspend fun createWatchlistWithAsset(
        orderType: String?,
        request: WatchlistGroupRequest,
    ): Flow<NetworkUIState<CustomWatchlistData>>

    /**
     * Id is nullable here but required for getWatchlistStatus. deleteWatchlist takes an Int
     * slugId instead of a string Id.
     */
    suspend fun getCustomWatchlistList(Id: String?): Flow<NetworkUIState<CustomWatchlistAll>>
    suspend fun createWatchlist(request: WatchlistGroupRequest): Flow<NetworkUIState<CustomWatchlistData>>
    suspend fun getWatchlistStatus(Id: String): Flow<NetworkUIState<WatchlistFavoriteResponse>>
    suspend fun deleteWatchlist(slugId: Int): Flow<NetworkUIState<WatchlistSuccessResponse>>
    suspend fun customWatchlistOrder(request: CustomOrderWatchlistRequest): Flow<NetworkUIState<SuccessResponse>>
    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest): Flow<NetworkUIState<SuccessResponse>>
}
