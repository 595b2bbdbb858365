/*
 * One page of pocket results: paging counts plus nullable pockets, top and bottom banners and tabs
 * that callers must null-check.
 */
package com.pellator.domain.model.explore

data class PocketMapResponse(
	val page: Int,
	val totalCount: Int,
	val pageSize: Int,
	val totalPageCount: Int,
	val pockets: List<PocketItem>?,
	val pocketBanner: PocketBanner?,
	val pocketBottomBanner: PocketBanner?,
	val pocketTabsList: List<PocketCategoryItem>?
)
