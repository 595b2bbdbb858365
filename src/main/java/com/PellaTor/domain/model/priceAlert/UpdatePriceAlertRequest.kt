/*
 * Carries a price alert's editable fields; every property is nullable and mutable but none has a
 * default, so each must be passed, even if as null.
 */
package com.pellator.domain.model.priceAlert

data class UpdatePriceAlertRequest(
    var assetSymbol : String?,
    var assetName : String?,
    var assetCategory : String?,
    var assetSubCategory : String?,
    var targetPrice : Double?,
    var currency : String?,
    var icon : String?,
    var stockId : String?,
    var priceAlertType : String?,
    var priceAlertNotificationFrequency : String?,

    )
