/*
 * Groups the tile data of one asset category with its optional title and price-alert category.
 */
package com.pellator.domain.model.explore

data class AssetCategories(val assetCategory: String,
                           val priceAlertCategory: String?,
                           var assetCategoryData: List<AssetCategoriesData>,
                           val title: String?)
