/*
 * Records one conversion attempt: amounts, balance types and rate as nullable strings, plus a
 * success flag and optional failure message.
 */
package com.pellator.domain.model.wallet.usd

data class WalletConversionEventType(
    val action: String?,
    val sourceBalanceAmount: String?,
    val sourceBalanceType: String?,
    val endBalanceAmount: String?,
    val endBalanceType: String?,
    val fxRate: String?,
    val inputSuccess: Boolean,
    val failureMessage: String?
)
