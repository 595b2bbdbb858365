package com.pellator.Pluang.ui.assets.stock

import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.assets.AssetNewsValue

/**
 * A tap on one of the index's insights in the About tab: the insight's click action is handled as the
 * other asset pages handle theirs (an article opens in the web view).
 */
class StockIndexInsightsLoadedListener(private val fragment: StockIndexAboutFragment) : (AssetNewsValue) -> Unit {
    override fun invoke(value: AssetNewsValue) {
        val activity = fragment.activity ?: return
        AssetClickHelper.handleAssetClick(
            activity, fragment.eventHelper, activity, value.clickAction, null,
            "StockIndexAboutFragment", fragment.hasUserSession()
        )
    }
}
