/*
 * Immutable, serializable record of an account's cash, voucher and free balances.
 */
package com.pellator.domain.model.accountBalance.accounts

import java.io.Serializable

data class CashAccount(
    val accountId: Int,
    val cashBalance: Long,
    val voucherBalance: Long,
    val freeBalance: Long
) : Serializable
