/*
 * Sealed set of list entries: a separator with title, subtitle, action and enabled flag, a bottom
 * banner with title and action, and a single pocket item. A when over it can be exhaustive.
 */
package com.pellator.Pluang.ui.explore.helpers

import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.synoRio.ClickAction

sealed class ExplorePocketAssetModel {
    class AssetSeparator(
        val clickAction: ClickAction?,
        val title: String?,
        val subtitle: String?,
        val enabled: Boolean
    ) : ExplorePocketAssetModel()

    class BottomBannerSeparator(
        val title: String?,
        val clickAction: ClickAction?,
    ) : ExplorePocketAssetModel()

    class AssetResponse(
        val pocketItem: PocketItem?

    ) : ExplorePocketAssetModel()
}
