package com.pellator.Pluang.ui.assets.stock.globalStock

import android.app.Activity
import android.content.Intent
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson

/**
 * The intents of the US stock order screens that the stock page opens and that are not in the build yet,
 * so that the stock page compiles without them. Each screen is named, not referenced; the extras are those
 * that the screen's own intent factory (GlobalStockBuySellActivity.newIntent) puts and the screen reads.
 */
object GlobalStockIntents {
    private const val BUY_SELL = "com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    fun buySell(
        activity: Activity, mode: String, descriptionResponse: GlobalStockDescriptionResponse, globalIndexSymbol: String?,
        globalIndexName: String?, stockId: Long, isFromLeverageSelector: Boolean, leverageEnabled: Boolean,
        nonLeverageEnabled: Boolean, stockType: GssStockType?, isIntraday: Boolean, influencerCode: String?
    ): Intent = screen(activity, BUY_SELL + "GlobalStockBuySellActivity").apply {
        putExtra("mode", mode)
        putExtra("response", Gson().toJson(descriptionResponse))
        putExtra("stockId", stockId)
        putExtra("globalIndexSymbol", globalIndexSymbol)
        putExtra("globalIndexName", globalIndexName)
        putExtra("from_leverage_selector", isFromLeverageSelector)
        putExtra("leverage_enabled", leverageEnabled)
        putExtra("non_leverage_enabled", nonLeverageEnabled)
        putExtra("default_stock_type", stockType)
        putExtra("is_intraday", isIntraday)
        putExtra("influencer_code", influencerCode)
    }

}
