/*
 * Reacts to LiveData emissions for the simulator screen. Each instance is bound to one event code,
 * and that code decides how the untyped value is cast and applied to the activity's binding and
 * fields. Code 0 takes the currency details, picks socket channels, sets up the seek bar and
 * installs the period and amount text watchers, whose observers are new instances with codes 6 and
 * 7. Code 1 renders a calculation result as yield labels, a line chart and an estimation table.
 * Codes 2, 3 and 5 follow the price socket, code 4 handles errors, and the rest refresh the
 * balance text. The activity holds the shared state: the details, channel names, socket flag and
 * price fields written here are read by later events.
 */
package app.weldafen.observers

import android.graphics.Color
import android.text.InputType
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorSeekBarListener
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorAxisFormatter
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorYearFormatter
import com.pellator.Pluang.ui.assets.crypto.weldaFen.adapter.EstimationTableAdapter
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.showSoftKeyboard
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The class keeps only the activity and the code, and it is registered several times with
 * different codes. The code must match the type the observed LiveData emits. In codes 0, 1 and 3 a
 * value of another type skips the rendering but not the shimmer or loading reset.
 */
class WeldaFenObserver(
    private val activity: WeldaFenSimulatorActivity,
    private val eventType: Int
) : Observer<Any?> {

    /**
     * Dispatches only on the constructor's code, never on the value's runtime type, so a value
     * sent to the wrong observer is handled by that observer's branch.
     */
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> { // weldaFenCurrencyDetailsResponse
                val response = value as? DefiCurrencyDetailsResponse
                // The shimmer is hidden and the amount field focused before the null check, so a
                // null or mistyped details value still ends the placeholder but fills in nothing
                // else.
                activity.setAndRefreshShimmerState(ShimmerState.HIDE)
                activity.binding.apply {
                    amountInput.requestFocus()
                    response?.let {
                        showSoftKeyboard(activity, amountInput)
                        activity.defiDetailsResponse = it
                        // Channels are picked by substring match on the symbol, so any symbol
                        // containing BTC or ETH qualifies, and when several match, the last one in
                        // the list wins.
                        it.cryptocurrencies?.forEach { data ->
                            if (data.symbol.orEmpty().contains("BTC"))
                                activity.primaryEvent = data.socketChannel
                            if (data.symbol.orEmpty().contains("ETH"))
                                activity.secondaryEvent = data.socketChannel
                        }
                        // These defaults apply only while the field is still null, so a channel
                        // set by an earlier details response is kept when the new list has no
                        // match.
                        if (activity.primaryEvent == null)
                            activity.primaryEvent = "asset_price:crypto:BTC"
                        if (activity.secondaryEvent == null)
                            activity.secondaryEvent = "asset_price:crypto:ETH"
                        // This covers a socket that connected before the details arrived. In the
                        // other order, code 2 subscribes once it sees a connection and non-null
                        // details, so either order ends in a subscription.
                        if (activity.isSocketSubscribed) {
                            activity.subscribeToPricing()
                        }
                        it.cryptocurrencies?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                // Position 0 is treated as the first tab's asset and position 1 as
                                // the second's. If the list has one entry and the second tab is
                                // selected, appreciation, price and precision keep their previous
                                // values.
                                if (activity.isBtcSelected()) {
                                    resultLayout.setBackgroundResource(R.drawable.purple_border_corner_12dp_background)
                                    activity.setFirstTabTextColors()
                                    it1[0].apply {
                                        activity.appreciationPercent = defaultAppreciation
                                        activity.currentPrice = sellPrice
                                        activity.decimalPlaces = precision
                                    }
                                } else {
                                    chartLayout.setBackgroundResource(R.drawable.purple_border_corner_12dp_background)
                                    activity.setSecondTabTextColors()
                                    it1.getOrNull(1)?.apply {
                                        activity.appreciationPercent = defaultAppreciation
                                        activity.currentPrice = sellPrice
                                        activity.decimalPlaces = precision
                                    }
                                }
                                // The ticker shows currentPrice exactly as assigned just above,
                                // grouped by NumberFormatHelper and paired with
                                // activity.cryptoCurrency.
                                tickerValue1.text = String.format(
                                    activity.getString(R.string.rupiah_balance_format_per_crypto),
                                    NumberFormatHelper.formatGroupedText("${activity.currentPrice}"),
                                    activity.cryptoCurrency
                                )
                                labelText5.text = response.cryptocurrencies!![0].yieldText
                                // With only one currency, getOrNull yields null and the second
                                // yield label is set to empty text.
                                valueText4.text = response.cryptocurrencies!!.getOrNull(1)?.yieldText
                                activity.previousAppreciation = activity.appreciationPercent
                                seekBar.apply {
                                    // Max must be set before progress, because ProgressBar clamps
                                    // progress to its range. A default appreciation of 30 shows
                                    // 30, while 80 would be stored and labelled as 50%, since the
                                    // label reads progress back.
                                    max = 50
                                    progress = activity.appreciationPercent
                                    labelText3.text = String.format(
                                        activity.getString(R.string.price_appriciates_by),
                                        "${progress}%"
                                    )
                                    // On the first details response the listener is attached only
                                    // after progress is set, so the initial value is not reported
                                    // to it.
                                    setOnSeekBarChangeListener(
                                        WeldaFenSimulatorSeekBarListener(
                                            activity.binding,
                                            activity
                                        )
                                    )
                                }
                                // The period field allows zero decimal places, and each edit is
                                // pushed through the watcher's editableValue to a code 6 observer
                                // scoped to the activity's lifecycle.
                                val decimalTextWatcher0 =
                                    AssetDecimalTextWatcher(activity.binding.periodInput, 0)
                                activity.binding.periodInput.addTextChangedListener(decimalTextWatcher0)
                                decimalTextWatcher0.editableValue.observe(
                                    activity,
                                    WeldaFenObserver(activity, 6)
                                )
                                // The amount watcher is built with decimalPlaces from the currency
                                // chosen above, so the amount field follows that currency's
                                // precision.
                                activity.updateInputFilter()
                                activity.binding.amountInput.apply {
                                    inputType = InputType.TYPE_CLASS_NUMBER
                                }
                                // Stored on the activity before the observer is attached; the
                                // non-null assertion a few statements later relies on this
                                // assignment.
                                activity.amountTextWatcher = AssetDecimalTextWatcher(
                                    activity.binding.amountInput,
                                    activity.decimalPlaces
                                )
                                activity.binding.amountInput.addTextChangedListener(activity.amountTextWatcher)
                                activity.amountTextWatcher!!.editableValue.observe(
                                    activity,
                                    WeldaFenObserver(activity, 7)
                                )
                            }
                        }
                    }
                }
            }

            1 -> { // weldaFenCalculateResponse
                val response = value as? WeldaFenCalculateResponse
                // Loading is hidden even when the value is not a calculation response.
                activity.hideLoading()
                response?.let {
                    // The slide transition runs only while isSimulatorShown is false, and it is
                    // set true here. Later results therefore just refresh the content and scroll
                    // to the top.
                    if (!activity.isSimulatorShown) {
                        activity.binding.apply {
                            activity.isSimulatorShown = true
                            val slideOutAnim = AnimationUtils.loadAnimation(
                                activity.applicationContext,
                                R.anim.slide_out_up
                            )
                            inputLayout.startAnimation(slideOutAnim)

                            val slideInAnim = AnimationUtils.loadAnimation(
                                activity.applicationContext,
                                R.anim.slide_in_up
                            )
                            summaryContainer.startAnimation(slideInAnim)

                            inputLayout.visibility = View.GONE
                            activity.hideKeyboard()
                        }
                    }
                    activity.binding.scrollView.smoothScrollTo(0, 0)
                    // Entry 0 of yieldPercentage always fills the headline row; the size switch
                    // below decides how many of the other rows show.
                    if (!it.yieldPercentage.isNullOrEmpty()) {
                        activity.binding.apply {
                            tvYieldWithAppreciationValue.isVisible = true
                            valueText11.isVisible = true
                            tvYieldWithAppreciationValue.text = response.yieldPercentage?.get(0)?.value
                            valueText11.text = response.yieldPercentage?.get(0)?.title
                            tvYieldWithAppreciationValue.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_up_arrow,
                                0,
                                0,
                                0
                            )
                            // tintDrawableLeft is reached through the activity's companion object,
                            // which with() brings in as the receiver for this extension call.
                            with(WeldaFenSimulatorActivity) { tvYieldWithAppreciationValue.tintDrawableLeft(Color.parseColor(response.yieldPercentage?.get(0)?.color)) }
                            // Size 3 shows both extra rows, 2 shows only the first extra row, and
                            // 1 hides both. Any other size, such as 4, leaves those rows as the
                            // previous result left them.
                            when (response.yieldPercentage?.size) {
                                3 -> {
                                    tvAppreciationWithoutYieldValue.apply {
                                        text = response.yieldPercentage?.get(1)?.value
                                        labelText1.text = response.yieldPercentage?.get(1)?.title
                                        tvYieldValue.text = response.yieldPercentage?.get(2)?.value
                                        valueText9.text = response.yieldPercentage?.get(2)?.title
                                        isVisible = true
                                        labelText1.isVisible = true
                                        tvYieldValue.isVisible = true
                                        valueText9.isVisible = true
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_up_arrow,
                                            0,
                                            0,
                                            0
                                        )
                                        with(WeldaFenSimulatorActivity) { this@apply.tintDrawableLeft(Color.parseColor(response.yieldPercentage?.get(1)?.color)) }
                                    }
                                    tvYieldValue.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_up_arrow,
                                        0,
                                        0,
                                        0
                                    )
                                    with(WeldaFenSimulatorActivity) { tvYieldValue.tintDrawableLeft(Color.parseColor(response.yieldPercentage?.get(2)?.color)) }
                                }

                                2 -> {
                                    tvAppreciationWithoutYieldValue.apply {
                                        text = response.yieldPercentage?.get(1)?.value
                                        labelText1.text = response.yieldPercentage?.get(1)?.title
                                        isVisible = true
                                        labelText1.isVisible = true
                                        tvYieldValue.isVisible = false
                                        valueText9.isVisible = false
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_up_arrow,
                                            0,
                                            0,
                                            0
                                        )
                                        with(WeldaFenSimulatorActivity) { this@apply.tintDrawableLeft(Color.parseColor(response.yieldPercentage?.get(1)?.color)) }
                                    }
                                }

                                1 -> {
                                    tvAppreciationWithoutYieldValue.isVisible = false
                                    labelText1.isVisible = false
                                    tvYieldValue.isVisible = false
                                    valueText9.isVisible = false
                                }
                            }
                        }
                    }
                    // Chart styling is reapplied on every result. The left axis is disabled, so y
                    // labels appear only on the right, and pinch zoom and scaling are off.
                    it.yieldGraph.let { data ->
                        activity.binding.apply {
                            valueText5.text = data.title
                            lineChart.apply {
                                setDrawGridBackground(false)
                                description.isEnabled = false
                                setDrawBorders(true)
                                setBorderColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.grayEb
                                    )
                                )
                                axisLeft.isEnabled = false
                                axisRight.setDrawGridLines(false)
                                axisRight.setDrawAxisLine(false)
                                xAxis.setDrawGridLines(false)
                                xAxis.setDrawAxisLine(false)
                                setPinchZoom(false)
                                setScaleEnabled(false)

                                xAxis.position = XAxis.XAxisPosition.BOTTOM
                                legend.isEnabled = false
                                legend.isWordWrapEnabled = true
                                axisRight.textColor =
                                    ContextCompat.getColor(activity, R.color.secondaryTextColor)

                                xAxis.textColor =
                                    ContextCompat.getColor(activity, R.color.secondaryTextColor)
                            }

                            // Each series in the response becomes its own LineDataSet, built from
                            // its coordinates in order. A series without coordinates gives an
                            // empty set that is still added.
                            val lineDataSets: ArrayList<ILineDataSet> = ArrayList()
                            data.data?.forEach { it ->
                                val lineValues: ArrayList<Entry> = ArrayList()
                                it.coordinates?.forEach { coordinate ->
                                    lineValues.add(
                                        Entry(
                                            coordinate.x,
                                            coordinate.y
                                        )
                                    )
                                }
                                val setStyle: LineDataSet = LineDataSet(lineValues, "")
                                with(setStyle) {

                                    lineWidth = 1.5f
                                    setDrawValues(false)
                                    setDrawCircles(false)
                                    color = Color.parseColor(it.color)
                                    setDrawFilled(true)
                                    fillColor = Color.parseColor(it.fillColor)
                                    // A fill alpha of 255 makes each series' fill fully opaque.
                                    fillAlpha = 255
                                }
                                lineDataSets.add(setStyle)
                            }
                            val lineData = LineData(lineDataSets)

                            for (dataSet in lineData.dataSets)
                                dataSet.setDrawValues(false)

                            // Assigning new LineData replaces every series from the previous
                            // result rather than adding to it.
                            lineChart.data = lineData
                            lineChart.axisRight.apply {
                                // clamped to 2..25 labels, forced
                                setLabelCount(data.yAxis.size, true)
                                // Granularity is the gap between the first two y labels, so evenly
                                // spaced labels are assumed: labels 0, 500 and 1000 give 500. With
                                // a single label, granularity is left unchanged.
                                if (data.yAxis.size > 1)
                                    granularity =
                                        ((data.yAxis[1].toDouble() - data.yAxis[0].toDouble()).toFloat())
                                valueFormatter = WeldaFenSimulatorAxisFormatter(activity)
                            }
                            lineChart.xAxis.apply {
                                // The x range runs exactly from the first to the last x label, and
                                // one label is forced per entry. For example, labels 1 to 5 give
                                // minimum 1, maximum 5 and five labels. At least one x label is
                                // required.
                                axisMinimum =
                                    data.xAxis[0].toFloat()
                                axisMaximum =
                                    data.xAxis[data.xAxis.size - 1].toFloat()

                                setLabelCount(data.xAxis.size, true)
                                valueFormatter =
                                    WeldaFenSimulatorYearFormatter()
                            }
                            // notifyDataSetChanged makes the chart recompute its bounds from the
                            // new data, and invalidate schedules the redraw.
                            lineChart.notifyDataSetChanged()
                            lineChart.invalidate()
                        }
                    }
                    it.yieldReturn?.let { yieldReturn->
                        activity.binding.apply {
                            // Column headers come from the keys of the first three cells of row 0,
                            // while the adapter receives the whole list.
                            if (!yieldReturn.isNullOrEmpty()){
                                // A new layout manager and adapter are installed on every result,
                                // replacing the previous table.
                                val llm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false).also { llm ->
                                    estimationTableBinding.apply {
                                        firstText.text = yieldReturn[0]?.get(0)?.key
                                        secondText.text = yieldReturn[0]?.get(1)?.key
                                        thirdText.text = yieldReturn[0]?.get(2)?.key
                                        list.apply {
                                            layoutManager = llm
                                            itemAnimator = DefaultItemAnimator()
                                            adapter = EstimationTableAdapter(yieldReturn)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> { // socket connection state
                val response = value as? SocketResponse
                activity.apply {
                    // The flag is written before anything else, so a later code 0 event can tell
                    // whether it must subscribe itself.
                    isSocketSubscribed = response!!.isConnected
                    if (isSocketSubscribed)
                    {
                        // Subscription waits for the details, because code 0 derives the channel
                        // names from them.
                        defiDetailsResponse?.let {
                            subscribeToPricing()
                        }
                    }
                    else
                        onSocketError(response.error)
                }
            }
            3 -> { // socketDataReceived

                val response = value as? SocketDataResponse
                response?.data?.let {
                    activity.apply {
                        // Only messages on the selected tab's channel are used, so price updates
                        // for the other asset are dropped. An Exception payload goes to the error
                        // handler instead of being rendered.
                        if (isBtcSelected()) {
                            if (response.eventName != null && response.eventName == primaryEvent) {
                                if (it is Exception) {
                                    onSocketError(it)
                                } else {
                                    onSocketDataReceived(it as SocketData, "BTC")
                                    // lastUpdateTime is written only for a successful message,
                                    // from the sell price converted with toLong and passed through
                                    // toLongOrZero.
                                    if ((response.data as SocketData).success) {
                                        lastUpdateTime =
                                            (response.data as SocketData).currentPrice?.sellPrice?.toLong()
                                                .toLongOrZero()
                                    }
                                }
                            }
                        } else {
                            if (response.eventName != null && response.eventName == secondaryEvent) {
                                if (it is Exception) {
                                    onSocketError(it)
                                } else {
                                    onSocketDataReceived(it as SocketData, "ETH")
                                    if ((response.data as SocketData).success)
                                        lastUpdateTime =
                                            (response.data as SocketData).currentPrice?.sellPrice?.toLong()
                                                .toLongOrZero()
                                }
                            }

                        }
                    }
                }
            }

            4 -> { // error events
                // The value is a pair of an error event name and an ErrorModel. The destructured
                // eventType shadows this class's eventType inside this branch.
                val (eventType, error) = value as Pair<*, *>
                value.let {
                    error as ErrorModel
                    // A toast appears for any non-zero status code, and the name picks the
                    // recovery. An unknown name gets at most the toast and changes nothing else.
                    if (error.statusCode != 0) {
                        Toast.makeText(
                            activity,
                            error.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    when (eventType) {
                        "weldaFenCurrencyDetailsError" ->
                            activity.setAndRefreshShimmerState(ShimmerState.STOP)
                        "weldaFenOnboardingError" ->
                        {
                            // An onboarding error hides the loading and then requests the currency
                            // details again.
                            activity.hideLoading()
                            activity.loadDefiDetails()
                        }
                        "weldaFenCalculateError" ->
                            activity.hideLoading()
                    }
                }
            }

            5 -> { // socketError
                val error = value as? Throwable
                // The throwable is null when the value has another type, and onSocketError
                // receives it as it is.
                activity.onSocketError(error)
            }

            //weldaFenPeriodChangeEvent
            6 -> {
                // Period edits only refresh the balance text; the emitted value is not read.
                activity.updateBalanceText()
            }

            //weldaFenAmountChangeEvent
            else -> {
                activity.updateBalanceText()
            }
        }
    }
}
