/*
 * A callback with five arguments: the fee, rate and convert-amount strings, the numeric amount and
 * the nullable fee details. It passes all of them, in the same order, to the activity's
 * openUsdIdrConversion, with the call made inside the WalletCashActivity companion's scope.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.domain.model.wallet.usd.ForexFeesDetails

class UsdCashAddOpenConversion(
    private val activity: WalletCashActivity
) : Function5<String, String, String, Double, ForexFeesDetails?, Unit> {
    override fun invoke(
        forexFees: String,
        forexRate: String,
        convertAmount: String,
        amount: Double,
        forexFeeDetails: ForexFeesDetails?
    ) {
        with(WalletCashActivity) {
            activity.openUsdIdrConversion(forexFees, forexRate, convertAmount, amount, forexFeeDetails)
        }
    }
}
