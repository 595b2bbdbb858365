package com.pellator.data.repository.localDataBaseMapper

import com.pellator.data.local.entitiy.RoomCustomWatchlistResponse
import com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse

/**
 * Turns a cached watchlist row back into the watchlist response. The row keeps the tiles, id,
 * name and icon; the asset count is the number of tiles, and no maximum is stored (0).
 */
object SynoRioAssetMapper {
    fun getWatchlistData(room: RoomCustomWatchlistResponse) = PredefinedWatchlistResponse(
        room.tiles?.let { ArrayList(it) }, room.tiles?.size ?: 0, room.watchlistName, room.watchlistId, room.watchlistIcon, 0
    )

    fun getWatchlistData(room: RoomPredefinedWatchlistResponse) = PredefinedWatchlistResponse(
        room.tiles?.let { ArrayList(it) }, room.tiles?.size ?: 0, room.watchlistName, room.watchlistId, room.watchlistIcon, 0
    )
}
