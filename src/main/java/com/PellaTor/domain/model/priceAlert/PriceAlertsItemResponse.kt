/*
 * Holds one price alert's data as a Kotlin data class; every property is nullable and has no
 * default, so each constructor argument must be passed, even as null.
 */
package com.pellator.domain.model.priceAlert

/**
 * Only id, status, assetSymbol, assetName, assetCategory, meta and displaySymbol are var and can
 * be reassigned; equals, hashCode and copy cover all eighteen properties.
 */
data class PriceAlertsItemResponse(
    var id: Long?,
    var status: String?,
    var assetSymbol: String?,
    var assetName: String?,
    var assetCategory: String?,
    val assetSubcategory: String?,
    val message: String?,
    val currency: String?,
    val targetPrice: Double?,
    val userId: Long?,
    val accountId: Long?,
    val clientId: Long?,
    val partnerId: Long?,
    val label: String?,
    val priceAlertType: String?,
    val priceAlertNotificationFrequency: String?,
    var meta: Meta?,
    var displaySymbol: String?,
)
