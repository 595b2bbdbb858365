/*
 * Passes each addWatchlistState emission, with the header icon binding, to addWatchlistAction
 * through collectLatest.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAddWatchlist(activity: GoldHomeActivity) = with(activity) {
    viewModel.addWatchlistState.collectLatest {
        addWatchlistAction(binding.layoutHeaderIcon, activity, it)
    }
}
