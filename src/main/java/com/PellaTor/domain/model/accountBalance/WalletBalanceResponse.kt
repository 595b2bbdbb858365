/*
 * Holds IDR and USD cash, totals in both currencies, banner, snackbar, forex fee details and
 * highUsdAumPopup, each nullable.
 */
package com.pellator.domain.model.accountBalance

import com.pellator.domain.model.wallet.usd.ForexFeesDetails

data class WalletBalanceResponse(
    val idrCash: IdrCashValue?,
    val totalBalanceIDR: TotalBalanceIDR?,
    val totalBalanceUSD: TotalBalanceUSD?,
    val usdCash: UsdCashValue?,
    val banner: TopBanner?,
    val snackBar: BottomSnackBar?,
    val forexFeeDetails: ForexFeesDetails?,
    val highUsdAumPopup: YieldSuccessPopup?
)
