/*
 * A click handler for the notification center screen, choosing between leaving the screen and a
 * bulk mark-as-read from the variant fixed at construction.
 */
package app.notification.ui

import android.view.View
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment
import com.pellator.domain.model.notifications.NotificationCenterRequest

// Variant 0 navigates back; other variants mark all notifications as read.
class NotificationCenterClickListener(val fragment: NotificationCenterFragment, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            // Nothing happens when the fragment has no activity.
            0 -> fragment.activity?.onBackPressed()
            else -> fragment.apply {
                // The event is logged before the request is sent, so it is recorded on every click
                // whatever the request's outcome.
                eventHelper.trackEvent("notification_mark_read_clicked")
                notificationCenterViewModel.markNotificationAsRead(
                    NotificationCenterRequest(
                        null,
                        true
                    )
                )
            }
        }
    }
}
