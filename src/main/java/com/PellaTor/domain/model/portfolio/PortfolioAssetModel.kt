/*
 * Sealed set of portfolio asset list items: a header title, an entry that wraps asset category
 * data, and bottom text. Because the class is sealed, a when over these three subclasses can be
 * exhaustive.
 */
package com.pellator.domain.model.portfolio

import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData

sealed class PortfolioAssetModel {
    class AssetResponse(
        var assetCategoryData:AssetCategoryData
    ): PortfolioAssetModel()
    class AssetHeader(
        var title:String?
    ):PortfolioAssetModel()
    class AssetBottom(
        var text:String?
    ):PortfolioAssetModel()
}
