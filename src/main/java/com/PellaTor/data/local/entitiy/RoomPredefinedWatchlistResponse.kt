/*
 * Stores each predefined watchlist as one Room row keyed by table_id. ListConverters uses Gson to
 * turn the tile list into a JSON string on write and back into a list on read.
 */
package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Entity(
    tableName = "predefined_watchlist_table",
)
data class RoomPredefinedWatchlistResponse(
    @PrimaryKey
    val table_id: String,
    val tiles: List<AssetInfo>?,
    val watchlistId: Int,
    val watchlistName: String?,
    val watchlistIcon: String?,
) {
    class ListConverters {
        @TypeConverter
        fun fromList(value: List<AssetInfo>): String {
            return Gson().toJson(value)
        }

        @TypeConverter
        fun toList(value: String): List<AssetInfo> {
            // The TypeToken keeps AssetInfo as the element type at runtime; with a plain List
            // class, Gson would build untyped maps.
            val listType = object : TypeToken<List<AssetInfo>>() {
            }.type
            return Gson().fromJson<List<AssetInfo>>(value, listType)
        }
    }
}
