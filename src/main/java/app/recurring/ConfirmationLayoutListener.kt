package app.recurring

import android.view.ViewTreeObserver
import com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity

class ConfirmationLayoutListener(
    private val activity: RecurringConfirmationActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Global layout fires on every pass; the swipe layout updates only while the completed swipe
        // is kept open.
        if (activity.isSwipeCompleted) {
            activity.binding.swipeLayout.open(false)
        }
    }
}
