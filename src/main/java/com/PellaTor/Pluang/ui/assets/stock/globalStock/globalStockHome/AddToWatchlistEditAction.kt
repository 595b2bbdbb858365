/*
 * Handles the watchlist edit tap: it reports a click event, then asks the view model in the
 * activity's lifecycle scope for watchlists for the current stock symbol.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.utils.events.EventTracker
import kotlinx.coroutines.launch

internal class AddToWatchlistEditAction(private val activity: GlobalStockHomeActivity) : () -> Unit {
    override fun invoke() {

        // toString() makes a null symbol the text "null" in this map, while the Bundle below
        // stores null.
        val eventParams = HashMap<String, Any>().apply {
            put(EventTracker.keyAssetClass, "globalStock")
            put("asset_code", activity.globalIndexSymbol.toString())
        }
        val params = Bundle().apply {
            putString(EventTracker.keyAssetClass, "globalStock")
            putString("asset_code", activity.globalIndexSymbol)
        }
        activity.eventHelper.trackEventWithParamsAndBundle("add_to_watchlist_edit_clicked", eventParams, params)

        activity.lifecycleScope.launch {
            activity.viewModel.getWatchlistList(activity.stockSymbol)
        }
    }
}
