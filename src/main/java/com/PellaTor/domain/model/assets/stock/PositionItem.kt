/*
 * Holds a key-value string pair plus a color string, each nullable.
 */
package com.pellator.domain.model.assets.stock

data class PositionItem(
    val color: String?,
    val key: String?,
    val value: String?,
)
