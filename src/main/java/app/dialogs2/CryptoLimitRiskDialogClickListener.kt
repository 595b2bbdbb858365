package app.dialogs2

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse

/**
 * Branch 2 of the merged app.dialogs2.DialogClickListener (still out of the build), lines unchanged:
 * the "understood" button of the limit/stop order risk sheet of CryptoBuySellLimitFragment.
 */
class CryptoLimitRiskDialogClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
                val fragment: CryptoBuySellLimitFragment = first as CryptoBuySellLimitFragment
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellResponse =
                    third as EstimateCryptoBuySellResponse
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // Limit orders and stop orders keep separate risk-popup flags. Anything that is
                // not a limit order is saved under the stop key.
                if (fragment.isLimitOrder()) {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_crypto_limit_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                } else {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_crypto_stop_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                }
                // Buy confirmations are shown in rupiah and sell confirmations by quantity.
                if (fragment.isBuy) {
                    fragment.openConfirmationForRupiah(
                        response
                    )
                } else {
                    fragment.openConfirmationForQuantity(
                        response
                    )
                }
                bottomSheetDialog.dismiss()
    }
}
