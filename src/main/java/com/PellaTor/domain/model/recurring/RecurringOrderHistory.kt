/*
 * Holds one order-history entry; every field, including amount and quantity, is a nullable string.
 */
package com.pellator.domain.model.recurring

data class RecurringOrderHistory(
    val title: String?,
    val quantity: String?,
    val time: String?,
    val amount: String?,
    val transactionId: String?,
    val icon: String?,
    val topRightPlaceHolder: String?,
    val status: String?
)
