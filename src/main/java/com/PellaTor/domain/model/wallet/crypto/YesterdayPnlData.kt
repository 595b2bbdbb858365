/*
 * Immutable holder of four nullable strings: text, value, icon and color.
 */
package com.pellator.domain.model.wallet.crypto

data class YesterdayPnlData(
    val text: String?,
    val value: String?,
    val icon: String?,
    val color: String?
)
