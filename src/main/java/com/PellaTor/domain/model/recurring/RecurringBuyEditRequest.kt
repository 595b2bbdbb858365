/*
 * Value object for an order edit; only assetId and isFrequencyBuy are non-null.
 */
package com.pellator.domain.model.recurring

data class RecurringBuyEditRequest(
    val amount: String?,
    val duration: String?,
    val assetId: Int,
    val orderId: String?,
    val isFrequencyBuy: Boolean
)
