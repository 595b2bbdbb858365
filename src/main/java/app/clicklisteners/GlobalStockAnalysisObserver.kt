/*
 * Feeds several streams of a stock analysis screen into one androidx Observer type. Each instance
 * is built with a caseIndex that picks which stream it serves, and onChanged casts the untyped
 * value to match. Cases 0 to 4 and 6 take a UIState and update shimmers, views and fields on the
 * fragment they were given; case 5 takes a nullable Pair. The cases share state only through that
 * fragment. Case 1 stores analystCoverage and case 2 stores currentPrice, and each binds the price
 * target with whatever the other has stored so far, so the later of the two to succeed sees both
 * values. Case 3 empties and refills the fragment's three entry lists before drawing, and case 0
 * writes signalsData before it starts a buy screen.
 */
package app.clicklisteners

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.GlobalStockAnalysisFragment
import com.pellator.Pluang.ui.assets.stock.ScatterXAxisFormatter
import com.pellator.Pluang.ui.assets.stock.ScatterYAxisFormatter
import com.pellator.Pluang.ui.assets.stock.financialsSection.KeyMetricsObnoDexAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseColorOrDefault
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.ObnoDexResponse
import com.pellator.domain.model.assets.stock.OverviewEarnings
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.userProfile.GssUser
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import kotlin.math.roundToInt

/**
 * caseIndex fixes the branch for the whole life of the observer, so an instance must only be
 * attached to the stream whose value type that branch casts to. A mismatched type throws
 * ClassCastException, and so does a null value for cases 0 to 4, because those casts are to the
 * non-null UIState. Any index outside 0 to 6 falls to a branch that only drives the signals
 * shimmer. Most branches dereference fragment.binding with !!, so they expect an emission to
 * arrive only while the view binding is set.
 */
