/*
 * After a conversion step, IDR_TO_USD opens the wallet cash screen, and any other type opens
 * top-up. Both paths then finish the conversion activity.
 */
package com.pellator.Pluang.ui.wallet.usd

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity

internal class OpenWalletOrTopUpAction(
    private val activity: UsdIdrConversionActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.type.equals(UsdIdrConversionActivity.IDR_TO_USD, ignoreCase = false)) {
            activity.openWalletCash()
        } else {
            activity.startActivity(TopUpActivity.createIntent(activity))
        }
        activity.finish()
    }
}
