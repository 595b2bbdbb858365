/*
 * Groups an optional list of sub category items under a title and subcategory name, with every
 * property nullable.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

import com.pellator.domain.model.explore.SubCategoryItem

data class AssetCategoryData(
	val assetSubcategory: String?,
	val assets: List<SubCategoryItem>?,
	val isAssetSubcategory: Boolean?,
	val title: String?
){
	/**
	 * Writes out the same text a data class would generate by default.
	 */
	override fun toString(): String
	{
		return "AssetCategoryData(assetSubcategory=$assetSubcategory, assets=$assets, isAssetSubcategory=$isAssetSubcategory, title=$title)"
	}
}
