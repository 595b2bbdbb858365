/*
 * Holds a mutable Serializable record whose properties all default to null, zero, false or true,
 * so it can be created with no arguments and filled in field by field.
 */
package com.pellator.domain.model.portfolio

import java.io.Serializable

/**
 * The element types of spread, pocketSpread and info are Serializable too, so the whole object can
 * be written.
 */
class PortfolioSpreadData : Serializable {
    var title: String? = null
    var pocketAssetGroup: String? = null
    var value: String? = null
    var formattedValue: String? = null
    /**
     * Exposed to Java as a public field with no getter or setter, unlike the other properties.
     */
    @JvmField
    var color: String? = null
    var textColor: String? = null
    var formattedPercentage: String? = null
    var percentage = 0f
    var actualValue = 0.0
    var pocketValue = 0.0
    var pocketFormattedValue: String? = null
    var spread: List<PortfolioAssetCategoryData?>? = null
    var pocketSpread: List<PortfolioAssetCategoryData?>? = null
    /**
     * Both extended flags default to true, while the other Boolean flags default to false.
     */
    var isExtended = true
    var pocketIsExtended = true
    var info: List<Info?>? = null
    var currency: String? = null
    var description: String? = null
    var infoTitle: String? = null
    var showCurrencyToggle = false
    var showInfoIcon = false
    var asset: String? = null
    var assetGroup: String? = null
    var showDetails = false
    var isAssetDetails = false
}
