/*
 * Holds three alternative asset allocation lists (market cap, equal and custom), each of which may
 * be null.
 */
package com.pellator.domain.model.pocket

data class PocketAllocation(
    val marketCapAllocation: List<PocketAllocationItem>?,
    val equalAllocation: List<PocketAllocationItem>?,
    val customAllocation: List<PocketAllocationItem>?,
)
