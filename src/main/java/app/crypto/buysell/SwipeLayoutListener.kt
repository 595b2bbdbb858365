/*
 * Runs on each global layout pass and restores a confirmation screen's swipe control. The untyped
 * target is cast to the concrete screen class that eventType selects. If that screen's flag is
 * set, its SwipeLayout is opened without animation. A target that does not match its code throws
 * ClassCastException at the cast.
 */
package app.crypto.buysell

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout

/**
 * Global layout listener for the confirmation screens: when the screen's flag is set,
 * the swipe state of its [SwipeLayout] is restored after layout. [eventType] selects the screen.
 */
class SwipeLayoutListener(
    val target: Any,
    val eventType: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This can fire many times while registered, so open(false) repeats on every layout for as
     * long as the flag stays true.
     */
    override fun onGlobalLayout() {
        when (eventType) {
            TYPE_CRYPTO_BUY_SELL -> {
                val act = target as CryptoBuySellConfirmationActivity
                if (act.isPriceRefreshing) {
                    act.binding.swipeLayout.open(false)
                }
            }
            TYPE_CRYPTO_BUY_SELL_LITE -> {
                val act = target as CryptoBuySellConfirmationLiteActivity
                if (act.isSwiping) {
                    act.binding.swipeLayout.open(false)
                }
            }
            TYPE_GLOBAL_STOCK -> {
                val frag = target as GlobalStockConfirmationFragment
                // Binding is nullable on this fragment, so it is checked before the !!
                // dereference.
                if (frag.isSwiping && frag.binding != null) {
                    frag.binding!!.swipeLayout.open(false)
                }
            }
            TYPE_DEMO_GLOBAL_STOCK -> {
                val frag = target as DemoGlobalStockBuySellConfirmationFragment
                // This branch reads swipeConfirmed, and binding is used without a null check.
                if (frag.swipeConfirmed) {
                    frag.binding.swipeLayout.open(false)
                }
            }
            TYPE_POCKET -> {
                val frag = target as PocketConfirmationFragment
                // The same null guard as the global stock branch.
                if (frag.isSwiping && frag.binding != null) {
                    frag.binding!!.swipeLayout.open(false)
                }
            }
            else -> { // UsdMarginConfirmationActivity
                // Any code outside 0–4, for example 5, treats target as this activity.
                val act = target as UsdMarginConfirmationActivity
                if (act.isSwiped) {
                    act.binding.swipeLayout.open(false)
                }
            }
        }
    }

    /**
     * Only five named codes exist; the USD margin screen relies on the else branch instead of a
     * constant.
     */
    companion object {
        private const val TYPE_CRYPTO_BUY_SELL = 0
        private const val TYPE_CRYPTO_BUY_SELL_LITE = 1
        private const val TYPE_GLOBAL_STOCK = 2
        private const val TYPE_DEMO_GLOBAL_STOCK = 3
        private const val TYPE_POCKET = 4
    }
}
