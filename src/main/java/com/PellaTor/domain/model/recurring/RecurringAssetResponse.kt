/*
 * Bundles one asset's recurring-order options: spinner lists, price, amount and quantity bounds,
 * start date and fill type.
 */
package com.pellator.domain.model.recurring

data class RecurringAssetResponse(
    val priceRange: List<RecurringSpinnerModel>?,
    val frequencyRange: List<RecurringSpinnerModel>?,
    val durationRange: List<RecurringSpinnerModel>?,
    val currentPrice: Double,
    val title: String?,
    val symbol: String?,
    val icon: String?,
    val amountRange: AmountRange?,
    val quantityRange: AmountRange?,
    val investmentAmount: Double?,
    val investmentQuantity: Double?,
    val startDate: String?,
    val startDateRange: StatDateRange?,
    val orderFillType: String?
)
