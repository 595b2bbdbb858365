/*
 * Wraps an optional list of return items for a pocket.
 */
package com.pellator.domain.model.pocket

data class PocketDetailReturnsResponse(
    val returnDetails: List<ReturnItem>?,
)
