package app.click2

import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.LayoutAssetGraphStocksBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity

class GraphRangeListener(val binding: LayoutAssetGraphStocksBinding, val activity: GlobalStockHomeActivity) : RadioGroup.OnCheckedChangeListener {
    /**
     * Button numbers do not follow range order: 1 is 1D, 3 is 1W, 2 is 1M, 5 is 3M, 4 is 1Y, 7 is
     * YTD and 6 is ALL. Each one sets the label and selectedPeriod, then sends
     * "product_graph_clicked" with its short label.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            binding.rangeButton1.id -> {
                // The label reads "today" during pre-market, post-market or an open market, and
                // the past-one-day text otherwise.
                binding.valueText.text = if (activity.hasPreMarket() || activity.isPostMarketOpen)
                    activity.getString(R.string.today)
                else if (activity.descriptionResponse?.isMarketOpen == true)
                    activity.getString(R.string.today)
                else
                    activity.getString(R.string.fund_past_one_day)
                activity.selectedPeriod = "ONE_DAY"
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "1D"
                )
                // 1D always fetches, with no cache check, and it is the only range that turns
                // signals on. The other ranges leave the flag as it is.
                activity.isSignalsEnabled = true
                activity.viewModel.fetchPriceHistory(activity.stockId,  "ONE_DAY")
            }

            binding.rangeButton3.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "1W"
                )
                binding.valueText.text = activity.getString(R.string.crypto_past_week_text)
                activity.selectedPeriod = "ONE_WEEK"
                // Cached history is reused only when it has points; a null or empty list triggers
                // a fetch. The chart gets the period paired with that history.
                if (activity.oneWeekHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                        "ONE_WEEK"
                    )
                else
                    activity.updateChart("ONE_WEEK" to activity.oneWeekHistory)
            }

            binding.rangeButton2.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "1M"
                )
                binding.valueText.text = activity.getString(R.string.crypto_past_month_text)
                activity.selectedPeriod = "ONE_MONTH"
                if (activity.oneMonthHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                        "ONE_MONTH"
                    )
                else
                    activity.updateChart("ONE_MONTH" to activity.oneMonthHistory)

            }

            binding.rangeButton5.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "3M"
                )
                binding.valueText.text = activity.getString(R.string.crypto_past_three_month_text)
                activity.selectedPeriod = "THREE_MONTH"
                if (activity.threeMonthHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                        "THREE_MONTH"
                    )
                else
                    activity.updateChart("THREE_MONTH" to activity.threeMonthHistory)
            }

            binding.rangeButton4.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "1Y"
                )
                binding.valueText.text = activity.getString(R.string.crypto_past_year_text)
                activity.selectedPeriod = "ONE_YEAR"
                if (activity.oneYearHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                        "ONE_YEAR"
                    )
                else
                    activity.updateChart("ONE_YEAR" to activity.oneYearHistory)
            }

            binding.rangeButton7.id -> {
                binding.valueText.text = activity.getString(R.string.year_to_date)
                activity.selectedPeriod =  "YEAR_TILL_DATE"
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "YTD"
                )
                if (activity.yearTillDateHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                       "YEAR_TILL_DATE" 
                    )
                else
                    activity.updateChart("YEAR_TILL_DATE" to activity.yearTillDateHistory)
            }

            binding.rangeButton6.id -> {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_graph_clicked",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.analyticsLabel, "ALL"
                )
                binding.valueText.text = activity.getString(R.string.all_text)
                activity.selectedPeriod = "ALL"
                if (activity.allHistory?.marketPriceHistory.isNullOrEmpty())
                    activity.viewModel.fetchPriceHistory(activity.stockId,  
                        "ALL"
                    )
                else
                    activity.updateChart("ALL" to activity.allHistory)
            }
        }
        // This runs on every checked change, even for an id that matches no branch.
        activity.updateExtraPriceDiffVisibility()

    }
}
