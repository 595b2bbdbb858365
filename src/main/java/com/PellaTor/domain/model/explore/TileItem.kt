package com.pellator.domain.model.explore

import java.io.Serializable

/**
 * isNew has no default, so every caller must pass it, while showExpended defaults to false.
 */
data class TileItem(
    var title: String? = null,
    var tileColor: String? = null,
    var tileImage: String? = null,
    var category: String? = null,
    var assetCount: Int? = null,
    var assetIcon: String? = null,
    var assetCategories: List<SubAssetItem>?,
    var subCategoryItem: List<SubCategoryItem>?,
    var showExpended: Boolean = false,
    var isNew: Boolean,
    var priceAlertCategory: String?,
    var clevertapEvent: String?
) : Serializable
