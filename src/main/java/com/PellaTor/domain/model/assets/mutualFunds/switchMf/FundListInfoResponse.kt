/*
 * Wraps a nullable list of sub asset items, and its toString gives the same text as the data class
 * default.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

import com.pellator.domain.model.explore.SubAssetItem

data class FundListInfoResponse(
	val assetCategories: List<SubAssetItem>?
){
	override fun toString(): String
	{
		return "FundListInfoResponse(assetCategories=$assetCategories)"
	}
}
