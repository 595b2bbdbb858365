/*
 * Holds display data for a partial pocket sale; every field is nullable.
 */
package com.pellator.domain.model.pocket

data class PocketPartialSellResponse(
    val title: String?,
    val assetId: Long?,
    val code: String?,
    val icon: String?,
    val estimatedCurrentPrice: String?,
    val id: Long?,
    val pocketName: String?
)
