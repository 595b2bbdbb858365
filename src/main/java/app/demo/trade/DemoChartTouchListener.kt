package app.demo.trade

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockGraphHelper
import com.pellator.Pluang.ui.home.DifferenceModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.math.BigDecimal

/**
 * The demo stock chart's touch: pressing or dragging shows dataSet1 and the change to the touched
 * point, releasing restores dataSet2. The demo branch (touchKind 1) of the merged
 * app.crypto.overview.ChartTouchListener, moved here as it stands. Returns false, so the chart's
 * own touch handling still receives every event.
 */
class DemoChartTouchListener(
    val handler: Handler,
    val longPressRunnable: Runnable,
    val target: Any,
    val dataSet1: ArrayList<ILineDataSet>,
    val view: Any,
    val firstPrice: Double,
    val set1: LineDataSet,
    val set2: LineDataSet,
    val dataSet2: ArrayList<ILineDataSet>
) : View.OnTouchListener {

    override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
        val helper = target as DemoGlobalStockGraphHelper
        val chart = view as LineChart
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                handler.removeCallbacks(longPressRunnable)
                if (helper.lineData != null) {
                    helper.lineData = null
                }
                helper.lineData = LineData(dataSet1)
                chart.data = helper.lineData
                chart.highlightValue(
                    chart.highlighter.getHighlight(event.x, 0f), false
                )
                chart.parent.requestDisallowInterceptTouchEvent(true)
                helper.chartDisabled = true
                val currentPointMeta = chart.getEntryByTouchPoint(event.x, event.y)
                if (currentPointMeta != null) {
                    val y = helper.historyEntries[currentPointMeta.x
                        .toInt()].y?.toString()
                    val currentPrice = (if (y != null) BigDecimal(y).toDouble() else 0).toDouble()
                    val difference = DifferenceModel.getDifference(firstPrice, currentPrice)
                    helper.updateColors(difference, set1, dataSet1, set2, dataSet2)
                }
            }

            else -> {
                handler.removeCallbacks(longPressRunnable)
                helper.lineData = LineData(dataSet2)
                chart.data = helper.lineData
                // Re-enables the chart that the down/move branch disabled.
                helper.chartDisabled = false
                helper.updatePriceText()
                val chartEntries = helper.chartEntries
                val lineChart = helper.binding.assetGraphLayout.assetGraph
                helper.setupChart(chartEntries, lineChart)
            }
        }
        return false
    }
}
