/*
 * Wraps a nullable DemoSubAssetInfo with display, category and position fields.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class DemoSubAssetItem(
    val info: DemoSubAssetInfo?,
    val display: DemoDisplay?,
    val clickAction: String?,
    val assetCategory: String?,
    var assetSubcategory: String?,
    var position: Int?,
    var logo: List<String>?,
    var itemType: Int = 1,
    var backgroundType: Int = 0,
) : Serializable
