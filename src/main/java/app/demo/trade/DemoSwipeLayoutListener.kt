package app.demo.trade

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellConfirmationFragment

/**
 * Keeps the demo confirmation's swipe open after layout once the swipe is confirmed. Case
 * TYPE_DEMO_GLOBAL_STOCK (3) of the merged app.listeners4.SwipeLayoutListener, moved here as it stands.
 */
class DemoSwipeLayoutListener(
    val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
                val frag = target as DemoGlobalStockBuySellConfirmationFragment
                if (frag.swipeConfirmed) {
                    frag.binding.swipeLayout.open(false)
                }
    }
}
