/*
 * Carries one recurring order's display fields, nullable detail and history lists, and flags for
 * banner visibility and for allowing pause, resume, cancel and edit.
 */
package com.pellator.domain.model.recurring

import com.pellator.domain.model.assets.stock.globalStock.RecurringOrderDetail

/**
 * The Booleans and assetId have no defaults and are not nullable, so every construction must
 * supply them.
 */
data class RecurringOrderDetailResponse(
    val icon: String?,
    val symbol: String?,
    val displayStatus: String?,
    val status: String?,
    val statusColor: String?,
    val showBanner: Boolean,
    val bannerText: String?,
    val amountAndFrequency: String?,
    val investedAmount: String?,
    val quantity: String?,
    val orderDetails: List<RecurringOrderDetail>?,
    val orderHistory: List<RecurringOrderHistory>?,
    val allowPause: Boolean,
    val allowResume: Boolean,
    val allowCancel: Boolean,
    val allowEdit: Boolean,
    val toast: String?,
    val assetId: Int,
    val assetCategory: String?,
    val assetType: String?
)
