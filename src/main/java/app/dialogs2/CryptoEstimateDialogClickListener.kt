package app.dialogs2

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse

/**
 * Branch 1 of the merged app.dialogs2.DialogClickListener (still out of the build), lines unchanged
 * but for the preference's setter name: the "understood" button of the estimated-amount sheet of
 * CryptoBuySellFragment's market buy.
 */
class CryptoEstimateDialogClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
                val fragment: CryptoBuySellFragment = first as CryptoBuySellFragment
                // The flag array is read when the click happens, so any change written into it
                // after this listener was built is picked up.
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellResponse? =
                    third as EstimateCryptoBuySellResponse?
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // The checkbox value is saved before navigating, so the estimate dialog choice is
                // stored even if navigation leaves this screen.
                fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                    "is_show_estimated_amount_dialog_crypto",
                    isCheckBoxChecked[0]
                )
                fragment.navigateToConfirmation(response)
                bottomSheetDialog.dismiss()
    }
}
