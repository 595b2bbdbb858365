/*
 * Holds a trading halt's name with its background and text colors, all as nullable strings.
 */
package com.pellator.domain.model.pocket

data class TradingHalt(
    val name: String?,
    val backgroundColor: String?,
    val textColor: String?
) {
    override fun toString(): String {
        return "TradingHalt(name=$name, backgroundColor=$backgroundColor, textColor=$textColor)"
    }
}
