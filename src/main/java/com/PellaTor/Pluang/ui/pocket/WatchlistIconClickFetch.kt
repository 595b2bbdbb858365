package com.pellator.Pluang.ui.pocket

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Loads the watchlist list after the watchlist icon is clicked.
 */
internal fun PocketDetailActivity.onWatchlistIconClickFetch() {
                  // Launched so the click handler returns at once. The load stops with the
                  // activity.
                  lifecycleScope.launch {
                     pocketViewModel.getWatchlistList(watchlistCode)
                  }
               }
