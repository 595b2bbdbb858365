/*
 * Carries one page of pocket data: paging counts, favourite flag, banner, disclaimer, and category
 * and structure lists whose entries may be null.
 */
package com.pellator.domain.model.explore

data class ExplorePocketResponse(
    val page: Int,
    val totalCount: Int,
    val pageSize: Int,
    val totalPageCount: Int,
    val pocketBanner: PocketBanner?,
    val favourite: Boolean,
    val pocketCategories: List<PocketCategoryItem?>?,
    val structure: List<PocketCategoryItem?>?,
    val disclaimer: PocketBanner?
)
