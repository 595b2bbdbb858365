/*
 * Carries nullable high and low actual-EPS text labels as one value; either label may be null.
 */
package com.pellator.domain.model.assets.stock

data class EarningsLabels(
    val actualEpsHigh: String?,
    val actualEpsLow: String?
)
