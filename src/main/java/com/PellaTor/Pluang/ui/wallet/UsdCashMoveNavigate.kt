/*
 * The move path of UsdMarginClickListener hands this to the margin dialog as navigateToUsdScreen.
 * It forwards the rate string, the two balance strings, the numeric amount and the nullable fee
 * details, unchanged and in order, to the fragment's openUsdIdrConversion.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.domain.model.wallet.usd.ForexFeesDetails

class UsdCashMoveNavigate(
    private val fragment: WalletBalanceFragment
) : Function5<String, String, String, Double, ForexFeesDetails?, Unit> {
    override fun invoke(
        forexRate: String,
        convertibleBalance: String,
        withdrawableBalance: String,
        amount: Double,
        forexFeeDetails: ForexFeesDetails?
    ) {
        fragment.openUsdIdrConversion(
            forexRate, convertibleBalance, withdrawableBalance, amount, forexFeeDetails
        )
    }
}
