/*
 * Implements the watchlist repository by forwarding each operation, with its arguments unchanged,
 * to the matching call on the injected watchlist API interface, each wrapped in
 * BaseApiMapper.safeApiCall. The only state is that interface, and no method depends on another,
 * so calls need no particular order.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.WatchlistApiInterface
import com.pellator.data.repository.base.BaseApiMapper
import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.repository.WatchlistRepository

/**
 * Holds no cache or mutable fields, so every result comes straight from the wrapped API call, and
 * repeated calls invoke the interface again each time.
 */
class WatchlistRepositoryImpl(private val watchlistApiInterface: WatchlistApiInterface) : WatchlistRepository {

    override suspend fun customWatchlistOrder(request: CustomOrderWatchlistRequest) =
        BaseApiMapper.safeApiCall {
            watchlistApiInterface.watchlistCustomOrder(request)
        }

    override suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) =
        BaseApiMapper.safeApiCall {
            watchlistApiInterface.addAssetToMultipleWatchlist(request)
        }

    override suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) =
        BaseApiMapper.safeApiCall {
            watchlistApiInterface.addAssetToWatchlist(request)
        }

    override suspend fun getWatchlistStatus(symbol: String) = BaseApiMapper.safeApiCall {
        watchlistApiInterface.getWatchlistStatus(symbol)
    }

    override suspend fun createWatchlist(request: WatchlistGroupRequest) = BaseApiMapper.safeApiCall {
        watchlistApiInterface.createWatchlist(request)
    }

    /**
     * The nullable type is passed through as is, including null; this layer neither checks it nor
     * supplies a default.
     */
    override suspend fun createWatchlistWithAsset(
        type: String?,
        watchlistRequest: WatchlistGroupRequest
    ) =
        BaseApiMapper.safeApiCall {

            watchlistApiInterface.createWatchlistWithAsset(type, watchlistRequest)
        }

    override suspend fun deleteWatchlist(watchlistId: Int) = BaseApiMapper.safeApiCall {
        watchlistApiInterface.deleteWatchlist(watchlistId)
    }

    /**
     * A null symbol is forwarded unchanged, so how it is handled is left to the API interface.
     */
    override suspend fun getCustomWatchlistList(symbol: String?) = BaseApiMapper.safeApiCall {
        watchlistApiInterface.getCustomWatchlistList(symbol)
    }
}
