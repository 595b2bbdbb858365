/*
 * Creation request where currentPrice is a non-null Double, while amount, dates and range stay
 * nullable strings.
 */
package com.pellator.domain.model.recurring

data class RecurringBuyRequest(
    val amount: String?,
    val currentPrice: Double,
    val duration: String?,
    val frequency: String?,
    val assetId: Int,
    val isFrequencyBuy: Boolean,
    val priceRange: String?,
    val startDate: String?
)
