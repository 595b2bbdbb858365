/*
 * Singleton function object returning a new WatchlistDialogUtil on every call.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

internal object CryptoHomeWatchlistUtilFactory : () -> WatchlistDialogUtil {

  override fun invoke(): WatchlistDialogUtil = WatchlistDialogUtil()
}
