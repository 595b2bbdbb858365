/*
 * Wraps history entries under transactions, a list that may be null.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderHistoryResponse(
    val transactions: List<RecurringOrderHistory>?
)
