package com.pellator.Pluang.ui.assets.stock

import com.pellator.domain.model.assets.AssetNewsValue

/**
 * Click handler for news items. Opens the item's click target in the
 * in-app WebView when it has one.
 */
internal class AssetNewsClickHandler(private val fragment: GlobalStockAboutFragment) : (AssetNewsValue) -> Unit {
    /**
     * A null or empty target is ignored. openResourceLink also skips detached fragments.
     */
    override fun invoke(data: AssetNewsValue) {
        if (!data.clickAction?.target.isNullOrEmpty()) {
            fragment.openResourceLink(data.clickAction?.target, data.name)
        }
    }
}
