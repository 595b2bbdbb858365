/*
 * Bundles an oscillator summary with its indicator list; both may be null.
 */
package com.pellator.domain.model.technicalIndicators

data class Oscillators(
    val oscillatorsSummary: Summary?,
    val indicators: List<Indicator>?
)
