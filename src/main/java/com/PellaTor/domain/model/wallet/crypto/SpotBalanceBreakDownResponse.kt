/*
 * Describes one balance breakdown row: a key and value, an optional icon and info, and flags for
 * bold text and a separator.
 */
package com.pellator.domain.model.wallet.crypto

data class SpotBalanceBreakDownResponse(
    val key: String?,
    val value: String?,
    val valueIcon: String?,
    val isBold: Boolean,
    val showSeparator: Boolean,
    val info: BalanceBreakDownInfoResponse?
)
