/*
 * Immutable key/value row with flags for bold text and for drawing a separator.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class CalculateData(
    val key: String?,
    val value: String?,
    val isBold: Boolean,
    val showSeparator: Boolean
)
