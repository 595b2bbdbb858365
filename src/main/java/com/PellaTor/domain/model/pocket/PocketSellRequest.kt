/*
 * Describes a sell request for a pocket; every field is nullable, so any may be left unset.
 */
package com.pellator.domain.model.pocket

data class PocketSellRequest(
    val pocketId: Long?,
    val quantity: Double?,
    val assetCategory: String?,
    val assetId: Long?,
    val pocketType: String?,
    val currency: String?
)
