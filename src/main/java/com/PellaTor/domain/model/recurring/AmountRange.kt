/*
 * Pairs two non-null Double bounds, minimum and maximum, fixed once constructed.
 */
package com.pellator.domain.model.recurring

data class AmountRange(
    val minimum : Double,
    val maximum : Double
)
