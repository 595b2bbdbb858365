/*
 * Bundles the inputs for creating a price alert on an asset, such as identifiers, target price,
 * currency, type and notification frequency.
 */
package com.pellator.domain.model.priceAlert

/**
 * Only updateExisting has a default, so every other nullable field must be passed explicitly.
 */
data class CreatePriceAlertRequest(
    var assetSymbol: String?,
    var assetName: String?,
    var assetCategory: String?,
    var assetSubCategory: String?,
    var targetPrice: Double?,
    var currency: String?,
    var icon: String?,
    var stockId: String?,
    var priceAlertType: String?,
    var priceAlertNotificationFrequency: String?,
    var updateExisting: Boolean? = null,
    var displaySymbol: String?
)
