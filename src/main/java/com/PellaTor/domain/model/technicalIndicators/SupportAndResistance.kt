/*
 * Bundles a support-and-resistance summary with its indicator list; both nullable.
 */
package com.pellator.domain.model.technicalIndicators

data class SupportAndResistance(
    val supportAndResistanceSummary: Summary?,
    val indicators: List<Indicator>?
)
