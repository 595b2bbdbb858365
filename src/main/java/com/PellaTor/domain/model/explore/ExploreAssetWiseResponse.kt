/*
 * One page of an asset listing, plus integer codes for cell and background types.
 */
package com.pellator.domain.model.explore

const val CELL_TYPE_ITEM = 1

const val BACKGROUND_TYPE_RECTANGLE = 1

const val BACKGROUND_TYPE_NONE = 0

/**
 * Only totalPageCount and the three Boolean flags are non-null; favourite defaults to false when
 * omitted.
 */
data class ExploreAssetWiseResponse(

    val page: Int?,
    val totalCountLabel: String?,
    val totalCount: Int?,
    val pageSize: Int?,
    val totalPageCount: Int,
    val bucketDetails: BucketDetails?,
    var showFilter: Boolean,
    var showOnboarding: Boolean,
    var valueTitle: String?,
    var favourite: Boolean = false,
    val assetCategories: List<AssetCategoryItem>?

)
