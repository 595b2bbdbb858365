/*
 * Holds one category and subcategory pair, both non-null, as a Serializable value.
 */
package com.pellator.domain.model.watchlist

import java.io.Serializable

data class AddWatchlistAssetRequest(
    var category: String,
    var subCategory: String

): Serializable
