/*
 * All fields are nullable; allocation and quantity stay mutable after construction, and quantity
 * defaults to null.
 */
package com.pellator.domain.model.pocket

data class PocketInputRequest(
    val weighingType: String?,
    var allocation: List<PocketAllocationItem>?,
    val currency: String?,
    val assetId: Long?,
    val pocketId: Long?,
    val pocketType: String?,
    val assetType: String?,
    var quantity: Double? = null
)
