/*
 * Describes one tile in an asset category: its tile info, click action, label data and whether the
 * user marked it as favourite.
 */
package com.pellator.domain.model.explore

import com.pellator.domain.model.assets.crypto.LabelData
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key tileInfo onto this property named info.
 */
data class AssetCategoriesData(@SerializedName("tileInfo")
                               var info: TileInfo?,
                               var clickAction: ClickAction?,
                               var labelData: LabelData?,
                               var favourite: Boolean)
