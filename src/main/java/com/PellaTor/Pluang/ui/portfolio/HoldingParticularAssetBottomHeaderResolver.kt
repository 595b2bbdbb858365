/*
 * Picks the separator row that observeAssets inserts into holding lists: a bottom row at the end
 * for IDR "global_equity", a header row with headerTitle at the start, and none between two rows.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.domain.model.portfolio.PortfolioAssetModel

class HoldingParticularAssetBottomHeaderResolver(
    private val category: String,
    private val currency: String,
    private val model: PortfolioViewModel
) {
    operator fun invoke(before: PortfolioAssetModel.AssetResponse?, after: PortfolioAssetModel.AssetResponse?): PortfolioAssetModel? {
        return when {
            // This case is checked first, so it wins when before is also null.
            after == null && category == "global_equity" && currency == "IDR" -> {
                PortfolioAssetModel.AssetBottom(model.bottomText.value)
            }
            before == null -> {
                PortfolioAssetModel.AssetHeader(model.headerTitle.value)
            }
            else -> null
        }
    }
}