class GlobalStockAnalysisObserver(
    val fragment: GlobalStockAnalysisFragment,
    val caseIndex: Int
) :
    Observer<Any?> {

    /**
     * Dispatch depends only on caseIndex; the runtime type of result is not inspected before each
     * branch casts it.
     */
    override fun onChanged(result: Any?) {
        when (caseIndex) {
            0 -> {
                val responseV2 = result as UIState<*>
                // with(GlobalStockAnalysisFragment) makes the fragment class's companion object
                // the implicit receiver for this block; all view and state work below still goes
                // through the fragment property.
                with(GlobalStockAnalysisFragment) {
                    // Emissions that arrive while the view lifecycle is in any state other than
                    // RESUMED are dropped, not deferred, so a Loading, Error or Success delivered
                    // in STARTED does nothing. Reading viewLifecycleOwner requires the fragment's
                    // view to exist.
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        when (responseV2) {
                            is UIState.Loading -> {
                                // Loading only resets the fragment's activity state; the activity
                                // dialog is dismissed in the Error and Success branches.
                                fragment.resetActivityState()
                            }

                            is UIState.Error -> {
                                val exception = responseV2.error
                                // The dialog is dismissed before the isAdded check, so it closes
                                // even when the fragment is detached and the rest of the branch is
                                // skipped.
                                fragment.dismissActivityDialog()
                                if (fragment.isAdded) {
                                    // The display name is read from the cached stock description,
                                    // not from the error, so it is null until that description has
                                    // loaded.
                                    val globalStockResponse =
                                        (fragment.globalStockHomeViewModel.stockDescription.value
                                            ?.data)
                                    val symbol = globalStockResponse?.displayName
                                    // Handle error logic with ErrorHelper
                                    val error = ErrorHelper.fromThrowable(exception)
                                    // Error code "10003" is the only code given its own handling:
                                    // it opens the outdated-signal dialog. That dialog needs both
                                    // the display name and a context, so if either is missing
                                    // nothing is shown.
                                    when (error.errorCode) {
                                        "10003" -> {
                                            symbol?.let {
                                                fragment.context?.let { it1 ->
                                                    SignalsHelper.showSignalOutdatedDialog(
                                                        it1,
                                                        fragment.activity,
                                                        it
                                                    )
                                                }
                                            }
                                        }

                                        else -> {
                                            ErrorHelper.fromThrowable(exception)
                                        }
                                    }
                                }
                            }

                            is UIState.Success -> {
                                // As in the Error branch, the dialog closes before the isAdded
                                // check.
                                fragment.dismissActivityDialog()
                                if (fragment.isAdded) {
                                    // Only the Pair type is checked by this cast; the element
                                    // types are not verified by it. A null pair returns from
                                    // onChanged with nothing further done.
                                    val (signalValidationResponse, orderType) = responseV2.data as Pair<CombinedPlaceOrderResponse, String>?
                                        ?: return
                                    // Only the exact string "market" opens a buy screen. Any other
                                    // order type, including an empty string, shows a toast
                                    // instead.
                                    when (orderType) {
                                        "market" -> {
                                            val globalStockResponse =
                                                fragment.globalStockHomeViewModel.stockDescription.value?.data
                                            // Prices are zeroed and only the order type from the
                                            // validation response is carried over. If
                                            // signalValidateResponse or its orderType is null,
                                            // an empty order type is stored.
                                            fragment.signalsData = GssSignalsData(
                                                0.0,
                                                0.0,
                                                0.0,
                                                0.0,
                                                signalValidationResponse.signalValidateResponse?.orderType.orEmpty(),
                                                null,
                                                fragment.analystId
                                            )
                                            // The value is copied into a local val so the null
                                            // check below can smart-cast it for the intent
                                            // builders; a mutable property of another object
                                            // cannot be smart-cast.
                                            val signalsData = fragment.signalsData
                                            // Without a cached stock description, no screen opens
                                            // and no message is shown.
                                            if (globalStockResponse != null && signalsData != null) {
                                                // The pro-mode flag selects the newer buy/sell
                                                // activity. A false flag or a null userSettings
                                                // falls back to the older one. Both get the same
                                                // arguments: the display name goes in both inside
                                                // the description and on its own, and stockId is
                                                // converted with toLong.
                                                if (fragment.sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled == true) {
                                                    fragment.startActivity(
                                                        NewGlobalStockBuySellActivity.createBuySignalIntent(
                                                            fragment.requireActivity(),
                                                            globalStockResponse,
                                                            fragment.stockSymbol,
                                                            globalStockResponse.displayName,
                                                            fragment.stockId.toLong(),
                                                            signalsData,
                                                            false,
                                                            fragment.globalStockHomeViewModel.stockSource
                                                        )
                                                    )
                                                } else {
                                                    // The older activity is given fragment.activity,
                                                    // which may be null, whereas the branch above uses
                                                    // requireActivity, which throws
                                                    // IllegalStateException when there is no activity.
                                                    fragment.startActivity(GlobalStockBuySellActivity.newSignalIntent(
                                                        fragment.activity,
                                                        globalStockResponse,
                                                        fragment.stockSymbol,
                                                        globalStockResponse.displayName,
                                                        fragment.stockId.toLong(),
                                                        signalsData,
                                                        false,
                                                        fragment.globalStockHomeViewModel.stockSource
                                                    ))
                                                }
                                            }
                                        }
                                        else -> {
                                            // For order types other than market, the toast text
                                            // comes from the description's bottom banner. The
                                            // fixed English text is used when the description, the
                                            // banner or its message is null.
                                            val globalStockResponse =
                                                (fragment.globalStockHomeViewModel.stockDescription.value
                                                    ?.data)
                                            fragment.activity?.let {
                                                showCustomToast(
                                                    100,
                                                    it,
                                                    globalStockResponse?.bottomBannerMessage?.message ?: "oops something went wrong"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Case 1: analyst coverage. Unlike case 0, it is not gated on RESUMED, so it updates
            // the views in whatever lifecycle state the emission arrives.
            1 -> {
                val uiState = result as UIState<*>
                with(GlobalStockAnalysisFragment) {
                    // Error stops the shimmer and Loading shows it. Neither touches
                    // analystCoverage, so it keeps the last successful value.
                    when (uiState) {
                        is UIState.Error -> fragment.updateAnalystShimmer(ShimmerState.STOP)
                        is UIState.Loading -> fragment.updateAnalystShimmer(ShimmerState.SHOW)
                        is UIState.Success -> {
                            fragment.updateAnalystShimmer(ShimmerState.HIDE)
                            // The coverage is stored on the fragment so case 2 can read
                            // priceTarget when the current price arrives later. A Success with
                            // null data stores null.
                            fragment.analystCoverage = uiState.data as AnalystCoverageResponse?
                            if (fragment.analystCoverage?.analystRating == null && fragment.analystCoverage?.priceTarget == null) {
                                fragment.binding!!.tvAnalystCoverage.hideView()
                            }
                            // Inside this with, this is the rating object, so bare names below
                            // such as sellConsensus and buyPercentage are its properties.
                            with(uiState.data?.analystRating) {
                                if (this == null) {
                                    // Without a rating, the whole rating group is hidden, but
                                    // bindPriceTarget further down still runs.
                                    fragment.binding!!.layoutAnalystRating.groupAnalystRating.hideView()
                                } else {
                                    with(fragment.binding!!.layoutAnalystRating) {
                                        noRatingsText.text = fragment.getString(
                                            R.string.no_analyst_ratings, totalAnalystRatingCount.toString()
                                        )
                                        // Each consensus count is a key mapped to a code: 0 for
                                        // sell, 1 for buy, 2 for hold. toSortedMap orders by
                                        // count, so lastKey is the highest count and its value
                                        // picks the winner. Equal counts collapse into one key and
                                        // the later pair wins, so ties favour buy over sell and
                                        // hold over both. For example, sell 3, buy 5, hold 5 gives
                                        // {3=0, 5=2}, lastKey 5, code 2, hold; all three at 0
                                        // gives {0=2}, hold.
                                        val maxMap = mapOf(
                                            sellConsensus to 0,
                                            buyConsensus to 1,
                                            holdConsensus to 2
                                        ).toSortedMap()

                                        var percentageText = ""
                                        val labelText: String
                                        // Gray is the default circle. Each numbered branch
                                        // replaces it, so gray remains only in the else case.
                                        var bgDrawable = ResourcesCompat.getDrawable(fragment.resources,
                                            R.drawable.circle_gray,
                                            null
                                        )
                                        when (maxMap[maxMap.lastKey()]) {
                                            0 -> {
                                                bgDrawable = ResourcesCompat.getDrawable(fragment.resources,
                                                    R.drawable.circle_red,
                                                    null
                                                )
                                                // Only the winning percentage is shown in the
                                                // circle, rounded to the nearest integer; roundToInt
                                                // rounds halves up, so 62.5 becomes 63.
                                                percentageText = "${sellPercentage.roundToInt()}%"
                                                labelText = fragment.getString(R.string.sell_text)
                                                // The two losing bars get the faded drawables, while
                                                // the winner's bar keeps whatever drawable it
                                                // already has. If the fragment has no activity,
                                                // return@with leaves the with(layoutAnalystRating)
                                                // block. The circle, label, progress values and
                                                // count texts below then keep their previous values
                                                // for this emission, but the price target is still
                                                // bound afterwards.
                                                buyProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_green_progress_alpha_30)

                                                holdProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_gray_progress_alpha_30)
                                            }

                                            1 -> {
                                                bgDrawable = ResourcesCompat.getDrawable(fragment.resources,
                                                    R.drawable.circle_green,
                                                    null
                                                )
                                                percentageText = "${buyPercentage.roundToInt()}%"
                                                labelText = fragment.getString(R.string.buy_text)
                                                // Same pattern for a buy winner: sell and hold are
                                                // faded, and each lookup exits the block early when
                                                // there is no activity.
                                                sellProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_red_progress_alpha_30)

                                                holdProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_gray_progress_alpha_30)
                                            }

                                            2 -> {
                                                bgDrawable = ResourcesCompat.getDrawable(fragment.resources,
                                                    R.drawable.circle_gray_secondary,
                                                    null
                                                )
                                                percentageText = "${holdPercentage.roundToInt()}%"
                                                labelText = fragment.getString(R.string.hold_text)
                                                // Same pattern for a hold winner: sell and buy are
                                                // faded.
                                                sellProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_red_progress_alpha_30)

                                                buyProgress.progressDrawable = ContextCompat.getDrawable(
                                                    fragment.activity ?: return@with,
                                                    R.drawable.background_green_progress_alpha_30)
                                            }

                                            else -> {
                                                labelText = ""
                                            }
                                        }
                                        // These assignments run after the when, so a null
                                        // bgDrawable from getDrawable would clear the circle's
                                        // background.
                                        ratingCircle.background = bgDrawable
                                        percentageText.also { percentageTextView.text = it }
                                        ratingLabelText.text = labelText
                                        // Every bar shows its own rounded percentage, not only the
                                        // winner's: 33.4, 33.3 and 33.3 give 33 each. roundToInt
                                        // throws IllegalArgumentException if a percentage is NaN.
                                        buyProgress.progress = buyPercentage.roundToInt()
                                        sellProgress.progress = sellPercentage.roundToInt()
                                        holdProgress.progress = holdPercentage.roundToInt()

                                        // Each count is passed as a string into its format
                                        // resource: no_buy, no_hold or no_sell.
                                        buyCountText.text = fragment.getString(
                                            R.string.no_buy,
                                            buyConsensus.toString()
                                        )
                                        holdCountText.text = fragment.getString(
                                            R.string.no_hold,
                                            holdConsensus.toString()
                                        )
                                        sellCountText.text = fragment.getString(
                                            R.string.no_sell,
                                            sellConsensus.toString()
                                        )
                                    }
                                }
                            }
                            // run only reads priceTarget; with null data, the price target passed
                            // on is null as well.
                            val priceTarget =
                                uiState.data?.run {
                                    priceTarget
                                }
                            // fragment.currentPrice is only set by case 2. If the price has not
                            // arrived yet it is null here, and case 2 binds again once it does.
                            fragment.bindPriceTarget(
                                priceTarget,
                                fragment.currentPrice
                            )
                            // The rating section's expanded state is reapplied from the view
                            // model's collapse flag after every successful emission.
                            fragment.toggleAnalystRating(!fragment.globalStockHomeViewModel.isAnalystCollapsed)
                        }
                    }
                }
            }

            // Case 2: current price. Loading and Error are ignored, so the stored price and the
            // price-target display stay as they were.
            2 -> {
                val currentPrice = result as UIState<*>
                with(GlobalStockAnalysisFragment) {
                    when (currentPrice) {
                        is UIState.Error -> {}
                        is UIState.Loading -> {}
                        is UIState.Success -> {
                            // midPrice is kept on the fragment for case 1. A Success with null
                            // data stores null and overwrites an earlier price.
                            fragment.currentPrice =
                                (currentPrice.data as GlobalStockCurrentPriceResponse?)?.midPrice
                            // The price target comes from what case 1 stored, so it is null before
                            // case 1's first success. The price passed is the same midPrice just
                            // stored.
                            fragment.bindPriceTarget(
                                fragment.analystCoverage?.run {
                                    priceTarget
                                },
                                currentPrice.data?.midPrice
                            )
                            // As in case 1, the collapse flag is reapplied after each successful
                            // bind.
                            fragment.toggleAnalystRating(!fragment.globalStockHomeViewModel.isAnalystCollapsed)
                        }
                    }
                }
            }

            // Case 3: earnings scatter chart. Only a Success whose axis values are present and
            // non-empty does anything. Loading, Error, null data and missing or empty axis values
            // leave the chart as it was; this is the only place in the file that shows it.
            3 -> {
                val responseV2 = result as UIState<*>
                with(GlobalStockAnalysisFragment) {
                    when (responseV2) {
                        is UIState.Success -> {
                            val data = responseV2.data as OverviewEarnings?
                            data?.run{
                                if (earnings?.axisValues?.isEmpty() == false) {
                                    // The three entry lists are fragment fields reused across
                                    // emissions, so they are emptied first; otherwise a second
                                    // emission would add its points to the previous ones. The
                                    // isNotEmpty checks only skip clearing lists that are already
                                    // empty.
                                    if (fragment.entriesSecond.isNotEmpty()) {
                                        fragment.entriesSecond.clear()
                                    }
                                    if (fragment.entriesFirst.isNotEmpty()) {
                                        fragment.entriesFirst.clear()
                                    }
                                    if (fragment.entriesThird.isNotEmpty()) {
                                        fragment.entriesThird.clear()
                                    }
                                    // Inside this run, the receiver is the earnings object. The
                                    // name earnings used further in still resolves through data.
                                    data.earnings?.run {
                                        // The chart setup is repeated on every successful
                                        // emission. Touch, drag, scale and pinch zoom are all
                                        // turned off, so the chart is static.
                                        with(fragment.binding!!.scatterChart) {
                                            showView()
                                            setDrawGridBackground(false)
                                            setTouchEnabled(false)
                                            xAxis.setDrawGridLines(false)
                                            setDragEnabled(false)
                                            setScaleEnabled(false)
                                            setPinchZoom(false)
                                            // context here is the chart view's own, taken from the
                                            // with receiver.
                                            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                                            with(legend) {
                                                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                                                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                                                orientation = Legend.LegendOrientation.VERTICAL
                                                setDrawInside(false)
                                            }

                                            // Only the left axis is drawn; its zero line is off
                                            // and the right axis is disabled.
                                            axisLeft.setDrawZeroLine(false)
                                            axisRight.isEnabled = false

                                            with(axisLeft) {
                                                isEnabled = true
                                                setDrawAxisLine(false)
                                                setDrawGridLines(true)
                                                gridColor =
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.secondaryTextColor40
                                                    )
                                                // The left-axis grid lines are dashed, with dash and
                                                // gap lengths of 10 and phase 0.
                                                enableGridDashedLine(10f, 10f, 0f)
                                            }

                                            with(xAxis) {
                                                position = XAxis.XAxisPosition.BOTTOM
                                                setDrawAxisLine(false)
                                            }

                                            description.isEnabled = false

                                            setTouchscreenBlocksFocus(false)
                                            // Points sit at x = 1, 2, 3 and so on. These spaces
                                            // add room in x-axis value units before the first
                                            // point and after the last one, and granularity 1
                                            // keeps labels on whole-number steps.
                                            xAxis.setSpaceMax(0.2f)
                                            xAxis.setSpaceMin(0.1f)
                                            xAxis.granularity = 1f
                                            // The labels are copied from axisValues in order, and
                                            // a null list gives an empty one. The copy is handed
                                            // to the x-axis formatter.
                                            val list = ArrayList<String>().apply {
                                                earnings?.run {
                                                    axisValues?.run {
                                                        forEach {
                                                            this@apply.add(it)
                                                        }
                                                    }
                                                }
                                            }
                                            val robotoRegularTypeface = ResourcesCompat.getFont(
                                                context,
                                                R.font.founders_grotesk_pro_regular
                                            )
                                            val lightColor =
                                                ContextCompat.getColor(context, R.color.secondaryTextColor)
                                            // Both axes share the same font, colour and text size
                                            // of 14.
                                            xAxis.typeface = robotoRegularTypeface
                                            xAxis.textColor = lightColor
                                            xAxis.textSize = 14f
                                            axisLeft.typeface = robotoRegularTypeface
                                            axisLeft.textColor = lightColor
                                            axisLeft.textSize = 14f
                                            xAxis.valueFormatter = ScatterXAxisFormatter(list)
                                            axisLeft.valueFormatter = ScatterYAxisFormatter()
                                            if (earnings != null) {
                                                // Expected EPS points; missing values are skipped
                                                earnings?.expectedEps?.forEachIndexed { index, item ->
                                                    item?.let {
                                                        // x is index + 1, so the first value sits at x = 1.
                                                        // A skipped null leaves a gap at its own position
                                                        // rather than shifting later points.
                                                        fragment.entriesThird.add(
                                                            Entry(
                                                                index + 1f,
                                                                it.toDouble().toFloat(),
                                                                .12f
                                                            )
                                                        )
                                                    }
                                                }
                                                // Actual EPS points: beat or no estimate -> first set, miss -> second set
                                                earnings?.actualEps?.forEachIndexed { index, item ->
                                                    item?.run {
                                                        // An actual value counts as a beat when it is at
                                                        // least the expected value, equality included: with
                                                        // expected 1.20, an actual of 1.20 or 1.25 goes to
                                                        // the first set and 1.10 goes to the second. The
                                                        // guard checks entriesThird, which never has more
                                                        // entries than expectedEps, so expectedEps has an
                                                        // element at that index whenever get runs.
                                                        if (fragment.entriesThird.getOrNull(index) != null) {
                                                            if (toDouble() >= earnings?.expectedEps?.get(
                                                                    index
                                                                ).toDoubleOrZero()
                                                            ) {
                                                                fragment.entriesFirst.add(
                                                                    Entry(
                                                                        index + 1f,
                                                                        item.toDouble().toFloat(),
                                                                        .12f
                                                                    )
                                                                )
                                                            } else {
                                                                fragment.entriesSecond.add(
                                                                    Entry(
                                                                        index + 1f,
                                                                        item.toDouble().toFloat(),
                                                                        .12f
                                                                    )
                                                                )
                                                            }
                                                        } else {
                                                            fragment.entriesFirst.add(
                                                                Entry(
                                                                    index + 1f,
                                                                    item.toDouble().toFloat(),
                                                                    .12f
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // The set labels are null, and the legend is switched
                                            // off below. entriesThird holds the expected values,
                                            // entriesFirst the beats and entriesSecond the misses.
                                            // All three are drawn as size-48 circles without value
                                            // labels.
                                            val setFirst = ScatterDataSet(fragment.entriesFirst, null)
                                            val setThird = ScatterDataSet(fragment.entriesThird, null)
                                            val setSecond = ScatterDataSet(fragment.entriesSecond, null)
                                            setThird.scatterShapeSize = 48f
                                            // Here, data is still the earnings response; it is
                                            // shadowed by the ScatterData val further down. Each
                                            // colour passes the server colour code from colorCodes
                                            // to parseColorOrDefault together with a colour
                                            // resource.
                                            setThird.setColor(parseColorOrDefault(R.color.secondaryTextColor40, data.colorCodes?.expectedEps))
                                            setThird.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                                            setThird.setDrawValues(false)
                                            setFirst.setDrawValues(false)
                                            setFirst.scatterShapeSize = 48f
                                            setFirst.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                                            setSecond.setDrawValues(false)
                                            setSecond.scatterShapeSize = 48f
                                            setSecond.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                                            // Automatic y-axis min and max scaling on viewport
                                            // changes is off.
                                            isAutoScaleMinMaxEnabled = false
                                            setFirst.setColor(parseColorOrDefault(R.color.green1FC, data.colorCodes?.actualEpsHigh))
                                            setSecond.setColor(parseColorOrDefault(R.color.redFF5, data.colorCodes?.actualEpsLow))
                                            val dataSets =
                                                ArrayList<IScatterDataSet?>()
                                            // The expected set is added first, so the actual beat
                                            // and miss dots are drawn over it.
                                            dataSets.add(setThird)
                                            dataSets.add(setFirst)
                                            dataSets.add(setSecond)
                                            // From here to the end of this with, data means this
                                            // ScatterData, not the earnings response.
                                            val data =
                                                ScatterData(dataSets)
                                                setData(data)
                                            val leg: Legend = legend
                                            leg.isEnabled = false
                                            setExtraBottomOffset(10f)
                                            // invalidate redraws the chart with the data just set.
                                            invalidate()
                                        }
                                    }
                                    // The chart section's collapse state is reapplied only when
                                    // axis values were present.
                                    fragment.toggleChartGroup(!fragment.globalStockHomeViewModel.isChartCollapsed)
                                }
                            }
                        }

                        is UIState.Loading -> {}
                        is UIState.Error -> {}
                    }
                }
            }

            // Case 4: the ObnoDex list. Loading shows the shimmer, Success hides it and Error
            // stops it.
            4 -> {
                val responseV2 = result as UIState<*>
                with(GlobalStockAnalysisFragment) {
                    when (responseV2) {
                        is UIState.Success -> {
                            fragment.updateObnoDexShimmer(ShimmerState.HIDE)
                            val data = responseV2.data as ObnoDexResponse?
                            with(data) {
                                // With null data or a null items list, the RecyclerView keeps its
                                // previous layout manager and adapter.
                                if (data?.items != null) {
                                    with(fragment.binding!!.rvKeyRatioParent) {
                                        // A new layout manager and adapter are built on each
                                        // Success, so the list is rebuilt rather than updated in
                                        // place. requireContext throws IllegalStateException if
                                        // the fragment is not attached.
                                        layoutManager = LinearLayoutManager(
                                            fragment.requireContext(), RecyclerView.VERTICAL, false
                                        )
                                        // The adapter is also kept on the fragment, which is
                                        // passed to it in two argument positions.
                                        fragment.obnoDexAdapter =
                                            data.items?.let {
                                                KeyMetricsObnoDexAdapter(
                                                    it,
                                                    fragment,
                                                    fragment
                                                )
                                            }
                                        adapter = fragment.obnoDexAdapter
                                    }
                                }
                            }
                        }

                        is UIState.Error -> {
                            val errorModel = ErrorHelper.fromThrowable(responseV2.error)
                            // No toast is shown when statusCode is 0. With no activity there is
                            // nowhere to show the toast either.
                            if (errorModel.statusCode != 0)
                                fragment.activity?.let {
                                    showCustomToast(
                                        100,
                                        it,
                                        errorModel.errorMessage
                                    )
                                }
                            // The shimmer stops whether or not a toast was shown.
                            fragment.updateObnoDexShimmer(ShimmerState.STOP)
                        }

                        is UIState.Loading -> {
                            fragment.updateObnoDexShimmer(ShimmerState.SHOW)
                        }
                    }
                }
            }

            // Case 5: a nullable Pair whose first element is passed to setHtmlText for the
            // facilitated-by text; the second element is not read. A null pair hides the text
            // view.
            5 -> {
                val response = result as Pair<*, *>?
                with(GlobalStockAnalysisFragment) {
                    response?.run {
                        fragment.binding!!.tvFacilitatedBy.showView()
                        // as String throws ClassCastException if first is null or not a String.
                        fragment.binding!!.tvFacilitatedBy.setHtmlText(response.first as String)
                    } ?: fragment.binding!!.tvFacilitatedBy.hideView()
                }
            }

            // Case 6: technical signals. The cast allows null, which matches none of the UIState
            // types and falls to else.
            6 -> {
                val responseV2 = result as UIState<*>?
                with(GlobalStockAnalysisFragment) {
                    when (responseV2) {
                        is UIState.Success -> {
                            fragment.updateSignalsShimmer(ShimmerState.HIDE)
                            // The response is stored even when its list is empty, replacing any
                            // earlier signals.
                            fragment.technicalSignals =
                                responseV2.data as TechnicalSignalsSearchResponse?
                            if (fragment.technicalSignals?.analystSignals?.isNotEmpty() == true) {
                                // Despite its name, analystSignals here is the whole response, not
                                // its list; the expressions below go one level deeper for the
                                // list.
                                var analystSignals = fragment.technicalSignals
                                // The views are touched only while the fragment is added, but
                                // priceInfo and the toggle below run regardless.
                                if (fragment.isAdded) {
                                    with(fragment.binding!!) {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            clSignalsMain,
                                            rvSignals
                                        )
                                        rvSignals.layoutManager = LinearLayoutManager(
                                            fragment.context,
                                            RecyclerView.HORIZONTAL,
                                            false
                                        )
                                        // setPadding takes pixels. One signal gives 45 on both
                                        // sides; two or more widen the right side to 70.
                                        if (analystSignals?.analystSignals?.isNotEmpty() == true && (fragment.technicalSignals?.analystSignals?.size ?: 0) > 1)
                                            rvSignals.setPadding(45, 0, 70, 0)
                                        else
                                            rvSignals.setPadding(45, 0, 45, 0)

                                        val globalStockResponse =
                                            fragment.globalStockHomeViewModel.stockDescription.value?.data
                                        // A missing user or a null allowTransaction flag is
                                        // treated as false.
                                        val allowTransaction =
                                            fragment.globalStockHomeViewModel.gssUser.value?.data?.allowTransaction
                                        // No adapter is built without a context and a cached stock
                                        // description. The RecyclerView then gets null, which
                                        // removes any earlier adapter.
                                        val adapter = fragment.context?.let {
                                            globalStockResponse?.let { it1 ->
                                                TechnicalsSignalsAdapter(
                                                    it, analystSignals?.analystSignals,
                                                    fragment, false, allowTransaction ?: false, it1.enableBuy
                                                )
                                            }
                                        }
                                        rvSignals.adapter = adapter
                                    }
                                }
                                // priceInfo is overwritten only when the response carries price
                                // info, so a response without it keeps the previous value.
                                if (analystSignals != null) {
                                    analystSignals.analystSignalPriceInfo?.run {
                                        fragment.priceInfo = this
                                    }
                                }
                                // The signals section's collapse state is reapplied only when
                                // there are signals.
                                fragment.toggleSignalsList(!fragment.globalStockHomeViewModel.isSignalsCollapsed)
                            } else {
                                // An empty or missing list hides both the section and the list;
                                // the shimmer was already hidden above.
                                fragment.binding!!.clSignalsMain.hideView()
                                fragment.binding!!.rvSignals.hideView()
                            }
                        }

                        is UIState.Loading -> fragment.updateSignalsShimmer(ShimmerState.SHOW)
                        is UIState.Error -> fragment.updateSignalsShimmer(ShimmerState.STOP)
                        else -> {}
                    }
                }
            }

            else -> {
                // Any other caseIndex: Loading and Error drive the signals shimmer only, Success
                // is ignored, and a null value matches else.
                val responseV2 = result as UIState<*>?
                with(GlobalStockAnalysisFragment) {
                    when (responseV2) {
                        is UIState.Success -> {}
                        is UIState.Loading -> fragment.updateSignalsShimmer(ShimmerState.SHOW)
                        is UIState.Error -> fragment.updateSignalsShimmer(ShimmerState.STOP)
                        else -> {}
                    }
                }
            }
        }
    }
}
