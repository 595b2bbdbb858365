/*
 * Switches the stock chart's time range when a range radio button is checked. Every branch logs
 * the tap, sets the range caption and activity.selectedPeriod, then either reuses history cached
 * on the activity or asks the view model to fetch it. After the when, the extra price-difference
 * row is refreshed for every checked id, including one that matches no button. The period strings
 * sent here must match the keys the view model and onPriceHistoryReceived work with.
 */
package app.stock.home

import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.LayoutAssetGraphStocksBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity

class GraphRangeListener(val binding: LayoutAssetGraphStocksBinding, val activity: GlobalStockHomeActivity) : RadioGroup.OnCheckedChangeListener {
    /**
     * Each range button (1D, 1W, 1M, 3M, 1Y, YTD, ALL) sets the label and selectedPeriod, then
     * sends "product_graph_clicked" with its short label.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            binding.asset1dRadioButton.id -> {
                // 1D reads "today" during pre-market, post-market or open regular hours. It shows
                // the past-day caption otherwise, for example when neither session check holds and
                // descriptionResponse is null.
                binding.rangeChangeTv.text = if (activity.hasPreMarket() || activity.isPostMarketOpen())
                    activity.getString(R.string.today)
                else if (activity.descriptionResponse?.isMarketOpen == true)
                    activity.getString(R.string.today)
                else
                    activity.getString(R.string.fund_past_one_day)
                activity.selectedPeriod = "ONE_DAY"
                // Besides the range label, the event carries the index name, the symbol and the
                // view model's asset tag.
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "1D"
                )
                // Only 1D sets isSignalsEnabled, and other ranges leave it as it was. 1D also
                // never consults a cache, so each 1D tap issues a request.
                activity.isSignalsEnabled = true
                activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  "ONE_DAY")
            }

            binding.asset1wRadioButton.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "1W"
                )
                binding.rangeChangeTv.text = activity.getString(R.string.crypto_past_week_text)
                activity.selectedPeriod = "ONE_WEEK"
                // A cache hit needs a non-empty marketPriceHistory. A null or empty history
                // triggers a fetch, while a filled one goes straight to onPriceHistoryReceived as
                // a (period, history) pair with no request.
                if (activity.oneWeekHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                        "ONE_WEEK"
                    )
                else
                    activity.onPriceHistoryReceived("ONE_WEEK" to activity.oneWeekHistory)
            }

            binding.asset1mRadioButton.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "1M"
                )
                binding.rangeChangeTv.text = activity.getString(R.string.crypto_past_month_text)
                activity.selectedPeriod = "ONE_MONTH"
                // Same cache rule as 1W, using oneMonthHistory.
                if (activity.oneMonthHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                        "ONE_MONTH"
                    )
                else
                    activity.onPriceHistoryReceived("ONE_MONTH" to activity.oneMonthHistory)

            }

            binding.asset3mRadioButton.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "3M"
                )
                binding.rangeChangeTv.text = activity.getString(R.string.crypto_past_three_month_text)
                activity.selectedPeriod = "THREE_MONTH"
                // Same cache rule, using threeMonthHistory.
                if (activity.threeMonthHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                        "THREE_MONTH"
                    )
                else
                    activity.onPriceHistoryReceived("THREE_MONTH" to activity.threeMonthHistory)
            }

            binding.asset1yRadioButton.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "1Y"
                )
                binding.rangeChangeTv.text = activity.getString(R.string.crypto_past_year_text)
                activity.selectedPeriod = "ONE_YEAR"
                // Same cache rule, using oneYearHistory.
                if (activity.oneYearHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                        "ONE_YEAR"
                    )
                else
                    activity.onPriceHistoryReceived("ONE_YEAR" to activity.oneYearHistory)
            }

            binding.assetYtdRadioButton.id -> {
                binding.rangeChangeTv.text = activity.getString(R.string.year_to_date)
                // YTD uses the period key YEAR_TILL_DATE but logs the label YTD.
                activity.selectedPeriod =  "YEAR_TILL_DATE"
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "YTD"
                )
                // Same cache rule, using yearTillDateHistory.
                if (activity.yearTillDateHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                       "YEAR_TILL_DATE" 
                    )
                else
                    activity.onPriceHistoryReceived("YEAR_TILL_DATE" to activity.yearTillDateHistory)
            }

            binding.assetAllRadioButton.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag, "ALL"
                )
                binding.rangeChangeTv.text = activity.getString(R.string.all_text)
                // ALL serves as both the period key and the event label.
                activity.selectedPeriod = "ALL"
                // Same cache rule, using allHistory.
                if (activity.allHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.getStockPriceHistoryForCurrentPeriod(activity.stockId,  
                        "ALL"
                    )
                else
                    activity.onPriceHistoryReceived("ALL" to activity.allHistory)
            }
        }
        // Runs after selectedPeriod has already changed, so it sees the newly chosen range.
        activity.updateExtraPriceDiffVisibility()

    }
}
