/*
 * Drives press-and-drag inspection of a stock index line chart. While a finger is down or moving,
 * it swaps in the first dataset list, highlights the entry under the touch and has the helper
 * update the difference display. On any other action it swaps in the second list and restores the
 * final price text. Every event cancels the pending long-press runnable on the handler.
 */
package app.stockindex.home

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import app.dispatch.DispatchRunnable
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexGraphHelper
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.math.BigDecimal

class ChartTouchListener(
    val handler: Handler, val longPressRunnable: DispatchRunnable, val helper: StockIndexGraphHelper, val dataSet1: ArrayList<ILineDataSet>,
    val chart: LineChart, val threshold: Float, val set1: LineDataSet, val set2: LineDataSet, val dataSet2: ArrayList<ILineDataSet>, val finalPrice: Double
) : View.OnTouchListener {

    // Down/move highlights the touched entry; any other action restores the plain chart and final price.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(longPressRunnable)
            if (helper.lineData != null) {
                helper.lineData = null
            }
            val data = LineData(dataSet1)
            helper.lineData = data
            chart.data = data
            // Only the touch x is used to find the highlight; y is passed as 0.
            val highlight = chart.highlighter.getHighlight(event.x, 0f)
            chart.highlightValue(highlight, false)
            // Stops a scrolling parent from taking over the gesture, so drags stay on the chart.
            chart.parent.requestDisallowInterceptTouchEvent(true)
            val candleEntry = chart.getEntryByTouchPoint(event.x, event.y)
            candleEntry?.let {
                val data = DifferenceModel.getDifference(threshold, candleEntry.y)
                helper.updateDifference(data, set1, dataSet1, set2, dataSet2)
            }
        } else {
            handler.removeCallbacks(longPressRunnable)
            val data = LineData(dataSet2)
            helper.lineData = data
            chart.data = data
            // finalPrice goes through its string form so BigDecimal gets the short decimal text
            // rather than the double's exact binary value; for example, 0.1 stays 0.1.
            val formattedPrice = NumberFormatHelper.formatBigDecimalAmount(BigDecimal(finalPrice.toString()))
            helper.formattedPrice = formattedPrice
            helper.binding.assetGraph.priceValueText.text = formattedPrice
            helper.setupChart(helper.displayEntries)
        }
        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // runs.
        return false
    }
}
