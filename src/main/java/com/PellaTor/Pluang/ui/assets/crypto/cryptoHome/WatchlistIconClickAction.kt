/*
 * Suspending action that fetches the watchlist list through the activity's view model with its
 * pending navigation.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

internal class WatchlistIconClickAction(private val activity: CryptoHomeActivity) {

  suspend fun run() {
    activity.getViewModel().let {
      it.getWatchlistList(activity.pendingNavigation)
    }
  }
}
