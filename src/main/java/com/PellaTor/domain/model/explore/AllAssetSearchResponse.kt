/*
 * Carries one page of asset search results grouped by category, together with the page number,
 * page size and total counts needed for paging.
 */
package com.pellator.domain.model.explore

data class AllAssetSearchResponse(val assetCategories: List<AssetCategories>,
                                  val page: Int,
                                  val pageSize: Int,
                                  val totalCount: Int,
                                  val totalCountLabel: String?,
                                  val totalPageCount: Int)
