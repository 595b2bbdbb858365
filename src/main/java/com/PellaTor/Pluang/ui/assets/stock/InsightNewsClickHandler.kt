/*
 * Hands a tapped insight news item's click target and name to the About fragment, which opens it
 * as a web page.
 */
package com.pellator.Pluang.ui.assets.stock

import com.pellator.domain.model.assets.AssetNewsValue

internal class InsightNewsClickHandler(
    private val fragment: StockIndexAboutFragment
) : (AssetNewsValue) -> Unit {

    override fun invoke(item: AssetNewsValue) {
        val target = item.clickAction?.target
        val stockName = item.name
        fragment.openWebPage(target, stockName)
    }
}
