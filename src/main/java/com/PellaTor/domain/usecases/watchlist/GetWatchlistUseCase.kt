package com.pellator.domain.usecases.watchlist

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

  /**
   * The return type is whatever the repository returns, so changing it there changes it here.
   */
  suspend fun getWatchlistDetail(id: String) = watchlistRepository.getWatchlistStatus(id)

  /**
   * userId may be null and is passed to the repository unchanged.
   */
  suspend fun getCustomWatchlistList(
      userId: String?,
  ): Flow<NetworkUIState<CustomWatchlistAll>> = watchlistRepository.getCustomWatchlistList(userId)


  /**
   * These return the repository's Flow directly and never go through buildSingle, unlike the
   * wallet use cases.
   */
  suspend fun addAssetToWatchlist(
      customWatchlistAll: WatchlistAddRemoveRequest
  ): Flow<NetworkUIState<SuccessResponse>> =
      watchlistRepository.addAssetToWatchlist(customWatchlistAll)

  suspend fun addAssetToMultipleWatchlist(
      customWatchlistAll: WatchlistMultipleAddRequest
  ): Flow<NetworkUIState<SuccessResponse>> =
      watchlistRepository.addAssetToMultipleWatchlist(customWatchlistAll)

}
