package app.listeners3

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse

/**
 * The "understood" button of the pro order risk sheet: case 4 of the merged dispatcher
 * app.dialogs2.DialogClickListener (whose other cases wait for other screens), its lines unchanged.
 */
class OrderConfirmationBottomSheetDialogListener(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val id: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            4 -> {
                val fragment: CryptoBuySellProFragment = first as CryptoBuySellProFragment
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellProResponse =
                    third as EstimateCryptoBuySellProResponse
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // Market orders are checked first. Only non-market orders fall through to the
                // limit/stop choice, and a non-limit order is saved under the stop key.
                if (fragment.isMarketOrder()) {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_market_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                } else {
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
                }
                fragment.showConfirmationDialog(
                    response
                )
                bottomSheetDialog.dismiss()
                return
            }
        }
    }
}
