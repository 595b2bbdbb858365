/*
 * Holds asset detail text as title and value string pairs, all nullable. isClickable is the only
 * field that is never null, and the balance breakdown may be absent.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

import com.pellator.domain.model.assets.BalanceBreakDownResponse

data class AssetDetailsResponse(
    val icon: String?,
    val cryptocurrency: String?,
    val currentBalanceTitle: String?,
    val currentBalanceValue: String?,
    val interestRateTitle: String?,
    val interestRateValue: String?,
    val earnUptoTitle: String?,
    val earnUptoValue: String?,
    val isClickable: Boolean,
    val balanceBreakDown: BalanceBreakDownResponse?
)
