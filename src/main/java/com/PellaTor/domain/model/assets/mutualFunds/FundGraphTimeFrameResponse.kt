/*
 * Holds an optional list of graph time frames with an optional expiry value.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundGraphTimeFrameResponse(val timeFrames: List<GraphTimeFrameItem>?, val expireAfter: Long?)
