package com.pellator.data.repository.localDataBaseMapper

import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse

/**
 * Turns the gold key stats cached in Room back into the response they were stored from.
 */
object GoldAssetHomeMapper {
    fun getGoldKeyStatsResponse(room: RoomGoldKeyStatsResponse) =
        AssetKeyStatsResponse(room.title, room.expireAfter, room.stats)
}
