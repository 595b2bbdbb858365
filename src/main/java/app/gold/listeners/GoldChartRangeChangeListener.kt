/*
 * Reacts to a choice in the gold page's chart range radio group. Each range first records a
 * product_graph_clicked event with its range label, then redraws for that range. The week, month,
 * three-month, year and five-year ranges turn loading on, pass a day count to the activity's
 * updateChart and set the range caption. The day range instead turns loading off and recomputes
 * the two price tickers from the activity's goldPriceResponse. Everything read or written lives on
 * the GoldHomeActivity passed in as action, so the listener holds nothing between calls.
 */
package app.gold.listeners

import android.widget.RadioGroup
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.utils.DateHelper
import java.sql.Timestamp
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The gold page's chart ranges: action type 0 of the merged app.gold.listeners.RadioCheckChangeListener,
 * lines unchanged, taken out so that the gold page does not wait for the screens of its other
 * types (the pocket allocation and the occupation step).
 */
class GoldChartRangeChangeListener(
    val action: Any,
    val actionType: Int
): RadioGroup.OnCheckedChangeListener {
    /**
     * Only actionType 0 is handled, and for it action must be a GoldHomeActivity or the cast
     * throws ClassCastException. A checkedId that matches none of the six range buttons changes
     * nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (actionType) {
            0 -> {
                val activity = action as GoldHomeActivity
                when (checkedId) {
                    R.id.asset_1w_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1W", null)
                        activity.showGraphLoading(true)
                        // The week range uses a fixed count of 7 days, unlike the month ranges,
                        // which measure the span from a timestamp.
                        activity.updateChart(7)
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_week_text)
                    }
                    R.id.asset_1m_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1M", null
                        )
                        activity.showGraphLoading(true)
                        // The start timestamp is stored on the activity, so it stays set after
                        // this call; the next lines turn it into a day count.
                        activity.lastUpdateTime = Helper.monthsAgoMillis(1)
                        val miliSeconds = (Helper.nowMillis() - activity.lastUpdateTime)
                        // DAYS.convert truncates, so a span of 30 days and 20 hours becomes 30.
                        val days = TimeUnit.DAYS.convert(miliSeconds, TimeUnit.MILLISECONDS)
                        activity.updateChart(NumberFormatHelper.toIntChecked(days))
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_month_text)
                    }
                    R.id.asset_3m_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "3M", null
                        )
                        activity.showGraphLoading(true)
                        // The day count is worked out the same way as for the month range, over
                        // three months.
                        activity.lastUpdateTime = Helper.monthsAgoMillis(3)
                        val miliSeconds = (Helper.nowMillis() - activity.lastUpdateTime)
                        val days = TimeUnit.DAYS.convert(miliSeconds, TimeUnit.MILLISECONDS)
                        activity.updateChart(NumberFormatHelper.toIntChecked(days))
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_three_month_text)
                    }
                    R.id.asset_1d_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1D", null
                        )
                        // The day range does not call updateChart; loading is turned off and only
                        // the two tickers are recomputed from data already on the activity.
                        activity.showGraphLoading(false)
                        // If there is no current price, or the history is empty, the tickers keep
                        // whatever they showed before.
                        activity.goldPriceResponse?.current?.let {
                            val closingRate = it.midPrice
                            activity.binding.assetGraph.apply {
                                var openingPrice: Long? = null
                                var previousOpeningPrice: Long? = null
                                activity.goldPriceResponse?.history!!.takeIf { it.isNotEmpty() }?.let { historyList ->
                                    val currentTime = System.currentTimeMillis()
                                    val cal = Calendar.getInstance()
                                    // 86400000 ms is 24 hours, so the target is this time
                                    // yesterday, matched below by calendar day rather than by
                                    // exact time.
                                    cal.timeInMillis = currentTime - 86400000L
                                    val timeDairyAgo =
                                        Timestamp(cal.timeInMillis)
                                    // Find the price recorded on the previous day
                                    for (i in 1 until historyList.size) {
                                        // The search starts at index 1, so the first history entry
                                        // is never matched here; it serves only as the fallback
                                        // opening price.
                                        val sameDay = DateHelper.isSameDay(
                                            timeDairyAgo,
                                            historyList[i].updatedAt
                                        )
                                        if (sameDay) {
                                            previousOpeningPrice = historyList[i].midPrice
                                            break
                                        }
                                    }
                                    // If no entry falls on yesterday, the opening price is
                                    // history[0]'s midPrice, so the change is measured against
                                    // that entry instead.
                                    if (previousOpeningPrice != null) {
                                        openingPrice = previousOpeningPrice
                                    } else {
                                        openingPrice = historyList[0].midPrice
                                    }

                                    val difference = DifferenceModel.calculate(openingPrice!!, closingRate)
                                    // The sign of the change picks the ticker colour: above zero
                                    // gives green, below zero gives red, and exactly zero gives
                                    // black.
                                    if (difference.change > 0.0) {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.green1FC))
                                    } else if (difference.change < 0.0) {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.redFF))
                                    } else {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.black00))
                                    }
                                    // The change is cut to a Long before formatting, so a change
                                    // of 1250.9 shows as 1250, while the percentage passes through
                                    // unchanged.
                                    priceTicker.text = GoldHomeActivity.formatPriceChange(difference.change.toLong(), difference.changePercent)
                                    // changeTicker shows the closing rate itself, not the change;
                                    // the rate is formatted without decimals and then passed
                                    // through formatLongString.
                                    val test = NumberFormatHelper.formatFloatNoDecimals(
                                        closingRate.toFloat()
                                    )
                                    changeTicker.text = NumberFormatHelper.formatLongString(test)
                                }
                            }
                        }
                    }
                    R.id.asset_1y_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1Y", null)
                        activity.showGraphLoading(true)
                        // The year ranges take their day count from Helper.daysSinceYearsAgo and
                        // narrow it with toInt.
                        activity.updateChart(Helper.daysSinceYearsAgo(1).toInt())
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_year_text)
                    }
                    R.id.asset_5y_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "5Y", null
                        )
                        activity.showGraphLoading(true)
                        activity.updateChart(Helper.daysSinceYearsAgo(5).toInt())
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_5_year_text)
                    }
                }
            }
        }
    }
}
