/*
 * Reacts to a RadioGroup selection on one of four screens, chosen by actionType, and casts action
 * to that screen's host type. On the gold screen it logs the chosen time frame, then either
 * redraws the chart over a day count or, for one day, recomputes the price tickers from history
 * already loaded. The feedback screen is handed to FeedbackOptionCheckListener. On the pocket
 * screen it switches the allocation type, shows a stored preset or requests one, then reports the
 * type. On the occupation screen it toggles the company fields. The listener keeps no state;
 * everything is read from and written to the host.
 */
package app.gold.listeners

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.feedsScreen.FeedbackOptionCheckListener
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.PocketAssetAllocationType
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.showView
import java.sql.Timestamp
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * action is typed Any because each actionType expects a different host, so a mismatch fails with
 * ClassCastException at the cast in the chosen branch.
 */
class RadioCheckChangeListener(
    val action: Any,
    val actionType: Int
): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // actionType selects the screen this listener belongs to
        when (actionType) {
            0 -> {
                val activity = action as GoldHomeActivity
                when (checkedId) {
                    // The week frame passes a fixed 7 days to updateChart, while the month frames
                    // measure the actual calendar span.
                    R.id.asset_1w_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1W", null)
                        activity.showGraphLoading(true)
                        activity.updateChart(7)
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_week_text)
                    }
                    R.id.asset_1m_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1M", null
                        )
                        activity.showGraphLoading(true)
                        // lastUpdateTime is stored on the activity, so the start of the chosen
                        // range stays there after this call, and the day count is its gap to now.
                        activity.lastUpdateTime = Helper.monthsAgoMillis(1)
                        val miliSeconds = (Helper.nowMillis() - activity.lastUpdateTime)
                        // TimeUnit.convert truncates, so a span of 30 days and 20 hours yields 30.
                        val days = TimeUnit.DAYS.convert(miliSeconds, TimeUnit.MILLISECONDS)
                        activity.updateChart(NumberFormatHelper.toIntChecked(days))
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_month_text)
                    }
                    R.id.asset_3m_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "3M", null
                        )
                        activity.showGraphLoading(true)
                        activity.lastUpdateTime = Helper.monthsAgoMillis(3)
                        val miliSeconds = (Helper.nowMillis() - activity.lastUpdateTime)
                        val days = TimeUnit.DAYS.convert(miliSeconds, TimeUnit.MILLISECONDS)
                        activity.updateChart(NumberFormatHelper.toIntChecked(days))
                        activity.binding.assetGraph.labelText.text = activity.resources.getText(R.string.past_three_month_text)
                    }
                    R.id.asset_1d_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1D", null
                        )
                        // The one-day frame draws no new chart: loading is passed false, and the
                        // tickers are computed from the goldPriceResponse the activity already
                        // holds. The label text is left as it was.
                        activity.showGraphLoading(false)
                        // Without a current price, nothing changes.
                        activity.goldPriceResponse?.current?.let {
                            val closingRate = it.midPrice
                            activity.binding.assetGraph.apply {
                                var openingPrice: Long? = null
                                var previousOpeningPrice: Long? = null
                                // An empty history leaves both tickers untouched.
                                activity.goldPriceResponse?.history!!.takeIf { it.isNotEmpty() }?.let { historyList ->
                                    val currentTime = System.currentTimeMillis()
                                    val cal = Calendar.getInstance()
                                    // 86400000 ms is 24 hours, so the reference point is this
                                    // moment yesterday, and it is matched by calendar day rather
                                    // than exact time.
                                    cal.timeInMillis = currentTime - 86400000L
                                    val timeDairyAgo =
                                        Timestamp(cal.timeInMillis)
                                    // Find the price recorded on the previous day
                                    for (i in 1 until historyList.size) {
                                        // Scanning starts at index 1, so the first entry is used
                                        // only as the fallback below. The first entry that falls
                                        // on yesterday wins: with history [today, yesterday,
                                        // older], the second entry's midPrice is taken.
                                        val sameDay = DateHelper.isSameDay(
                                            timeDairyAgo,
                                            historyList[i].updatedAt
                                        )
                                        if (sameDay) {
                                            previousOpeningPrice = historyList[i].midPrice
                                            break
                                        }
                                    }
                                    // When no entry matches yesterday, the opening price falls
                                    // back to historyList[0], so openingPrice is set before it
                                    // reaches calculate.
                                    if (previousOpeningPrice != null) {
                                        openingPrice = previousOpeningPrice
                                    } else {
                                        openingPrice = historyList[0].midPrice
                                    }

                                    val difference = DifferenceModel.calculate(openingPrice!!, closingRate)
                                    // The sign of the change alone picks the ticker colour: green
                                    // above zero, red below zero, black for exactly zero.
                                    if (difference.change > 0.0) {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.green1FC))
                                    } else if (difference.change < 0.0) {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.redFF))
                                    } else {
                                        priceTicker.setTextColor(activity.resources.getColor(R.color.black00))
                                    }
                                    // toLong drops the fraction toward zero, so a change of 1500.7
                                    // is shown as 1500, while the percentage is passed unchanged.
                                    priceTicker.text = GoldHomeActivity.formatPriceChange(difference.change.toLong(), difference.changePercent)
                                    // changeTicker shows the current midPrice with its decimals
                                    // removed, then formatted again by formatLongString.
                                    val test = NumberFormatHelper.formatFloatNoDecimals(
                                        closingRate
                                    )
                                    changeTicker.text = NumberFormatHelper.formatLongString(test)
                                }
                            }
                        }
                    }
                    R.id.asset_1y_radio_button -> {
                        activity.eventHelper.trackProductEventWithTimeFrame("product_graph_clicked", "Gold", "Gold", "Gold", null, "1Y", null)
                        activity.showGraphLoading(true)
                        // Year frames take their day count from Helper and narrow it with toInt,
                        // unlike the month frames above.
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
            // On the feedback screen, each change is handled by a new FeedbackOptionCheckListener
            // built around action.
            1 -> FeedbackOptionCheckListener(action).onCheckedChanged(group, checkedId)
            // On the pocket allocation screen, each option sets mAllocationType and mAllocations,
            // then either shows an allocation list already held or asks for one through
            // requestAllocations.
            2 -> {
                val activity = action as NewCreatePocketAllocationActivity
                when (checkedId) {
                    R.id.rb_custom -> {
                        // A custom allocation is set up only when none is stored yet, so later
                        // switches back to custom reuse the stored list.
                        if (activity.CUSTOM_DEFAULT_ALLOCATION.isNullOrEmpty()) {
                            activity.setupCustomAllocation()
                        }

                        activity.mAllocationType = PocketAssetAllocationType.CUSTOM

                        activity.mAllocations = activity.CUSTOM_DEFAULT_ALLOCATION


                        // An empty custom list is assigned but not shown, and
                        // refreshAllocationState still runs in every case.
                        if (isNotEmpty(activity.mAllocations)) {
                            activity.showAllocations(
                                "CUSTOM",
                                activity.CUSTOM_DEFAULT_ALLOCATION ?: listOf()
                            )
                        }

                        activity.refreshAllocationState()
                    }
                    R.id.rb_equal -> {
                        // Preset options call setupPresetAllocation on every switch, unlike the
                        // custom branch.
                        activity.setupPresetAllocation()

                        activity.mAllocationType = PocketAssetAllocationType.EQUAL

                        activity.mAllocations = activity.mPocketAllocation?.equalAllocation

                        // A request is made only when assets are selected and the stored equal
                        // preset has no percentage on its first entry. This also holds when the
                        // preset is null or empty. On that path, refreshAllocationState is not
                        // called here.
                        if (isNotEmpty(activity.mSelectedAllocations)
                            && activity.mPocketAllocation?.equalAllocation?.firstOrNull()?.percentage == null
                        ) {
                            activity.requestAllocations(
                                "EQUAL",
                                activity.mSelectedAllocations
                            )
                        } else {
                            activity.mPocketAllocation?.equalAllocation?.let { list ->
                                activity.showAllocations(
                                    "EQUAL",
                                    list
                                )
                            }

                            activity.refreshAllocationState()
                        }
                    }
                    R.id.rb_market_cap -> {
                        activity.setupPresetAllocation()

                        activity.mAllocationType = PocketAssetAllocationType.MARKET_CAP

                        activity.mAllocations =
                            activity.mPocketAllocation?.marketCapAllocation

                        // The same rule as the equal option applies, keyed on the market-cap
                        // preset.
                        if (isNotEmpty(activity.mSelectedAllocations)
                            && activity.mPocketAllocation?.marketCapAllocation?.firstOrNull()?.percentage == null
                        ) {
                            activity.requestAllocations(
                                "MARKET_CAP",
                                activity.mSelectedAllocations
                            )
                        } else {
                            // With no market-cap preset stored, one is requested from the equal
                            // preset's entries, or from an empty list. The show call below then
                            // does nothing, but the state is still refreshed.
                            if (activity.mPocketAllocation?.marketCapAllocation == null) {
                                activity.requestAllocations(
                                    "MARKET_CAP",
                                    activity.mPocketAllocation?.equalAllocation
                                        ?: listOf()
                                )
                            }
                            activity.mPocketAllocation?.marketCapAllocation?.let { list ->
                                activity.showAllocations(
                                    "MARKET_CAP",
                                    list
                                )
                            }
                            activity.refreshAllocationState()
                        }
                    }
                }
                // Runs after any checkedId, including one not matched above, in which case the
                // previous type is reported again. Locale.ROOT keeps the lowercase name
                // independent of the device locale, so EQUAL becomes equal even under a Turkish
                // locale.
                activity.setAllocationType(activity.mAllocationType.name.lowercase(Locale.ROOT))
            }
            else -> {
                // On the occupation screen, the two options answer whether the user works at a
                // company.
                val fragment = action as OccupationModuleFragment
                val binding = fragment.binding
                when (checkedId) {
                    binding.radioOption.id -> {
                        // The isChecked check means state changes only when this button is
                        // actually the checked one.
                        if (fragment.binding.radioOption.isChecked) {
                            // Setting isDomestic true shows the company name and address fields,
                            // and the second option hides them and sets it false. Either way the
                            // choice is tracked and the submit button is re-evaluated.
                            fragment.isDomestic = true
                            fragment.binding.companyAddressLayout.showView()
                            fragment.binding.companyNameLayout.showView()
                            fragment.trackEvent("work_at_company", "yes")
                            fragment.updateSubmitButton()
                        }
                    }
                    fragment.binding.secondRadioOption.id -> {
                        if (fragment.binding.secondRadioOption.isChecked) {
                            fragment.isDomestic = false
                            fragment.binding.companyAddressLayout.hideView()
                            fragment.binding.companyNameLayout.hideView()
                            fragment.trackEvent("work_at_company", "no")
                            fragment.updateSubmitButton()
                        }
                    }
                }
            }
        }
    }
}
