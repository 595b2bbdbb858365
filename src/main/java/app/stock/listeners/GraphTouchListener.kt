/*
 * Drives chart touch interaction. Every event first cancels the pending long-press runnable on the
 * handler. Down and move events then pass the event to the graph helper, together with the scale
 * and both data set lists. Every other action, such as up or cancel, resets the graph. Exceptions
 * are logged rather than thrown. False is always returned, so the view's own touch handling still
 * runs.
 */
package app.stock.listeners

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockGraphHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class GraphTouchListener(
    private val handler: Handler,
    private val longPressRunnable: Runnable,
    private val graphHelper: GlobalStockGraphHelper,
    private val scale: Double,
    private val dataSet1: ArrayList<ILineDataSet>,
    private val dataSet2: ArrayList<ILineDataSet>
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        try {

            if (event.action != MotionEvent.ACTION_MOVE && event.action != MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(longPressRunnable)
                graphHelper.resetGraph()
            } else {
                handler.removeCallbacks(longPressRunnable)
                graphHelper.onChartTouch(event, scale, dataSet1, dataSet2)
            }
        } catch (e: Exception) {
            com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
        }
        return false
    }
}
