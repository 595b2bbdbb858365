/*
 * Holds nullable actual and expected EPS lists plus string axis values, with no length check.
 */
package com.pellator.domain.model.assets.stock

data class EarningsData(
    val actualEps: List<Double>?,
    val axisValues: List<String>?,
    val expectedEps: List<Double>?
)
