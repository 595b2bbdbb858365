/*
 * Pairs an analyst rating with a price target, and either one may be null.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class AnalystCoverageResponse(
    val analystRating: AnalystRatingResponse?,
    val priceTarget: PriceTarget?
)
