/*
 * Wraps a nullable, reassignable list of asset category data; as a plain class it compares by
 * identity.
 */
package com.pellator.domain.model.explore

class SearchHistoryResponse(
	var assetCategoryData: List<AssetCategoriesData>?
)
