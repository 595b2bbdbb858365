/*
 * Describes one asset with a required integer id; its text fields may be null.
 */
package com.pellator.domain.model.recurring

data class RecurringAsset(
    val icon : String?,
    val assetSymbol : String?,
    val assetName : String?,
    val assetId : Int,
    val assetType : String?
)
