/*
 * Titled, nullable list of similar assets plus a nullable expireAfter value.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class GoldSimilarAssetsResponse(
    val title: String?,
    val assets: List<SimilarAssetItem>?,
    val expireAfter: Long?
)
