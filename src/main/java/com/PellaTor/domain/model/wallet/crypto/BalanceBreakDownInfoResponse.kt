/*
 * Holds a popup's title, description, type and breakdown rows, each possibly null.
 */
package com.pellator.domain.model.wallet.crypto

data class BalanceBreakDownInfoResponse(
        val title: String?,
        val description: String?,
        val type: String?,
        val rows: List<SpotBalanceBreakDownResponse>?)
