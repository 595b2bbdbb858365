package com.pellator.Pluang.ui.wallet.usd

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity

/**
 * The top-up button of the conversion's insufficient-balance sheet. The else branch of the merged
 * app.wallet.click.WalletClickHandler (code 29, UsdIdrConversionActivity), moved here; the
 * direction is read from the screen's type, and top-up, still out of the build, is opened by name.
 */
class UsdConversionTopUpClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
                val activity = target as UsdIdrConversionActivity
                payload as BaseTwoButtonBottomSheetDialog
                // A conversion type containing "IDR_TO_USD" returns to the cash wallet. Any other
                // type opens top-up.
                if (activity.type.orEmpty().contains("IDR_TO_USD")) {
                    activity.openWalletCash()
                } else {
                    activity.startActivity(TopUpActivity.createIntent(activity))
                }
                // The screen finishes before the sheet is dismissed.
                activity.finish()
                payload.dismiss()
    }
}
