/*
 * Represents one key/value row used by InfoDetails; its four Boolean flags are always set, while
 * every string may be null.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class InfoRow(
    val icon: String?,
    val isBold: Boolean,
    val isHighlighted: Boolean,
    val isSubrow : Boolean,
    val key: String?,
    val value: String?,
    val isFree: Boolean,
    val isPromo: Boolean,
    val tag: String?,
) : Serializable
