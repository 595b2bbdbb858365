package app.pocket

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment

/**
 * Keeps the pocket confirmation's swipe open after layout while its swipe is in progress. Case
 * TYPE_POCKET (4) of the merged app.listeners4.SwipeLayoutListener, moved here as it stands.
 */
class PocketSwipeLayoutListener(
    val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
                val frag = target as PocketConfirmationFragment
                if (frag.isSwiping) {
                    frag.binding!!.swipeLayout.open(false)
                }
    }
}
