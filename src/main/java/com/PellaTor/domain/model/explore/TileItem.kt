package com.pellator.domain.model.explore

import java.io.Serializable

/**
 * Every field may be left out: the nullable ones start as null, isNew and showExpended as false.
 */
data class TileItem(
    var title: String? = null,
    var tileColor: String? = null,
    var tileImage: String? = null,
    var category: String? = null,
    var assetCount: Int? = null,
    var assetIcon: String? = null,
    var assetCategories: List<SubAssetItem>? = null,
    var subCategoryItem: List<SubCategoryItem>? = null,
    var showExpended: Boolean = false,
    var isNew: Boolean = false,
    var priceAlertCategory: String? = null,
    var clevertapEvent: String? = null
) : Serializable
