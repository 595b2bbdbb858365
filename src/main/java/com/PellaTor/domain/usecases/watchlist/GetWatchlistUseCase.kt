/*
 * Gives callers one entry point for watchlist work: listing, creating, reordering and deleting
 * watchlists, and adding assets to them. Each method is a suspend function that forwards its
 * arguments unchanged and returns the repository's result, with no mapping or state in between.
 * Most calls go to WatchlistRepository, while custom-watchlist tiles come from SynoRioRepository.
 * The PostExecutionThread is only handed to MultipleSingleUseCase.
 */
package com.pellator.domain.usecases.watchlist

import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.repository.AppRepository
import com.pellator.domain.repository.SynoRioRepository
import com.pellator.domain.repository.WatchlistRepository

import kotlinx.coroutines.flow.Flow

class GetWatchlistUseCase(
    postExecutionThread: PostExecutionThread,
    private val appRepository: AppRepository,
    private val watchlistRepository: WatchlistRepository,
    private val synoRioRepository: SynoRioRepository,
) : MultipleSingleUseCase(postExecutionThread) {

  suspend fun getWatchlistDetail(id: String) = watchlistRepository.getWatchlistStatus(id)

  suspend fun getCustomWatchlistList(
      userId: String?,
  ): Flow<NetworkUIState<CustomWatchlistAll>> = watchlistRepository.getCustomWatchlistList(userId)


  suspend fun addAssetToWatchlist(
      customWatchlistAll: WatchlistAddRemoveRequest
  ): Flow<NetworkUIState<SuccessResponse>> =
      watchlistRepository.addAssetToWatchlist(customWatchlistAll)

  suspend fun createWatchlist(request: WatchlistGroupRequest) = watchlistRepository.createWatchlist(request)

  /**
   * The asset id travels beside the group request rather than inside it, so the repository
   * receives both to create the group already holding that asset.
   */
  suspend fun createWatchlistWithAsset(assetId: String, request: WatchlistGroupRequest) =
      watchlistRepository.createWatchlistWithAsset(assetId, request)

  /**
   * Generic erasure means this cast checks only that the result is a Flow, not its element type,
   * so a mismatched payload fails later where values are collected.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun getCustomWatchlistTiles(groupId: Int) =
      synoRioRepository.getCustomWatchlistTiles(groupId) as Flow<NetworkUIState<PredefinedWatchlistResponse>>

  suspend fun customWatchlistOrder(request: CustomOrderWatchlistRequest) = watchlistRepository.customWatchlistOrder(request)

  suspend fun deleteWatchlist(id: Int) = watchlistRepository.deleteWatchlist(id)

  /**
   * This is the multi-watchlist counterpart of addAssetToWatchlist: it takes a
   * WatchlistMultipleAddRequest and returns the same Flow of NetworkUIState<SuccessResponse>.
   */
  suspend fun addAssetToMultipleWatchlist(
      customWatchlistAll: WatchlistMultipleAddRequest
  ): Flow<NetworkUIState<SuccessResponse>> =
      watchlistRepository.addAssetToMultipleWatchlist(customWatchlistAll)

}
