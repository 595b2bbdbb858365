/*
 * Handles radio-group selection changes for several unrelated screens through one listener. The
 * integer type fixed at construction picks a branch, and each branch casts the two captured
 * objects to the screen and binding it expects, so a mismatched pairing throws ClassCastException
 * on the first change. Types 0 and 1 drive the fund graph (timeframe and NAV/AUM mode), types 2
 * and 3 switch price-history ranges on stock screens, type 4 switches the recurring-input field
 * between amount and quantity entry, and every other type is the portfolio graph filter. The
 * listener keeps no state of its own; everything it reads and writes lives on the captured screen
 * objects.
 */
package app.mutualfunds.home

import android.text.InputFilter
import android.text.InputType
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.crypto.overview.ViewTouchHandler
import com.PellaTor.R
import com.PellaTor.databinding.AssetGraphLayoutPortfolioBinding
import com.PellaTor.databinding.AssetGraphLayoutStockIndexBinding
import com.PellaTor.databinding.DemoAssetGraphLayoutStocksBinding
import com.PellaTor.databinding.FragmentRecurringInputBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockHomeFragment
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioGraphHelper
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.makeVisible
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.mutualFunds.GraphTimeFrameItem
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

// One listener shared by several screens; type selects which screen the two captured objects belong to.
class RadioCheckedListener(val type: Int, val first: Any, val second: Any) : RadioGroup.OnCheckedChangeListener {

    /**
     * Shorthand for type 1. The arguments arrive as (activity, dialog) but are stored as first =
     * dialog and second = activity, which is the order the type 1 branch casts them in.
     */
    constructor(fundsHomeActivity: FundsHomeActivity, baseBottomSheetDialog: BaseBottomSheetDialog) :
            this(1, baseBottomSheetDialog, fundsHomeActivity)

