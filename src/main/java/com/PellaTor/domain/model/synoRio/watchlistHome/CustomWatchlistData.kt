/*
 * Holds one watchlist's data; only name is read-only, and every other property can be reassigned.
 */
package com.pellator.domain.model.synoRio.watchlistHome

import java.sql.Timestamp

data class CustomWatchlistData(
    val name: String?   ,
    var id :Int  ,
    var isPredefined :Boolean  ,
    var updatedAt: Timestamp?   ,
    var isSelected: Boolean = false,
    var icon: String?   ,
    var assetCount :Int  ,
    var assetPresent :Boolean  ,
    var viewType :Int  ,
    var assetMaxCount : Int
)
