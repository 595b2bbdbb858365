/*
 * Bundles three optional account records into one balance response that can go through Java
 * serialization.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.accountBalance.accounts.CashAccount
import com.pellator.domain.model.accountBalance.accounts.GoldAccount
import com.pellator.domain.model.accountBalance.accounts.UsdAccount
import java.io.Serializable

/**
 * Each account defaults to null, so callers may omit any of them; serializing needs every non-null
 * account's type to be Serializable too.
 */
data class AccountBalanceResponse(
    val goldAccount: GoldAccount? = null,
    val cashAccount: CashAccount? = null,
    val usdAccount: UsdAccount? = null
) : Serializable
