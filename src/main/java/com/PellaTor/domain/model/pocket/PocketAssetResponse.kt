/*
 * Holds one page of pocket asset results, with nullable paging counts, optional bucket details, a
 * filter flag and chips that default to null.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.explore.BucketDetails

data class PocketAssetResponse(
    val page: Int?,
    val totalCount: Int?,
    val totalCountLabel: String?,
    val pageSize: Int?,
    val totalPageCount: Int,
    val bucketDetails: BucketDetails?,
    val showFilter: Boolean,
    val valueTitle: String?,
    val assets: List<PocketSearchAssetItem>,
    val chipList: List<ChipInfo>? = null
)
