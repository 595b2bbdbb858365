/*
 * Serializable data class holding one sub-asset's descriptive fields; every parameter has a
 * default, so it can be built with no arguments and its var fields set later.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class DemoSubAssetInfo(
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
    var designType : Int? = 1,
    var currency: String? = null,
    val isTradable: Boolean = true,
    val assetId: Int = 0
) : Serializable
