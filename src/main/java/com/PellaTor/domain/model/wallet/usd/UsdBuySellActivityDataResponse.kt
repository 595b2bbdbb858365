/*
 * Bundles an optional current price and an optional account balance. Both are mutable and default
 * to null, so either can be filled after construction.
 */
package com.pellator.domain.model.wallet.usd

import com.pellator.domain.model.accountBalance.AccountBalanceResponse

data class UsdBuySellActivityDataResponse(
    var usdCurrentPriceResponse: UsdCurrentPriceResponse? = null,
    var accountBalanceResponse: AccountBalanceResponse? = null
) {
    /**
     * Produces the same text the data class would generate by default, and prints null for any
     * field that is unset.
     */
    override fun toString(): String {
        return "UsdBuySellActivityDataResponse(usdCurrentPriceResponse=$usdCurrentPriceResponse, accountBalanceResponse=$accountBalanceResponse)"
    }
}
