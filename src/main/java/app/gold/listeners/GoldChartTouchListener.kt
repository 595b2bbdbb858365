/*
 * Switches a gold price line chart between a scrubbing view and its resting view. On press or drag
 * it rebuilds the activity's chart data from entries and shows the change from initialValue to the
 * value under the finger. On any other action, such as lift or cancel, it restores the dataSetList
 * data, both price tickers from price, and the differenceModel given at construction. Both
 * branches first cancel longPressRunnable on the shared handler.
 */
package app.gold.listeners

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class GoldChartTouchListener(
    private val handler: Handler,
    private val longPressRunnable: Runnable,
    private val activity: GoldHomeActivity,
    private val entries: ArrayList<ILineDataSet>,
    private val chart: LineChart,
    private val initialValue: Long,
    private val primaryDataSet: LineDataSet,
    private val secondaryDataSet: LineDataSet,
    private val dataSetList: ArrayList<ILineDataSet>,
    private val price: Long,
    private val differenceModel: DifferenceModel
    ): View.OnTouchListener{

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // While the finger is down or moving, highlight the touched point; otherwise restore the full chart and price
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            // Cancelled on every event, so a pending long-press callback does not fire while the
            // chart is being touched.
            handler.removeCallbacks(longPressRunnable)
            if (activity.lineData != null) {
                activity.lineData = null
            }
            activity.lineData = LineData(entries)
            chart.data = activity.lineData
            // Only the x position selects the highlight, because y is fixed at 0. Passing false
            // skips the chart's value-selected listener.
            chart.highlightValue(chart.highlighter.getHighlight(event.x, 0f), false)
            // Stops a scrolling parent from taking over the drag while the user scrubs along the
            // line.
            chart.parent.requestDisallowInterceptTouchEvent(true)
            chart.getEntryByTouchPoint(event.x, event.y)?.let {
                // The float y is truncated to a whole number, so 15234.9 becomes 15234. When no
                // entry lies under the touch, the difference text is left unchanged.
                val balance = it.y.toLong()
                val model = DifferenceModel.calculate(initialValue, balance)
                activity.updateDifferenceText(model,primaryDataSet,entries,secondaryDataSet,dataSetList)
            }
        } else {
            handler.removeCallbacks(longPressRunnable)
            activity.lineData = LineData(dataSetList)
            chart.data = activity.lineData
            activity.binding.assetGraph.priceTicker.setText(
                NumberFormatHelper.formatLongString(
                    NumberFormatHelper.formatFloatNoDecimals(
                        price.toFloat()
                    )
                )
            )
            activity.binding.priceTicker.text = activity.getString(
                R.string.rupiah_balance_format, NumberFormatHelper.formatLongString(
                    NumberFormatHelper.formatFloatNoDecimals(
                        price.toFloat()
                    )
                )
            ) + activity.getString(R.string.per_gram_text)
            // Restores the model passed in at construction instead of recomputing it from price.
            activity.updateDifferenceText(
                differenceModel,
                primaryDataSet,
                entries,
                secondaryDataSet,
                dataSetList
            )
        }
        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // runs.
        return false
    }

}
