/*
 * Wraps a nullable list of risk metric items with nothing else.
 */
package com.pellator.domain.model.assets.mutualFunds

data class FundRiskMetricsResponse(
    val metrics: List<FundRiskMetricItem>?
)
