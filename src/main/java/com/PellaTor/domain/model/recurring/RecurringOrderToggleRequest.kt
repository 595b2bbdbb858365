/*
 * Carries a nullable order id and status string for a toggle.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderToggleRequest(
    val orderId: String?,
    val status: String?
)
