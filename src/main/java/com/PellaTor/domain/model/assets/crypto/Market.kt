/*
 * Holds four nullable strings, color, title, value and icon, with equality over all four.
 */
package com.pellator.domain.model.assets.crypto

data class Market(
    val color: String?,
    val title: String?,
    val value: String?,
    val icon: String?
)
