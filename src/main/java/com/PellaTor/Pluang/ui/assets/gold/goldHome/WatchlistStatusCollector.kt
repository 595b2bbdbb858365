/*
 * Passes each watchlistStatusState emission, with the header icon binding, to
 * watchlistStatusAction through collectLatest.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectWatchlistStatus(activity: GoldHomeActivity) = with(activity) {
    viewModel.watchlistStatusState.collectLatest {
        watchlistStatusAction(binding.layoutHeaderIcon, activity, it)
    }
}
