/*
 * Groups three nullable strings for actual high, actual low and expected EPS.
 */
package com.pellator.domain.model.assets.stock

data class EarningColorCodes(
    val actualEpsHigh: String?,
    val actualEpsLow: String?,
    val expectedEps: String?,
)
