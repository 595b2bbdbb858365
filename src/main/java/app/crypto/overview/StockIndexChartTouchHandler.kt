package app.crypto.overview

import android.view.MotionEvent
import android.view.View

/**
 * Kind 12 of the merged app.crypto.overview.ViewTouchHandler (the stock index chart with no data),
 * taken out so that the index page does not wait for the screens of the handler's other kinds: it
 * leaves the touch to the view.
 */
class StockIndexChartTouchHandler(val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            12 -> return false
        }
        return false
    }
}
