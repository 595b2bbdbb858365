/*
 * Handles the button click in the crypto home screen's single-button bottom sheets, with the
 * action chosen by which public constructor built the listener. The two constructors take the same
 * two arguments and differ only in order: passing the sheet first gives the KYC verify-now action,
 * and passing the activity first gives the popup-link action.
 */
package app.crypto.overview

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

class CryptoHomeClickListener private constructor(
    private val kind: Int,
    private val activity: CryptoHomeActivity,
    private val dialog: BaseSingleButtonBottomSheetDialog
): View.OnClickListener {

    /**
     * Sheet, then activity: kind 0, the verify-now action.
     */
    constructor(liteModeBottomSheet: BaseSingleButtonBottomSheetDialog, activity: CryptoHomeActivity) : this(0,activity,liteModeBottomSheet)

    /**
     * Activity, then sheet: kind 1, which opens the label popup's link.
     */
    constructor(activity: CryptoHomeActivity, liteModeBottomSheet: BaseSingleButtonBottomSheetDialog) :this(1,activity,liteModeBottomSheet)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                // A null symbol, BTC or ETH (in any case) gets a symbol-specific event name; a
                // null symbol formats as crypto_null_kyc_verify_now_click. All other symbols go
                // through trackCryptoEvent.
                if (activity.cryptoSymbol == null || activity.cryptoSymbol?.equals("BTC", true) == true || activity.cryptoSymbol?.equals("ETH", true) == true) {
                    activity.eventHelper.trackEvent(
                        String.format(
                            "crypto_%s_kyc_verify_now_click",
                            activity.cryptoSymbol?.lowercase()
                        )
                    )
                } else {
                    activity.trackCryptoEvent("crypto_kyc_verify_now_click")
                }
                // The KYC screen opens only after the sheet is dismissed and the event is logged.
                activity.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.BASIC_VERIFICATION,false,false,true,"ADP"))
            }
            else->{
                // If the URL is null or empty, nothing happens and the sheet stays open.
                activity.assetConstData?.labelData?.popup?.url.orEmpty().takeIf { it.isNotEmpty() }?.let {
                    dialog.dismiss()
                    activity.startActivity(WebViewActivity.createIntent(activity, it,""))
                }
            }
        }

    }
}
