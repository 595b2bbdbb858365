/*
 * Opens a similar asset tapped on the gold screen. When the fragment is added and has both an
 * activity and a context, the item becomes a click action plus an optional TileInfo, which are
 * passed to AssetClickHelper.handleAssetClick with the fragment's event helper and session state.
 * A null item still reaches the helper, with an empty ClickAction and no tile.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

class SimilarAssetClickListener(private val fragment: GoldHomeOverviewFragment) :
    (SimilarAssetItem?) -> Unit {
    override fun invoke(item: SimilarAssetItem?) {
        val f = fragment

        if (f.isAdded) {
            val activity = f.activity
            if (activity != null) {
                val context = f.context
                if (context != null) {
                    val eventHelper = f.eventHelper
                    val clickAction = item?.clickAction ?: ClickAction()
                    val assetId = item?.assetId
                    // A tile is built only when the item and its assetId are both present; symbol
                    // and displaySymbol both take item.displaySymbol.
                    val tileInfo = if (item != null && assetId != null) {
                        TileInfo(
                            assetId = assetId.toInt(),
                            name = item.name,
                            symbol = item.displaySymbol,
                            category = item.assetCategory,
                            displaySymbol = item.displaySymbol
                        )
                    } else {
                        null
                    }
                    AssetClickHelper.handleAssetClick(
                        activity,
                        eventHelper,
                        context,
                        clickAction,
                        tileInfo,
                        "GoldHomeOverviewFragment",
                        f.hasUserSession()
                    )
                }
            }
        }
    }
}
