/*
 * Reacts to the time-frame buttons under the portfolio position graph. Each change first tracks a
 * "time_filter" interaction. The matching button then sets the range label and tabIndex, and
 * redraws the graph from the cached graphResponse when graphResponse and graphHelper are both
 * present. It also stores the time-frame code, requests the PnL chart for that code and records
 * selectedFilterIndex. The mapping is radioButton1 to 1W and index 0, 2 to 1M and 1, 3 to 3M and
 * 2, 4 to 1Y and 3, 6 to YTD and 4, and 5 to ALL and 5, so the indexes do not follow the button
 * numbers.
 */
package app.portfolio.ui

import android.widget.RadioGroup
import com.PellaTor.R
import com.PellaTor.databinding.AssetGraphLayoutPortfolioBinding
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioGraphHelper
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.util.concurrent.TimeUnit

/**
 * The position graph's time-frame tabs on the portfolio overview: the portfolio branch of the
 * merged app.mutualfunds.home.RadioCheckedListener, lines unchanged ([first] the overview fragment,
 * [second] its graph layout binding).
 */
class PortfolioRadioCheckedListener(val first: Any, val second: Any) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val portfolioOverviewFragment = first as PortfolioOverViewFragment
        val assetGraphLayoutPortfolioBinding = second as AssetGraphLayoutPortfolioBinding
        // Tracked before the id is matched, so an id matching no button is still recorded and then
        // changes nothing.
        portfolioOverviewFragment.trackPortfolioInteraction("time_filter", null)
        // The ids come from the inflated binding, not from fixed constants.
        if (checkedId == assetGraphLayoutPortfolioBinding.radioButton1.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.crypto_past_week_text)
            // The week tab uses the fixed PortfolioGraphHelper.WEEK_DAYS value.
            portfolioOverviewFragment.tabIndex =
                PortfolioGraphHelper.WEEK_DAYS
            // Without a cached response or helper, only the label, the time frame and the PnL
            // request change.
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }
            // timeFrame keeps the code that the PnL chart is requested with just below.
            portfolioOverviewFragment.timeFrame = "1W"
            portfolioOverviewFragment.loadPnlChart("1W")
            portfolioOverviewFragment.selectedFilterIndex = 0
        }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton2.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_month_text)
            // The value is the whole-day count between Helper.nowMillis() and
            // Helper.monthsAgoMillis(1), truncated by TimeUnit.DAYS.convert and narrowed with
            // toIntChecked. For example, 2,635,200,000 ms (30.5 days) gives 30. Without a
            // graphHelper the value is a fixed 30.
            portfolioOverviewFragment.tabIndex =
                if(portfolioOverviewFragment.graphHelper != null)NumberFormatHelper.toIntChecked(TimeUnit.DAYS.convert(
                    Helper.nowMillis() - Helper.monthsAgoMillis(1), TimeUnit.MILLISECONDS)) else 30
            // The redraw uses the day count just computed.
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }
            // The month code is "1M".
            portfolioOverviewFragment.timeFrame = "1M"
            portfolioOverviewFragment.loadPnlChart("1M")
            portfolioOverviewFragment.selectedFilterIndex = 1
        }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton3.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_three_month_text)
            // Same as the month tab over three months, with 90 when graphHelper is null. For
            // example, 7,948,800,000 ms gives 92.
            portfolioOverviewFragment.tabIndex =
                if (portfolioOverviewFragment.graphHelper != null)NumberFormatHelper.toIntChecked(TimeUnit.DAYS.convert(
                    Helper.nowMillis() - Helper.monthsAgoMillis(3), TimeUnit.MILLISECONDS)) else 90
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }
            // The three-month code is "3M".
            portfolioOverviewFragment.timeFrame = "3M"
            portfolioOverviewFragment.loadPnlChart("3M")
            portfolioOverviewFragment.selectedFilterIndex = 2
        }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton6.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.year_to_date)
            // Year to date uses the fixed PortfolioGraphHelper.YEAR_TO_DATE_RANGE value.
            portfolioOverviewFragment.tabIndex =
                PortfolioGraphHelper.YEAR_TO_DATE_RANGE
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }
            portfolioOverviewFragment.timeFrame = "YTD"
            portfolioOverviewFragment.loadPnlChart("YTD")
            // YTD records index 4 although it is radioButton6.
            portfolioOverviewFragment.selectedFilterIndex = 4
        }
        else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton4.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_year_text)
            // The one-year tab takes PortfolioGraphHelper.ONE_DP_PX as its tabIndex.
            portfolioOverviewFragment.tabIndex =
                PortfolioGraphHelper.ONE_DP_PX
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }

            portfolioOverviewFragment.timeFrame = "1Y"
            portfolioOverviewFragment.loadPnlChart("1Y")
            // One year records index 3 although it is radioButton4.
            portfolioOverviewFragment.selectedFilterIndex = 3
        }
        else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton5.id) {
            assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.all_text)
            // ALL passes 0 as the tabIndex to updateGraph.
            portfolioOverviewFragment.tabIndex = 0
            portfolioOverviewFragment.graphResponse?.let { response ->
                portfolioOverviewFragment.graphHelper?.updateGraph(
                    portfolioOverviewFragment.tabIndex,
                    response.portfolioHistory
                )
            }

            portfolioOverviewFragment.timeFrame = "ALL"
            portfolioOverviewFragment.loadPnlChart("ALL")
            // ALL records index 5, the highest of the six.
            portfolioOverviewFragment.selectedFilterIndex = 5
        }
    }
}
