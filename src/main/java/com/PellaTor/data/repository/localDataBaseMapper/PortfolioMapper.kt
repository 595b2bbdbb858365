package com.pellator.data.repository.localDataBaseMapper

import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import com.pellator.domain.model.portfolio.PortfolioGraphData
import com.pellator.domain.model.portfolio.PortfolioGraphResponse

/**
 * Turns the cached portfolio position rows back into one PortfolioGraphResponse, a point per row.
 */
object PortfolioMapper {
    fun getPortfolioGraphResponseFromRoomResponse(rows: List<RoomPortfolioGraphResponse>) =
        PortfolioGraphResponse(rows.map {
            PortfolioGraphData(it.value, it.date, it.unrealisedGainValue, it.unrealisedGainPercentage, it.textColor)
        }.toMutableList())
}
