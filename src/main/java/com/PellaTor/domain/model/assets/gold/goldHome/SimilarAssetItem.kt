/*
 * Holds one similar-asset entry with display text, colors, icons, identifiers, currency and a
 * ClickAction; every field is nullable, so readers must handle missing values.
 */
package com.pellator.domain.model.assets.gold.goldHome

import com.pellator.domain.model.synoRio.ClickAction

data class SimilarAssetItem(
    val icon: String?,
    val symbol: String?,
    val displaySymbol: String?,
    val name: String?,
    val percentageDisplay: String?,
    val percentageColor: String?,
    val arrowIcon: String?,
    val assetCategory: String?,
    val assetId: Int?,
    val subscriptionId: String?,
    val clickAction: ClickAction?,
    val currency: String?
)
