/*
 * Wraps a single non-null Double, with no range check applied to it.
 */
package com.pellator.domain.model.oblaLix

data class ProgressBar(
    var value: Double
)
