/*
 * Paged asset results with optional bucket details; only totalPageCount, the two flags and assets
 * cannot be null.
 */
package com.pellator.domain.model.explore

data class AssetResponse(
    val page: Int?,
    val totalCount: Int?,
    val totalCountLabel: String?,
    val pageSize: Int?,
    val totalPageCount: Int,
    val bucketDetails: BucketDetails?,
    val showFilter: Boolean,
    val showOnboarding: Boolean,
    val valueTitle: String?,
    val assets: List<SubAssetItem>
)
