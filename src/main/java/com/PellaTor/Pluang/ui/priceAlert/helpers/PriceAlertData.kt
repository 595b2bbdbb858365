/*
 * Carries one price alert's asset details, prices and settings between the price-alert screens and
 * dialogs.
 */
package com.pellator.Pluang.ui.priceAlert.helpers

/**
 * Only assetCategory has no default, so every caller must pass it. Type and frequency default to
 * RISES_TO and ONLY_ONCE, and the var fields can be changed after the object is built.
 */
data class PriceAlertData(
        val id: Long? = null,
        val assetSymbol: String? = null,
        val assetName: String? = null,
        var assetCategory: String?,
        var assetSubcategory: String? = null,
        val icon: String? = null,
        val targetPrice: Double? = null,
        var currentPrice: String? = null,
        val isUpdatePrice: Boolean? = false,
        val currency: String? = null,
        val isFromAssetScreen: Boolean? = false,
        val stockId: String? = null,
        val eventTrackingCategory: String? = null,
        val eventTrackingSubCategory: String? = null,
        var priceAlertType: String? = "RISES_TO",
        var priceAlertFrequency: String? = "ONLY_ONCE",
        val displaySymbol: String? = null,
        val isFromCreateAlertScreen: Boolean? = false,
        val isFromListingScreen: Boolean? = false,
        var source: String? = null,
        var leverage: String? = null,
        var isUpdateAccumulate: Boolean? = null
)
