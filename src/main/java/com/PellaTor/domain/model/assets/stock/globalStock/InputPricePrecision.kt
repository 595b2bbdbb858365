/*
 * Holds three nullable Int settings, a lower bound, an upper bound and a limit, any of which may
 * be absent.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class InputPricePrecision(
    val lowerBound: Int?,
    val upperBound: Int?,
    val limit: Int?
)
