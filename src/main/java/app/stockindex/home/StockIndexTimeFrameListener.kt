/*
 * Switches the stock index chart between its seven time frames when a radio button is checked. The
 * listener holds a type and two untyped objects, and only type 3 acts, treating them as the index
 * activity and its chart binding. Each branch writes the activity's timeframe and range label. It
 * then redraws from the activity's cached series for that frame, or asks the activity to reload
 * price history when nothing is cached. After the branch, the activity's current timeframe goes to
 * its event helper, so tracking reports whatever timeframe holds at that point.
 */
package app.stockindex.home

import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.AssetGraphLayoutStockIndexBinding
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity

/**
 * Type 3 of the merged app.mutualfunds.home.RadioCheckedListener (the stock index page's chart time
 * frames), lines unchanged, taken out so that the index page does not wait for the screens of the
 * listener's other types.
 */
class StockIndexTimeFrameListener(val type: Int, val first: Any, val second: Any) : RadioGroup.OnCheckedChangeListener {

    /**
     * group is never read, and only checkedId chooses the branch. A cleared RadioGroup reports -1,
     * which matches no branch here.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // For any type other than 3 nothing runs, so first and second are never cast and may be of
        // any type.
        when (type) {
            3 -> {
                //us index
                val usStockHomeActivity = first as StockIndexHomeActivity
                // For type 3, a first that is not a StockIndexHomeActivity, or a second that is
                // not this binding, throws ClassCastException on the first check change.
                val graphBinding = second as AssetGraphLayoutStockIndexBinding
                // An unmatched id leaves timeframe unchanged, and the event below is still tracked
                // with the previous value.
                when (checkedId) {
                    R.id.asset_1d_radio_button -> {
                        // timeframe is stored before the cache check, so both reloadPriceHistory
                        // and the tracking call run after the new value is set.
                        usStockHomeActivity.timeframe = "24H"
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_24_hour_text)

                        val price24h = usStockHomeActivity.price24h
                        // Only null triggers a reload. Any non-null cached value, whatever it
                        // holds, goes straight to updateGraphData.
                        if (price24h == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            // The pair carries the cached series with the same key just written to
                            // timeframe. For example, checking 1W with price1w cached calls
                            // updateGraphData with price1w and "1W" and skips the reload.
                            val priceHistoryTimeframe =
                                android.util.Pair.create(price24h, "24H")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    R.id.asset_1w_radio_button -> {
                        usStockHomeActivity.timeframe = "1W"
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_1_week_text)

                        val price1w = usStockHomeActivity.price1w
                        if (price1w == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(price1w, "1W")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    R.id.asset_1m_radio_button -> {
                        usStockHomeActivity.timeframe = "1M"
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_1_month_text)

                        val price1m = usStockHomeActivity.price1m
                        if (price1m == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(price1m, "1M")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    R.id.asset_3m_radio_button -> {
                        // Here the label is set before timeframe, unlike the first three branches.
                        // Both still happen before the cache check, so the branch behaves the same
                        // way.
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_3_month_text)
                        usStockHomeActivity.timeframe = "3M"

                        val price3m = usStockHomeActivity.price3m
                        if (price3m == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(price3m, "3M")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    R.id.asset_ytd_radio_button -> {
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.year_to_date)
                        usStockHomeActivity.timeframe = "YTD"

                        val priceYtd = usStockHomeActivity.priceYtd
                        if (priceYtd == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(priceYtd, "YTD")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    R.id.asset_1y_radio_button -> {
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_1_year_text)
                        usStockHomeActivity.timeframe = "1Y"

                        val price1y = usStockHomeActivity.price1y
                        if (price1y == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(price1y, "1Y")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                    // Each of the seven branches pairs one radio id with one cache field and one
                    // timeframe key. A new time frame needs its own branch, or its id falls to the
                    // no-match case and only the tracking call runs.
                    R.id.asset_all_radio_button -> {
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_all_text)
                        usStockHomeActivity.timeframe = "ALL"

                        val priceAll = usStockHomeActivity.priceAll
                        if (priceAll == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
                            val priceHistoryTimeframe =
                                android.util.Pair.create(priceAll, "ALL")
                            usStockHomeActivity.updateGraphData(priceHistoryTimeframe)
                        }
                    }

                }
                // Runs for every checked id, including when a reload was requested instead of a
                // redraw.
                usStockHomeActivity.eventHelper.trackTimeFrameEvent("product_graph_clicked",
                    usStockHomeActivity.indexName, usStockHomeActivity.indexSymbol, "US Index", usStockHomeActivity.timeframe)
            }
        }
    }
}
