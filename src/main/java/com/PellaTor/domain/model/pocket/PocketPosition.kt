/*
 * Pairs a title with a list of return items; both may be null.
 */
package com.pellator.domain.model.pocket

data class PocketPosition(
    val title: String?,
    val positionDetails: List<ReturnItem>?
)
