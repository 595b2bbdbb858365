/*
 * Holds the display and trading attributes of one asset tile as a plain mutable value, and
 * implements Serializable so that Java serialization can carry it whole.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import java.io.Serializable

/**
 * Every property has a default, so TileInfo() builds an empty tile. The generated equals and
 * hashCode cover all fields, so changing a field after adding the tile to a hash set breaks
 * lookups.
 */
data class TileInfo(
    var id: String? = null,
    var assetId: Int = 0,
    var linkedAssetId: Int? = null,
    var name: String? = null,
    var symbol: String? = null,
    var displaySymbol: String? = null,
    var displayCategory: String? = null,
    var icon: String? = null,
    var currency: String? = null,
    var sparkLine: String? = null,
    var isTradable: Boolean? = false,
    var subscriptionId: String? = null,
    var leverage: Double? = null,
    var leverageText: String? = null,
    var pricePrecision: Int = 0,
    var category: String? = null,
    var favourite: Boolean = false,
    var securityType: String? = null,
    var assetCode: String? = null,
    var description: String? = null,
    var recurringAssetType:String? = null,
    var pocketType: String? = null,
    var watchlistAssetCode:String? = null
) : Serializable
