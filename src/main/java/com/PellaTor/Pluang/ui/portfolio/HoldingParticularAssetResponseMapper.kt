/*
 * Wraps one AssetCategoryData in a PortfolioAssetModel.AssetResponse; observeAssets uses it when
 * it builds holding lists.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.portfolio.PortfolioAssetModel

class HoldingParticularAssetResponseMapper {
    operator fun invoke(obj: AssetCategoryData): PortfolioAssetModel.AssetResponse {
        return PortfolioAssetModel.AssetResponse(obj)
    }
}
