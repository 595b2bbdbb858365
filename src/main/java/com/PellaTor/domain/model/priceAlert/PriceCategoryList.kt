/*
 * Holds one price alert's data plus an integer view type, as a data class whose generated equals,
 * hashCode and copy cover every constructor property.
 */
package com.pellator.domain.model.priceAlert

/**
 * Only viewType lacks a default, so every construction must pass it; any other property left out
 * is null, and the var ones can be reassigned later.
 */
data class PriceCategoryList(
    var id: Long? = null,
    val title: String? = null,
    var status: String? = null,
    var assetSymbol: String? = null,
    var assetName: String? = null,
    var assetCategory: String? = null,
    val assetSubcategory: String? = null,
    val message: String? = null,
    val currency: String? = null,
    val targetPrice: Double? = null,
    val userId: Long? = null,
    val accountId: Long? = null,
    val clientId: Long? = null,
    val partnerId: Long? = null,
    val label: String? = null,
    val priceAlertType: String? = null,
    val priceAlertNotificationFrequency: String? = null,
    var displaySymbol: String? = null,
    var meta: Meta? = null,
    val viewType: Int,
)
