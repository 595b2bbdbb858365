/*
 * Drives touch scrubbing on a portfolio line chart. While a finger is down or moving, it swaps in
 * the base data sets, highlights the point under the finger and shows that point's values. On any
 * other action, it restores the highlight data sets and rebuilds the chart. Chart data and the
 * loading flag live in the shared PortfolioGraphHelper, which both branches write.
 */
package app.portfolio

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioGraphHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class PortfolioGraphTouchListener(
    private val handler: Handler,
    private val longPressed: Runnable,
    private val graphHelper: PortfolioGraphHelper,
    private val baseEntries: ArrayList<ILineDataSet>,
    private val graphView: LineChart,
    private val primaryDataSet: LineDataSet,
    private val secondaryDataSet: LineDataSet,
    private val highlightEntries: ArrayList<ILineDataSet>,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Finger down or dragging: highlight the touched point and show its values
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            // Cancelling here keeps the posted long-press runnable from firing once the user
            // starts dragging.
            handler.removeCallbacks(longPressed)
            if (graphHelper.lineData != null) {
                graphHelper.lineData = null
            }
            graphHelper.lineData = LineData(baseEntries)
            graphView.data = graphHelper.lineData
            // Only the touch x is used, with y fixed at 0, so the point is chosen by horizontal
            // position; false keeps the chart's selection listener from being called.
            graphView.highlightValue(
                graphView.highlighter.getHighlight(
                    event.x, 0f
                ), false
            )
            // Stops a scrolling parent from taking over the gesture while the finger drags along
            // the chart.
            graphView.parent.requestDisallowInterceptTouchEvent(true)
            graphHelper.isLoading = true
            val highlightIndex =
                graphView.getEntryByTouchPoint(event.x, event.y)?.x?.toInt()
            // The entry's x value serves as an index into entries; getOrNull gives null when it is
            // out of range, for example x of 12 with 10 entries.
            if (highlightIndex != null && !graphHelper.entries.isNullOrEmpty()) {
                graphHelper.updatePnlDisplay(
                    graphHelper.entries?.getOrNull(highlightIndex)?.data,
                    primaryDataSet,
                    baseEntries,
                    secondaryDataSet,
                    highlightEntries
                )
            }
            graphHelper.binding.positionGraphLayout.rangeChangeTv.showView()
        } else {
            // Touch released: restore the regular chart
            graphHelper.apply {
                graphHelper.binding.positionGraphLayout.rangeChangeTv.hideView()
                handler.removeCallbacks(longPressed)
                lineData = LineData(highlightEntries)
                graphView.data = lineData
                isLoading = false
                updateHeaderValue()
                val chartEntries = buildChartEntries(entries)
                setupChart(
                    chartEntries,
                    binding.positionGraphLayout.assetGraph
                )
            }
        }
        // Returning false lets the chart's own touch handling still receive the event.
        return false
    }
}
