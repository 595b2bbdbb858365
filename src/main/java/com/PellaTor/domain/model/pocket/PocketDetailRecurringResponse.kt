/*
 * Describes recurring-order status; isRecurring is the only mutable field.
 */
package com.pellator.domain.model.pocket

data class PocketDetailRecurringResponse(
    var isRecurring: Boolean,
    val recurringOrderId: String?,
    val recurringDetails: List<ReturnItem>?,
)
