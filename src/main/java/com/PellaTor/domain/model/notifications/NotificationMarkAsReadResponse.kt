/*
 * Reports a mark-as-read result as a success flag, an optional response type and the pending
 * notification count.
 */
package com.pellator.domain.model.notifications

data class NotificationMarkAsReadResponse(
    var success: Boolean,
    var responseType: String?,
    var pendingNotificationCount : Int
) {
}
