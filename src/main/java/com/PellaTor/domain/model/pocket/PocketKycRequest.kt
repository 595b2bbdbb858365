/*
 * Pairs an optional allocation list with an optional asset id and category.
 */
package com.pellator.domain.model.pocket

data class PocketKycRequest(
    val allocation: List<PocketAllocationItem>?,
    val assetId: Long?,
    val category: String?
)
