/*
 * Defines the two kinds of row in the explore asset list: a separator row with optional title,
 * items and action text, and a row wrapping one sub-asset item.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.domain.model.explore.SubAssetItem

sealed class ExploreAssetModel {
    class AssetSeparator(
        val title: String?,
        val items: List<String>?,
        val showDivider: Boolean,
        val showHeader: Boolean,
        val actionText: String?
    ) : ExploreAssetModel()

    class AssetResponse(val subAssetItem: SubAssetItem) : ExploreAssetModel()
}
