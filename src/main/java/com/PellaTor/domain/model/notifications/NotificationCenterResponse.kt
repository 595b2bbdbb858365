/*
 * Wraps one page of notifications with its page number, page size, total item count and page
 * count.
 */
package com.pellator.domain.model.notifications

data class NotificationCenterResponse (
    var notifications: List<Notification>,
    val page: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPageCount: Int
)
