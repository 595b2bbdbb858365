/*
 * Describes one pocket asset category; assetCategoryData is a var, so its list can be replaced
 * after construction.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.explore.AssetCategoriesData

data class PocketCategories(
    val assetCategory: String,
    val priceAlertCategory: String?,
    var assetCategoryData: List<AssetCategoriesData>,
    val title: String?,
    val pocketCategory: String?
)
