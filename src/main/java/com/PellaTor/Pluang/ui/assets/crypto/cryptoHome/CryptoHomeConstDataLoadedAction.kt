/*
 * Asks the activity's view model for the watchlist status of the loaded asset code. Null data
 * passes null.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import com.pellator.domain.model.assets.AssetHomeConstData

internal class CryptoHomeConstDataLoadedAction(
  private val activity: CryptoHomeActivity,
  private val data: AssetHomeConstData?,
) {

  suspend fun run() {
    activity.getViewModel().let {
      it.getWatchlistStatus(data?.watchlistAssetCode)
    }
  }
}
