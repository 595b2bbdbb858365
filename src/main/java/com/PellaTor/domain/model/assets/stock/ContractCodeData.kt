/*
 * Pairs a nullable code string with an optional list of balance-information entries.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class ContractCodeData(
    val code: String?,
    val fieldDescription:List<RdnAccountBalanceInformation>?
)
