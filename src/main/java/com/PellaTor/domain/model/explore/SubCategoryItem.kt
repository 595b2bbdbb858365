/*
 * Groups a titled subcategory with its SubAssetItem list, which unlike the other fields is never
 * null.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class SubCategoryItem(
    var title: String?,
    val assetSubcategory: String?,
    val isAssetSubcategory: Boolean?,
    val assets: List<SubAssetItem>
) : Serializable
