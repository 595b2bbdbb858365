/*
 * Holds a volatility label's name with its text and background colors, each a nullable string.
 */
package com.pellator.domain.model.pocket

data class VolatilityItem(
    val name: String?,
    val textColor: String?,
    val backgroundColor: String?
) { override fun toString(): String { return "VolatilityItem(name=$name, textColor=$textColor, backgroundColor=$backgroundColor)" } }
