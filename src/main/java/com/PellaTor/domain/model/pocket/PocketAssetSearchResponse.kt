/*
 * Holds a paged search response that groups assets by category; Gson reads chipInfoList from the
 * JSON field "structure", and it may be null.
 */
package com.pellator.domain.model.pocket

import com.google.gson.annotations.SerializedName

data class PocketAssetSearchResponse(
    val assetCategories: List<PocketCategories>,
    val page: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalCountLabel: String?,
    val totalPageCount: Int,
    @SerializedName("structure")
    val chipInfoList: List<ChipInfo>?
)
