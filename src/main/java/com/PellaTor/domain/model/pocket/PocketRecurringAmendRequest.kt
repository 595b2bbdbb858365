/*
 * Carries one nullable order id, so a request can be built without any id.
 */
package com.pellator.domain.model.pocket

data class PocketRecurringAmendRequest(
    val orderId: String?
)
