/*
 * Request body holding just a nullable orderId naming the order to cancel.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderCancelRequest(
    val orderId: String?
)
