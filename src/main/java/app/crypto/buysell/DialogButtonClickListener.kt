/*
 * Handles a dialog button click for one of two owners chosen by caseId, with all its inputs passed
 * as untyped constructor values that each branch casts. caseId 0 finishes the estimate summary
 * pop-up of the limit order fragment. Any other caseId ends a leverage education dialog of the
 * global stock onboarding helper, recording whether the user chose to explore or buy.
 */
package app.crypto.buysell

import android.app.Dialog
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import java.io.Serializable

class DialogButtonClickListener(private val owner: Any,
                                private val payload: Serializable,
                                private val explore: Boolean,
                                private val firstExtra: Any,
                                private val secondExtra: Any?,
                                private val caseId: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                // For caseId 0 the caller must pass the fragment as owner, the shared checkbox
                // array as payload, the estimate as firstExtra and the sheet as secondExtra; a
                // mismatch throws ClassCastException.
                owner as CryptoBuySellLimitFragment
                val isCheckBoxChecked = payload as BooleanArray
                val response = firstExtra as EstimateCryptoBuySellResponse
                val dialog = secondExtra as BaseBottomSheetDialog
                if ( owner.isLimitOrder()){
                    owner.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_show_estimated_amount_dialog_crypto_limit",
                        isCheckBoxChecked[0]
                    )
                }
                else if ( owner.isStopOrder){
                    owner.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_show_estimated_amount_dialog_crypto_stop",
                        isCheckBoxChecked[0]
                    )
                }
                else{
                    owner.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_show_estimated_amount_dialog_crypto_stop_limit",
                        isCheckBoxChecked[0]
                    )
                }
                // Here explore carries the risk choice: false opens the risk dialog and true opens
                // the rupiah confirmation.
                if (explore.not()) {
                    owner.showLimitOrderRiskDialog(response)
                } else {
                    owner.openConfirmationForRupiah(response)
                }
                dialog.dismiss()
            }
            else -> {
                // For other caseIds secondExtra may be null, in which case no callback runs after
                // the dialog closes.
                owner as GlobalStockOnboardingPagesHelper
                val payloadSource = payload as GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource
                val dialog = firstExtra as Dialog
                val callback = secondExtra as (() -> Unit)?
                owner.trackLeverageEducationEvent(
                    payloadSource,
                    if (explore) GlobalStockOnboardingPagesHelper.Companion.LeverageEducationAction.EXPLORE
                    else GlobalStockOnboardingPagesHelper.Companion.LeverageEducationAction.BUY
                )
                // The event is tracked before the dialog closes, and the callback runs last.
                dialog.dismiss()
                callback?.invoke()
            }
        }
    }
}
