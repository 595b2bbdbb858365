/*
 * Carries portfolio and holdings flags with optional asset and position data.
 */
package com.pellator.domain.model.pocket

data class PocketDetailPositionResponse(
    val hasPortfolio: Boolean,
    val hasHoldings: Boolean,
    val assets: PocketAsset?,
    val position: PocketPosition?,
)