    /**
     * Called on the UI thread for each check change in the group it is attached to, with checkedId
     * -1 when the group is cleared. No branch returns a value; all effects are writes to the
     * captured screen and calls into its view model.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            // Fund timeframe: here checkedId is not a resource id but a position in the timeframe
            // list. The buttons must therefore carry ids 0..size-1 in list order, and any other id
            // throws IndexOutOfBoundsException.
            0 -> {
                //mutualFund time frame
                @Suppress("UNCHECKED_CAST")
                val timeFrameList = first as List<GraphTimeFrameItem>
                val fundsHomeActivity = second as FundsHomeActivity
                // A cleared group (-1) does nothing, not even the analytics event.
                if (checkedId != -1) {
                    // For example, with the list [1D, 1W, 1M] and checkedId 1, time is "1W".
                    val time = timeFrameList[checkedId].time
                    if (fundsHomeActivity.isNavMode()) {
                        val viewModel = fundsHomeActivity.viewModel
                        val fundCode = fundsHomeActivity.fundCode
                        // Returning here, rather than only skipping the load, also skips the click
                        // event below, so a missing fund code or timeframe records nothing.
                        if (fundCode == null || time == null) return
                        viewModel.loadNavGraph(fundCode, time)
                        // True only when the first button is checked and the first item's time
                        // equals 1D ignoring case. For example, checkedId 0 with "1d" gives true,
                        // and checkedId 0 with "1W" gives false. The flag is written after the
                        // load request, not before it.
                        fundsHomeActivity.isOneDaySelected =
                            checkedId == 0 && timeFrameList[0].time.equals("1D", ignoreCase = true)
                    } else {
                        // AUM graphs never count as a one-day selection. Unlike the NAV branch,
                        // the flag is cleared before the early return, so it resets even when
                        // nothing is loaded.
                        fundsHomeActivity.isOneDaySelected = false
                        val viewModel = fundsHomeActivity.viewModel
                        val fundCode = fundsHomeActivity.fundCode
                        if (fundCode == null || time == null) return
                        // The NAV/AUM choice is made by isNavMode() above; the AUM load itself
                        // takes only the fund code and the timeframe.
                        viewModel.loadAumGraph(fundCode, time)
                    }
                    // The activity's current graphMode is sent with the event, together with the
                    // timeframe string that was just loaded.
                    fundsHomeActivity.eventHelper.trackGraphClickEvent(
                        "product_graph_clicked",
                        fundsHomeActivity.fundName,
                        fundsHomeActivity.fundCode,
                        "Mutual Funds",
                        null,
                        time,
                        fundsHomeActivity.graphMode
                    )
                }
            }

            // NAV/AUM mode chooser shown in a bottom sheet. Picking either mode sets the mode
            // string and the graph title, then closes the sheet. The isShowing guard avoids
            // dismissing a sheet that is already gone.
            1 -> {
                //mutualFund
                val fundsHomeActivity = second as FundsHomeActivity
                val baseBottomSheetDialog = first as BaseBottomSheetDialog
                if (checkedId == R.id.rb_nav) {
                    fundsHomeActivity.graphMode = "NAV"
                    fundsHomeActivity.binding.fundsGraphLayout.graphTitle.text = fundsHomeActivity.getString(R.string.nav_text)
                    if (baseBottomSheetDialog.isShowing)
                        baseBottomSheetDialog.dismiss()

                } else if (checkedId == R.id.rb_aum) {
                    fundsHomeActivity.graphMode = "AUM"
                    fundsHomeActivity.binding.fundsGraphLayout.graphTitle.text = fundsHomeActivity.getString(R.string.aum)
                    if (baseBottomSheetDialog.isShowing)
                        baseBottomSheetDialog.dismiss()

                }
                // This part runs for any checked id, including ids other than the two mode
                // buttons. In that case the previous graphMode is kept and the timeframes are
                // reloaded for it.
                val viewModel = fundsHomeActivity.viewModel
                // Without a fund code, neither the timeframe reload nor the chart reset happens.
                fundsHomeActivity.fundCode?.let {
                    viewModel.loadGraphTimeFrames(it, fundsHomeActivity.graphMode)
                    fundsHomeActivity.binding.fundsGraphLayout.chart.apply {
                        h()
                        setTouchEnabled(false)
                        // After h(), the chart's own touch handling is switched off and
                        // ViewTouchHandler(6) is installed as the view's touch listener.
                        this.setOnTouchListener(ViewTouchHandler(6))
                    }
                }
            }

            // Global stock range chooser. The button numbers do not follow range order:
            // radioButton3 is one week, radioButton2 one month, radioButton5 three months,
            // radioButton7 year to date, radioButton4 one year and radioButton6 all. Always match
            // by id, not by position. An id matching none of them leaves the label, period and
            // data untouched.
            2 -> {
                //globalstock
                val binding = first as DemoAssetGraphLayoutStocksBinding
                val globalStock = second as DemoGlobalStockHomeFragment
                // One day is never served from a cache here; it always asks the view model for a
                // fresh history.
                if (checkedId == binding.radioButton1.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.fund_past_one_day)
                    globalStock.selectedPeriod = "ONE_DAY"
                    globalStock.globalStockHomeViewModel.loadPriceHistory(
                        globalStock.stockId,
                        "ONE_DAY"
                    )
                } else if (checkedId == binding.radioButton3.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.crypto_past_week_text)
                    globalStock.selectedPeriod = "ONE_WEEK"
                    // A null holder, a null list and an empty list all count as missing and
                    // trigger a load. Only a non-empty cached list is passed straight to
                    // onPriceHistoryLoaded, paired with the same key stored in selectedPeriod.
                    if (globalStock.oneWeekPriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "ONE_WEEK"
                        )
                    } else {
                        globalStock.onPriceHistoryLoaded(Pair("ONE_WEEK", globalStock.oneWeekPriceHistory))
                    }
                } else if (checkedId == binding.radioButton2.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.crypto_past_month_text)
                    globalStock.selectedPeriod = "ONE_MONTH"
                    if (globalStock.oneMonthPriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "ONE_MONTH"
                        )
                    } else {
                        globalStock.onPriceHistoryLoaded(Pair("ONE_MONTH", globalStock.oneMonthPriceHistory))
                    }
                } else if (checkedId == binding.radioButton5.id) {
                    binding.firstText.text =
                        globalStock.resources.getText(R.string.crypto_past_three_month_text)
                    globalStock.selectedPeriod = "THREE_MONTH"
                    if (globalStock.threeMonthPriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "THREE_MONTH"
                        )
                    } else {
                        globalStock.onPriceHistoryLoaded(Pair("THREE_MONTH", globalStock.threeMonthPriceHistory))
                    }
                } else if (checkedId == binding.radioButton7.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.year_to_date)
                    globalStock.selectedPeriod = "YEAR_TILL_DATE"
                    if (globalStock.yearTillDatePriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "YEAR_TILL_DATE"
                        )
                    } else {
                        globalStock.onPriceHistoryLoaded(Pair("YEAR_TILL_DATE", globalStock.yearTillDatePriceHistory))
                    }
                } else if (checkedId == binding.radioButton4.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.crypto_past_year_text)
                    globalStock.selectedPeriod = "ONE_YEAR"
                    if (globalStock.oneYearPriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "ONE_YEAR"
                        )
                    } else {
                        globalStock.onPriceHistoryLoaded(Pair("ONE_YEAR", globalStock.oneYearPriceHistory))
                    }
                } else if (checkedId == binding.radioButton6.id) {
                    binding.firstText.text = globalStock.resources.getText(R.string.all_text)
                    globalStock.selectedPeriod = "ALL"
                    if (globalStock.allPriceHistory?.priceHistory.isNullOrEmpty()) {
                        globalStock.globalStockHomeViewModel.loadPriceHistory(
                            globalStock.stockId,
                            "ALL"
                        )
                    } else {
                        // Same reuse rule as the other ranges, keyed by "ALL".
                        globalStock.onPriceHistoryLoaded(
                            Pair("ALL",
                                globalStock.allPriceHistory
                            ))
                    }
                }
            }

            // US index range chooser. Each button stores its timeframe key and range label, then
            // graphs the activity's cached series for that range. A null cache instead calls
            // reloadPriceHistory, which takes no argument.
            3 -> {
                //us index
                val usStockHomeActivity = first as StockIndexHomeActivity
                val graphBinding = second as AssetGraphLayoutStockIndexBinding
                // Ids outside the seven buttons fall through with no change, but the event below
                // still fires with the previously stored timeframe.
                when (checkedId) {
                    R.id.asset_1d_radio_button -> {
                        usStockHomeActivity.timeframe = "24H"
                        graphBinding.rangeLabel.text = usStockHomeActivity.getString(R.string.crypto_24_hour_text)

                        // A null cached 24H series triggers a reload; the same rule repeats for
                        // every range below.
                        val price24h = usStockHomeActivity.price24h
                        if (price24h == null){
                            usStockHomeActivity.reloadPriceHistory()
                        } else {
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
                // Sent after the when for every check change. It reports the timeframe just
                // stored, or the old one when no branch matched.
                usStockHomeActivity.eventHelper.trackTimeFrameEvent("product_graph_clicked",
                    usStockHomeActivity.indexName, usStockHomeActivity.indexSymbol, "US Index", usStockHomeActivity.timeframe)
            }

            // Recurring input: switches the amount field between money entry (the frequency
            // button) and quantity entry in grams (any other id). Both paths clear the text before
            // changing filters and watcher settings, so a value typed under one unit is never read
            // under the other.
            4 -> {
                //recurring
                val recurringBinding = first as FragmentRecurringInputBinding
                val recurringFragment = second as RecurringInputFragment
                // RadioGroup.check returns early when the id is already checked, so this does not
                // call the listener again. The error and hint resets below run for every id,
                // before the isAdded check.
                group?.check(checkedId)
                recurringBinding.accountInputLayout.isErrorEnabled = false
                recurringBinding.tvInvestmentAmountHint.makeVisible()
                recurringBinding.tvInvestmentAmountHint.setTextColor(ContextCompat.getColor(recurringFragment.binding.root.context,R.color.primaryColor))
                if(checkedId == R.id.rb_frequency) {
                    // isAdded guards the fragment's getString calls and binding use, which need
                    // the fragment attached to a context.
                    if(recurringFragment.isAdded) {
                        val fragmentBinding = recurringFragment.binding
                        fragmentBinding.amountEditText.text?.clear()
                        // Amount mode allows up to 15 characters and quantity mode 9. Both use
                        // TYPE_CLASS_NUMBER.
                        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                        fragmentBinding.amountEditText.inputType = InputType.TYPE_CLASS_NUMBER
                        fragmentBinding.amountEditText.filters = filterArray

                        //Set Decimals to AmountTextWatcher
                        recurringFragment.decimalPlaces = if(recurringFragment.currency == "USD") 2 else 0
                        // USD amounts keep 2 decimal places and every other currency 0, with the
                        // fragment's value and the watcher's kept equal. The suffix is emptied so
                        // no gram sign follows an amount.
                        recurringFragment.amountTextWatcher?.decimalPlaces = recurringFragment.decimalPlaces
                        recurringFragment.amountTextWatcher?.suffix = ""
                        recurringFragment.amountTextWatcher?.editText?.text?.clear()
                        // fillMode records which unit the field now holds: FILL_BY_AMOUNT here,
                        // FILL_BY_QUANTITY in the other branch.
                        recurringFragment.fillMode = "FILL_BY_AMOUNT"
                        // The prefix follows the field contents: no prefix while the field is
                        // empty, the currency symbol once it has text.
                        if(fragmentBinding.amountEditText.text.isNullOrEmpty()){
                            fragmentBinding.accountInputLayout.prefixText = null
                        }
                        else{
                            fragmentBinding.accountInputLayout.prefixText = recurringFragment.currencySymbol
                        }
                        fragmentBinding.tvInvestmentAmountHint.text = recurringFragment.getString(R.string.investment_amount_hint)
                        // The hint is min_hint formatted with the currency symbol, followed by the
                        // minimum amount. BigDecimal.valueOf(...).toPlainString() keeps large
                        // doubles out of exponent form, so 1.0E7 becomes "10000000" before locale
                        // formatting.
                        fragmentBinding.amountEditText.hint = recurringFragment.getString(R.string.min_hint,recurringFragment.currencySymbol)+ NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(toDoubleOrZero(recurringFragment.assetResponse?.amountRange?.minimum)).toPlainString())
                    }

                }else {
                    if(recurringFragment.isAdded){
                        val fragmentBinding = recurringFragment.binding
                        fragmentBinding.amountEditText.text?.clear()
                        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
                        fragmentBinding.amountEditText.inputType = InputType.TYPE_CLASS_NUMBER
                        fragmentBinding.amountEditText.filters = filterArray

                        //Set Decimals to AmountTextWatcher
                        recurringFragment.decimalPlaces = 2
                        // Quantity always uses 2 decimals regardless of currency, and the watcher
                        // gets the gram sign as its suffix.
                        recurringFragment.amountTextWatcher?.decimalPlaces = 2
                        recurringFragment.amountTextWatcher?.suffix = recurringFragment.getString(R.string.gram_sign)
                        recurringFragment.amountTextWatcher?.editText?.text?.clear()
                        recurringFragment.fillMode = "FILL_BY_QUANTITY"

                        // Quantity mode never shows a currency prefix.
                        fragmentBinding.accountInputLayout.prefixText = null
                        fragmentBinding.tvInvestmentAmountHint.text = recurringFragment.getString(R.string.investment_quantity_hint)
                        // Here the minimum quantity goes inside min_hint and the gram sign is
                        // appended after it. The amount hint works the other way round: the
                        // currency symbol goes inside and the number after.
                        fragmentBinding.amountEditText.hint = recurringFragment.getString(R.string.min_hint,NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(toDoubleOrZero(recurringFragment.assetResponse?.quantityRange?.minimum)).
                        toPlainString()))+recurringFragment.getString(R.string.gram_sign)
                    }

                }
            }

            else -> {
                //portfolio
                val portfolioOverviewFragment = first as PortfolioOverViewFragment
                // Portfolio time filter, used for every type other than 0 to 4. first must be the
                // fragment and second its graph layout binding.
                val assetGraphLayoutPortfolioBinding = second as AssetGraphLayoutPortfolioBinding
                // Tracked before matching, so even an id that matches no button is reported as a
                // time_filter interaction.
                portfolioOverviewFragment.trackPortfolioInteraction("time_filter", null)
                if (checkedId == assetGraphLayoutPortfolioBinding.radioButton1.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.crypto_past_week_text)
                    // Each range sets tabIndex, redraws the graph from the cached portfolio
                    // history, sets timeFrame and requests the PnL chart with that same key. The
                    // redraw is skipped when either graphResponse or graphHelper is null.
                    portfolioOverviewFragment.tabIndex =
                        PortfolioGraphHelper.WEEK_DAYS
                    portfolioOverviewFragment.graphResponse?.let { response ->
                        portfolioOverviewFragment.graphHelper?.updateGraph(
                            portfolioOverviewFragment.tabIndex,
                            response.portfolioHistory
                        )
                    }
                    portfolioOverviewFragment.timeFrame = "1W"
                    portfolioOverviewFragment.loadPnlChart("1W")
                    portfolioOverviewFragment.selectedFilterIndex = 0
                }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton2.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_month_text)
                    // With a helper, the value is the whole-day length of the gap between now and
                    // Helper.monthsAgoMillis(1); TimeUnit.DAYS.convert drops partial days, so
                    // 2,678,400,000 ms gives 31. Without a helper the redraw is skipped anyway,
                    // and tabIndex falls back to 30.
                    portfolioOverviewFragment.tabIndex =
                        if(portfolioOverviewFragment.graphHelper != null)NumberFormatHelper.toIntChecked(TimeUnit.DAYS.convert(
                            Helper.nowMillis() - Helper.monthsAgoMillis(1), TimeUnit.MILLISECONDS)) else 30
                    portfolioOverviewFragment.graphResponse?.let { response ->
                        portfolioOverviewFragment.graphHelper?.updateGraph(
                            portfolioOverviewFragment.tabIndex,
                            response.portfolioHistory
                        )
                    }
                    portfolioOverviewFragment.timeFrame = "1M"
                    portfolioOverviewFragment.loadPnlChart("1M")
                    portfolioOverviewFragment.selectedFilterIndex = 1
                }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton3.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_three_month_text)
                    // Same computation over three months with a fallback of 90. For example,
                    // 7,862,400,000 ms converts to 91.
                    portfolioOverviewFragment.tabIndex =
                        if (portfolioOverviewFragment.graphHelper != null)NumberFormatHelper.toIntChecked(TimeUnit.DAYS.convert(
                            Helper.nowMillis() - Helper.monthsAgoMillis(3), TimeUnit.MILLISECONDS)) else 90
                    portfolioOverviewFragment.graphResponse?.let { response ->
                        portfolioOverviewFragment.graphHelper?.updateGraph(
                            portfolioOverviewFragment.tabIndex,
                            response.portfolioHistory
                        )
                    }
                    portfolioOverviewFragment.timeFrame = "3M"
                    portfolioOverviewFragment.loadPnlChart("3M")
                    portfolioOverviewFragment.selectedFilterIndex = 2
                }else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton6.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.year_to_date)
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
                    // selectedFilterIndex runs 1W 0, 1M 1, 3M 2, 1Y 3, YTD 4, ALL 5. Year to date
                    // is 4 even though its branch comes before one year.
                    portfolioOverviewFragment.selectedFilterIndex = 4
                }
                else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton4.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.past_year_text)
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
                    portfolioOverviewFragment.selectedFilterIndex = 3
                }
                else if (checkedId == assetGraphLayoutPortfolioBinding.radioButton5.id) {
                    assetGraphLayoutPortfolioBinding.rangeText.text = portfolioOverviewFragment.resources.getText(R.string.all_text)
                    // The all-time range uses tabIndex 0 rather than a day count.
                    portfolioOverviewFragment.tabIndex = 0
                    portfolioOverviewFragment.graphResponse?.let { response ->
                        portfolioOverviewFragment.graphHelper?.updateGraph(
                            portfolioOverviewFragment.tabIndex,
                            response.portfolioHistory
                        )
                    }

                    portfolioOverviewFragment.timeFrame = "ALL"
                    portfolioOverviewFragment.loadPnlChart("ALL")
                    portfolioOverviewFragment.selectedFilterIndex = 5
                }
            }
        }
    }
}
