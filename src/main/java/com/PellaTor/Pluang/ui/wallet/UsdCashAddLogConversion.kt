/*
 * A callback that takes two strings and passes them, in order, to the activity's
 * logBalanceConvertInitiated, with the call made inside the WalletCashActivity companion's scope.
 */
package com.pellator.Pluang.ui.wallet

class UsdCashAddLogConversion(
    private val activity: WalletCashActivity
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        with(WalletCashActivity) { activity.logBalanceConvertInitiated(p1, p2) }
    }
}
