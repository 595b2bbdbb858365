/*
 * Room row for custom_watchlist_table, keyed by table_id, holding one watchlist's id, name, icon
 * and nullable list of asset tiles.
 */
package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo

@Entity(tableName = "custom_watchlist_table")
data class RoomCustomWatchlistResponse(
    @PrimaryKey
    val table_id: String,
    val tiles: List<AssetInfo>?,
    val watchlistId: Int,
    val watchlistName: String?,
    val watchlistIcon: String?
)
