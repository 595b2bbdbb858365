/*
 * Holds quote statistics for a global stock; every field is nullable, counts are stored as Long
 * and drawdowns as strings.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class GlobalStocksQuotesResponse(
    val open: Double?,
    val high: Double?,
    val low: Double?,
    val marketCap: Long?,
    val volume: Long?,
    val turnonver: Long?,
    val drawdown3M: String?,
    val drawdown12M: String?,
    val fieldDescription: List<RdnAccountBalanceInformation>?
)
