/*
 * Flat record of one recurring order, wrapped by RecurringBuyOrderModel.AssetResponse; assetId is
 * the only non-null field, and every other field is a nullable string.
 */
package com.pellator.domain.model.recurring

data class RecurringOrder(
    val assetCategoryTitle: String?,
    val icon: String?,
    val assetSymbol: String?,
    val recurringStatus: String?,
    val recurringFrequency: String?,
    val recurringAmount: String?,
    val orderId: String?,
    val assetCategory: String?,
    val assetId: Int,
    val assetType: String?,
    val currency: String?
)
