/*
 * Pairs an optional notificationId with a markAll flag, and both fields are mutable.
 */
package com.pellator.domain.model.notifications

data class NotificationCenterRequest(
    var notificationId: String?,
    var markAll: Boolean
)
