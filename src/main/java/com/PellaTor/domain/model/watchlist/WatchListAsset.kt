/*
 * Pairs a nullable category with a nullable list whose subcategory entries may themselves be null.
 */
package com.pellator.domain.model.watchlist

import java.io.Serializable

data class WatchListAsset(
    var category: String?,
    var subCategory: List<String?>?
):Serializable
