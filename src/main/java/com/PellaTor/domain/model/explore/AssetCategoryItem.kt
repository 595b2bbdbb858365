/*
 * Asset category with a title, a logo list and nested subcategory items, all nullable.
 */
package com.pellator.domain.model.explore

data class AssetCategoryItem(
    val title: String?,
    val assetCategory: String?,
    val priceAlertCategory: String?,
    val logo: List<String>?,
    val assetCategoryData: List<SubCategoryItem>?
)
