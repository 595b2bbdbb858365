/*
 * Holds the descriptive and trading fields of one sub-asset as a plain value object that Java
 * serialization can write out; it has no behaviour beyond what a data class generates.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import java.io.Serializable

/**
 * Only pricePrecision has no default, so every construction must supply it; unset fields are null,
 * except itemType ("child"), designType (1), favourite (false), isTradable (true) and assetId (0).
 */
data class SubAssetInfo(
    var id: String? = null,
    var name: String? = null,
    val icon: String? = null,
    var icons: String? = null,
    val symbol: String? = null,
    val title: String? = null,
    val subCategory: String? = null,
    var itemType: String? = "child",
    val subgroup: String? = null,
    var assetCode: String? = null,
    var code: String? = null,
    var favourite: Boolean = false,
    var category: String? = null,
    var description: String? = null,
    var specialNotations: String? = null,
    var displaySymbol: String? = null,
    var subscriptionId: String? = null,
    var designType: Int? = 1,
    var currency : String? = null,
    val isTradable: Boolean = true,
    val assetId: Int = 0,
    val leverage: Double? = null,
    var pricePrecision: Int
) : Serializable
