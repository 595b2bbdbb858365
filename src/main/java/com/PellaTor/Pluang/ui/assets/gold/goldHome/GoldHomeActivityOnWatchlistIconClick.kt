/*
 * On a watchlist icon tap, loads the watchlists for the selected range in the activity's lifecycle
 * scope.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun onWatchlistIconClick(activity: GoldHomeActivity) {
  activity.lifecycleScope.launch {
    activity.viewModel.getWatchlistList(activity.selectedRange.orEmpty())
  }
}
