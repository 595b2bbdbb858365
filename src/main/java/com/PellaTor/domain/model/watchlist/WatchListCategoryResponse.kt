/*
 * Wraps a nullable ArrayList of AssetCategory entries, any of which may be null.
 */
package com.pellator.domain.model.watchlist

import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategory

data class WatchListCategoryResponse(
    val assetCategories: ArrayList<AssetCategory?>?
)
