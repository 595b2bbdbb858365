/*
 * Handles press-and-drag on a price line chart for one of two screens, chosen by touchKind. While
 * the finger is down or moving, the chart shows dataSet1, the touched x is highlighted, and the
 * touched entry's price is compared with firstPrice so the owner can update set1 and set2. Any
 * other action switches back to dataSet2 and has the owner redraw and reset its price label. Every
 * event cancels longPressRunnable, and the owner's lineData and its loading or disabled flag hold
 * the drag state.
 */
package app.crypto.overview

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.PellaTor.databinding.LayoutAssetGraphCryptoBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockGraphHelper
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.math.BigDecimal

/**
 * target and view are typed Any and cast per touchKind: 0 needs a CryptoHomeActivity and a
 * LayoutAssetGraphCryptoBinding, and any other value needs a DemoGlobalStockGraphHelper and a
 * LineChart; a mismatch throws ClassCastException on the first touch.
 */
class ChartTouchListener(
    val handler: Handler,
    val longPressRunnable: Runnable,
    val target: Any,
    val dataSet1: ArrayList<ILineDataSet>,
    val view: Any,
    val firstPrice: Double,
    val set1: LineDataSet,
    val set2: LineDataSet,
    val dataSet2: ArrayList<ILineDataSet>,
    val touchKind: Int
) : View.OnTouchListener {
    override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
        // touchKind 0: crypto home chart, otherwise the demo global stock chart
        when (touchKind) {
            0 -> {
                val activity = target as CryptoHomeActivity
                val binding = view as LayoutAssetGraphCryptoBinding
                when (event.action) {
                    // pressing or dragging highlights the touched point, releasing restores the chart
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Removing the pending longPressRunnable on every event keeps it from
                        // running during a drag or after release.
                        handler.removeCallbacks(longPressRunnable)
                        if (activity.lineData != null) {
                            activity.lineData = null
                        }
                        activity.lineData = LineData(dataSet1)
                        binding.priceChart.data = activity.lineData
                        val xValue: Float = event.x
                        // Only x picks the highlight; y is fixed at 0, so the marker follows the
                        // finger horizontally at any height.
                        val yValue = 0f
                        val dXY = binding.priceChart.highlighter.getHighlight(xValue, yValue)
                        binding.priceChart.highlightValue(dXY, false)

                        // Stops a scrolling parent from taking over the gesture, so drags stay
                        // with the chart.
                        binding.priceChart.parent.requestDisallowInterceptTouchEvent(true)
                        activity.isChartLoading = true
                        // getEntryByTouchPoint gives null away from any entry, and then the
                        // difference UI is left as it was. The entry's x is used as an index, so x
                        // = 12.0 reads sortedChartEntries[12]; this holds only if entries sit at x
                        // = 0, 1, 2 and so on.
                        val currentPointMeta = binding.priceChart.getEntryByTouchPoint(event.x, event.y)
                        if (currentPointMeta != null) {
                            val currentPrice: Double =
                                activity.sortedChartEntries[currentPointMeta.x.toInt()].y
                                    .toDouble()
                            val difference =
                                DifferenceModel.getDifference(firstPrice, currentPrice)
                            activity.updateDifferenceUi(difference, set1, dataSet1, set2, dataSet2)
                        }
                    }

                    else -> {
                        // Any other action, such as UP, CANCEL or a pointer action, ends the drag.
                        handler.removeCallbacks(longPressRunnable)
                        activity.lineData = LineData(dataSet2)
                        binding.priceChart.data = activity.lineData
                        activity.isChartLoading = false
                        // The label is rebuilt from midPrice rounded to pricePrecision and then
                        // formatted for the locale, and renderChart redraws from chartEntries.
                        activity.lastPriceText = NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                activity.midPrice, activity.pricePrecision
                            )
                        )
                        binding.tvPrice.text = activity.lastPriceText
                        activity.renderChart(activity.chartEntries, true)
                    }
                }
            }

            else -> {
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
                            // This uses the same index lookup as the crypto branch, but against
                            // historyEntries; a null y becomes 0, and the value passes through its
                            // string form into BigDecimal before becoming a Double.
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
                        helper.chartDisabled = false
                        helper.updatePriceText()
                        val chartEntries = helper.chartEntries
                        val lineChart = helper.binding.assetGraphLayout.assetGraph
                        helper.setupChart(chartEntries, lineChart)
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the chart's own touch handling still
        // runs after this listener.
        return false
    }
}
