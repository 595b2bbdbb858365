/*
 * Bundles an optional expiry value, a required filter flag and a nullable list of asset
 * categories.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import java.util.ArrayList

data class SynoRioAssetTilesResponse(
    val expireAfter: Long?,
    val showFilter: Boolean,
    val assetCategories: ArrayList<AssetCategory>?
)
