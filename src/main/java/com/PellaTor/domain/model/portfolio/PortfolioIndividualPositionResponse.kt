/*
 * Holds asset categories with a total count that defaults to 0 when omitted.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategory

data class PortfolioIndividualPositionResponse(
    val totalCount: Int? = 0,
    val assetCategories: ArrayList<AssetCategory>?,
)
