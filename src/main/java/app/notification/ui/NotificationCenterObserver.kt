/*
 * Handles updates delivered to the notification center, casting the untyped value according to the
 * variant. One instance applies mark-as-read responses to the clicked row or to the whole list and
 * the title, and the other shows errors as a toast. The single-row path relies on the fragment
 * having set clickedNotification and clickedPosition before the response arrives.
 */
package app.notification.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse

// Variant 0 observes mark-as-read responses; other variants observe error pairs.
class NotificationCenterObserver(val fragment: NotificationCenterFragment, val variant: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
            when (variant) {
                0 -> {
                    // A null value is ignored, and a non-null value of another type fails at this
                    // cast.
                    val response = t as NotificationMarkAsReadResponse?
                    if (response != null) {
                        // Matching is a case-insensitive substring test, and "id" is tested first,
                        // so a type containing both "id" and "markAll" takes the single-row path.
                        if (response.responseType?.contains(
                                "id",
                                ignoreCase = true
                            ) == true
                        ) {
                            val clickedNotificationObj = clickedNotification
                            if (clickedNotificationObj != null) {
                                clickedNotificationObj.readStatus = true
                                // A position of -1 leaves the row's flag changed without notifying
                                // the adapter, and passing the object as payload allows a partial
                                // rebind.
                                if (clickedPosition != -1) notificationAdapter.notifyItemChanged(
                                    clickedPosition,
                                    clickedNotificationObj
                                )
                            }
                        } else if (response.responseType?.contains("markAll", ignoreCase = true) == true) {
                            binding?.titleText?.text = getString(R.string.marked_as_read)
                            notificationAdapter.refresh()
                        }
                        // This runs for every response type, and INVISIBLE hides the title but
                        // keeps its layout space.
                        if (response.pendingNotificationCount == 0) binding?.titleText?.visibility = View.INVISIBLE
                        else binding?.titleText?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    val pair = t as Pair<*, *>
                    // The toast is shown only while attached, and only when the status code is not
                    // 0.
                    if (isAdded && activity != null && (pair.second as ErrorModel).statusCode != 0) {
                        Toast.makeText(
                            activity,
                            (pair.second as ErrorModel).message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
