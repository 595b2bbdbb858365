package androidx.camera.core.impl

import com.github.mikephil.charting.charts.LineChart
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexGraphHelper

/**
 * Type 5 of the merged androidx.camera.core.impl.DispatchRunnable (the stock index chart's long
 * press), lines unchanged, taken out so that the index page does not wait for the screens of the
 * runnable's other types.
 */
class StockIndexChartRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            5 -> {
                val chart = target as LineChart
                val graphHelper = argument as StockIndexGraphHelper
                chart.setData(graphHelper.lineData)
                // Stops the parent from intercepting touch gestures meant for the chart.
                chart.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }
}
