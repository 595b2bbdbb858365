/*
 * Forwards each favorite-status state to handleFavoriteState, and collectLatest cancels an
 * unfinished handler when a newer state arrives.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CryptoHomeActivity.observeFavoriteState() {
    viewModel.watchlistStatusState.collectLatest {
        handleFavoriteState(it)
    }
}
