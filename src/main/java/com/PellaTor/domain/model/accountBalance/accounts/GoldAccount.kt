/*
 * Serializable record of one account's gold and frozen-gold balances as Doubles.
 */
package com.pellator.domain.model.accountBalance.accounts

import java.io.Serializable

data class GoldAccount(
    val accountId: Int,
    val goldBalance: Double,
    val goldBalanceFrozen: Double
) : Serializable
