/*
 * One pocket category with a selection flag and an item list whose entries may be null.
 */
package com.pellator.domain.model.explore

data class PocketCategoryItem(
    val title: String?,
    val assetCategory: String?,
    val pocketCategory: String?,
    val isSelected: Boolean,
    val assetCategoryData: List<PocketItem?>?
)
