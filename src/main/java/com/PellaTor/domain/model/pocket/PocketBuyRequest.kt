/*
 * Carries a pocket purchase: weighing type, allocations, currency, pocket identity and order id,
 * all nullable.
 */
package com.pellator.domain.model.pocket

data class PocketBuyRequest(
    val weighingType: String?,
    val allocation: List<PocketAllocationItem>?,
    val currency: String?,
    val pocketId: Long?,
    val pocketType: String?,
    val pocketName: String?,
    val pocketIcon: String?,
    val orderId: String?
)
