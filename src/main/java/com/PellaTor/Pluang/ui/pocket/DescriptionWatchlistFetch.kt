package com.pellator.Pluang.ui.pocket

import com.pellator.domain.model.pocket.PocketDetailResponse

/**
 * Fetches the watchlist status for the asset code of the loaded pocket details.
 */
internal suspend fun PocketDetailActivity.fetchDescriptionWatchlist(descData: PocketDetailResponse) {
                  // Uses the asset code from the loaded details, not watchlistCode. The caller
                  // suspends until this returns.
                  pocketViewModel.getWatchlistStatus(descData.watchlistAssetCode)
               }
