/*
 * Groups nullable asset items under a nullable title, with value equality from the data class.
 */
package com.pellator.domain.model.pocket

data class PocketAsset(
    val title: String?,
    val assetDetails: List<PocketAssetItem>?
)
