/*
 * Wraps a list of return rows with an optional expireAfter value.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundReturnsTimeLineResponse(
    val returnHistory: List<FundReturnHistoryItem>?,
    val expireAfter: Long?
)
