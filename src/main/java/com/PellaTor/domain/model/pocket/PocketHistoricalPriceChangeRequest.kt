/*
 * Wraps an optional list of PocketAllocationItem entries and carries no other fields.
 */
package com.pellator.domain.model.pocket

data class PocketHistoricalPriceChangeRequest(
    val allocation: List<PocketAllocationItem>?
)
