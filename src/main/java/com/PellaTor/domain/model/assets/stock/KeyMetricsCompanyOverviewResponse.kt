/*
 * Wraps a nullable list of PositionItem rows as one response value.
 */
package com.pellator.domain.model.assets.stock

data class KeyMetricsCompanyOverviewResponse(
    val items: List<PositionItem>?
)
