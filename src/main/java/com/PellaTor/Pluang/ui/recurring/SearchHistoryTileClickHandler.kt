/*
 * Handles taps on search-history tiles: a crypto tile, or any tile when the user's
 * allowTransaction is true, goes to the activity's onAssetClick, and any other tile shows the KYC
 * dialog.
 */
package com.pellator.Pluang.ui.recurring

import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

class SearchHistoryTileClickHandler(
    private val activity: RecurringAssetListActivity
) : (TileInfo?, ClickAction?) -> Unit {

    override fun invoke(tileInfo: TileInfo?, action: ClickAction?) {
        tileInfo?.let {
            val id = it.assetId
            // A null recurringAssetType compares as false here, so such a tile is treated as
            // non-crypto.
            val isCrypto = it.recurringAssetType.equals("CRYPTO", ignoreCase = true)
            val canProceed = isCrypto || activity.user?.allowTransaction == true

            if (canProceed) {
                activity.onAssetClick(
                    recurringAssetType = it.recurringAssetType,
                    id = id,
                    symbol = it.symbol,
                    name = it.name
                )
            } else {
                activity.showVerifyKycDialog()
            }
        }
    }
}
