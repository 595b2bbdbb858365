/*
 * Describes one pocket asset with all-nullable fields, so callers must handle any missing value.
 */
package com.pellator.domain.model.pocket

/**
 * Only assetId is numeric; percentages, price changes and gains are Strings that need parsing
 * before any arithmetic, and colour and icon fields are Strings too.
 */
data class PocketAssetItem(
    val assetId: Long?,
    val assetCategory: String?,
    val assetName: String?,
    val assetCode: String?,
    val assetIcon: String?,
    val graph: String?,
    val percentAllocation: String?,
    val priceChange: String?,
    val priceChangeColor: String?,
    val unrealizedGain: String?,
    val unrealizedGainPercentage: String?,
    val unrealizedGainPercentChangeColor: String?,
    val displayInfo: String?,
    val topRightPlaceHolder: String?,
    val topRightPlaceHolderColor: String?,
    val topRightPlaceHolderArrowIcon: String?,
    val bottomRightPlaceHolderColor: String?,
    val bottomRightPlaceHolderArrowIcon: String?,
    val bottomRightPlaceHolder: String?
)
