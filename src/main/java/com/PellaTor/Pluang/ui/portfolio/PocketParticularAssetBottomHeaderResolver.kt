/*
 * Pocket counterpart of the holding separator picker: a bottom row at the end for IDR
 * "globalStock", a header row with pocketHeaderTitle at the start, and none between two rows.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.domain.model.portfolio.PortfolioAssetModel

class PocketParticularAssetBottomHeaderResolver(
    private val category: String,
    private val currency: String,
    private val model: PortfolioViewModel
) {
    operator fun invoke(before: PortfolioAssetModel.AssetResponse?, after: PortfolioAssetModel.AssetResponse?): PortfolioAssetModel? {
        return when {
            // This case is checked first, so it wins when before is also null.
            after == null && category == "globalStock" && currency == "IDR" -> {
                PortfolioAssetModel.AssetBottom(model.bottomText.value)
            }
            before == null -> {
                PortfolioAssetModel.AssetHeader(model.pocketHeaderTitle.value)
            }
            else -> null
        }
    }
}
