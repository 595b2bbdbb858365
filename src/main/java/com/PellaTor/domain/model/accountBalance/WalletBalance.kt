/*
 * Bundles the cash account, USD account, forex price and conversion fee details, all nullable.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.accountBalance.accounts.CashAccount
import com.pellator.domain.model.accountBalance.accounts.UsdAccount
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse

/**
 * Only forexPrice is var, so it alone can be reassigned after construction.
 */
data class WalletBalance(
    var forexPrice: UsdCurrentPriceResponse?,
    val bappebtiWallet: CashAccount?,
    val usdWallet: UsdAccount?,
    val usdIdrConversionFeeDetails: ForexFeesDetails?

)
