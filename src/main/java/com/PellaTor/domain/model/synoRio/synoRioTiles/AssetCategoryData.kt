/*
 * Describes one entry inside an asset category, which may itself carry a nested list of assets and
 * its own banners. Many fields are var, so selection, display, quantity, logos and labels can be
 * reassigned in place.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import com.pellator.domain.model.assets.AssetBanner
import com.pellator.domain.model.assets.crypto.LabelData
import com.pellator.domain.model.synoRio.ClickAction

/**
 * Callers must pass assetSubcategory, which is non-null, along with isAssetSubcategory and the
 * other nullable fields that have no default. Changing a var field alters equals and hashCode, so
 * an instance used as a map key or set member can stop being found.
 */
data class AssetCategoryData(



    val tileInfo          : TileInfo?,
    val clickAction       : ClickAction?,
   var display           : Display?,
    val assetSubcategory  : String,
    val assets            : List<Asset>?,
    var isAssetSubcategory: Boolean,
    val title             : String?,
    val info              : SubAssetInfo?,
    val assetCode         : String?,
   var quantity          : String?,
    val name              : String? = null,
    val icon              : String? = null,
   var logo              : List<String>?,
   var isSelected        : Boolean = false,
   var category          : String? = null,
   var banners            : List<AssetBanner>?,
   var labelData         : LabelData? = null,
   var showFullPageAnnouncement : Boolean = false
)
