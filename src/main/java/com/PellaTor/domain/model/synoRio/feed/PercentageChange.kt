/*
 * Holds a nullable change value with its display text, arrow icon and image, and color; only
 * arrowImage can be reassigned after construction.
 */
package com.pellator.domain.model.synoRio.feed

data class PercentageChange(
    val value: Double?,
    val displayValue: String?,
    val arrowIcon: String?,
    var arrowImage: String?,
    val color: String?
)
