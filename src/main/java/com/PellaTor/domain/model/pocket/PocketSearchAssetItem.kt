/*
 * Describes one asset entry in a pocket search result, grouping tile info, display and click
 * action with category fields, logos, a position, label data and flags for filter and favourite
 * state.
 */
package com.pellator.domain.model.pocket

import com.pellator.domain.model.assets.crypto.LabelData
import com.pellator.domain.model.explore.Display
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson fills info from either the info or tileInfo JSON key. Kotlin callers may omit the defaulted
 * fields, and because the var fields feed equals and hashCode, changing them alters equality.
 */
data class PocketSearchAssetItem(
    @SerializedName(value = "info", alternate = ["tileInfo"])
    val info: TileInfo?,
    val display: Display?,
    val clickAction: ClickAction?,
    val priceAlertCategory: String? = null,
    val assetCategory: String?,
    var assetSubcategory: String?,
    var pocketCategory: String? = null,
    var position: Int?,
    var logo: List<String>?,
    var showFilter: Boolean = false,
    var valueTitle: String?,
    var favourite: Boolean = false,
    var labelData: LabelData?,
)
