/*
 * Immutable title plus a nullable list of TopHoldingsModel entries, nested inside
 * TopHoldingsBannerModel.
 */
package com.pellator.domain.model.assets

data class TopHoldingsInfoModel(
        val title: String?,
        val holdingsData: List<TopHoldingsModel>?
)
