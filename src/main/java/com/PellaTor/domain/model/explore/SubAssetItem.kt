/*
 * Describes one asset entry: tile info, display, click action, categories, logos and flags such as
 * favourite. Gson reads info from either the "info" or the "tileInfo" JSON key.
 */
package com.pellator.domain.model.explore

import com.pellator.domain.model.assets.crypto.LabelData
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only priceAlertCategory, showFilter, showOnboarding and favourite have defaults (null or false),
 * so Kotlin callers must pass every other field, even where it is nullable.
 */
data class SubAssetItem(
    @SerializedName(value = "info", alternate = ["tileInfo"]) val info: TileInfo?,
    val display: Display?,
    val clickAction: ClickAction?,
    val priceAlertCategory: String? = null,
    val assetCategory: String?,
    var assetSubcategory: String?,
    var position: Int?,
    var logo: List<String>?,
    var showFilter: Boolean = false,
    var showOnboarding: Boolean = false,
    var valueTitle: String?,
    var favourite: Boolean = false,
    var labelData: LabelData?
) : Serializable
