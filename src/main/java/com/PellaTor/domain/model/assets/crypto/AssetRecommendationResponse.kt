/*
 * Describes one recommended asset by its required numeric id and optional display fields; only
 * isFavourite is mutable.
 */
package com.pellator.domain.model.assets.crypto

data class AssetRecommendationResponse(
    val assetSymbol: String? = null,
    val assetId: Int,
    val icon: String? = null,
    val assetName: String? = null,
    val assetCategory: String? = null,
    val priceChangePercentage: String? = null,
    var isFavourite: Boolean
)
