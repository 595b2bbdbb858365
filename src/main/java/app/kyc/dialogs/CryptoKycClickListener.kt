/*
 * A button on a crypto KYC bottom sheet is handled here, and every branch dismisses the sheet
 * before acting by kind. Kinds 0 and 1 come from the first constructor. Both pass the source
 * string and the pre-KYC flag to the KYC level one screen's submitted dialog. The second
 * constructor fixes kind to 2 and isPreKyc to true and stores a Context as source, so its clicks
 * open the basic verification flow.
 */
package app.kyc.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

/**
 * Click on a KYC bottom sheet: dismisses it, then either shows the message on the
 * KYC screen or opens the basic KYC / identity verification flow.
 */
class CryptoKycClickListener : View.OnClickListener {
    val kind: Int
    val dialog: BaseBottomSheetDialog
    val activity: Context
    val isPreKyc: Boolean
    /**
     * This is typed Any because the first constructor stores a String and the second a Context.
     * Kinds 0 and 1 read it as a String and the else branch reads it as an Activity.
     */
    val source: Any

    constructor(dialog: BaseBottomSheetDialog, activity: KycLevelOneActivity, isPreKyc: Boolean, source: String, kind: Int) {
        this.kind = kind
        this.dialog = dialog
        this.activity = activity
        this.isPreKyc = isPreKyc
        this.source = source
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                (activity as KycLevelOneActivity).showKycSubmittedDialog(source as String, isPreKyc)
            }
            1 -> {
                dialog.dismiss()
                (activity as KycLevelOneActivity).showKycSubmittedDialog(source as String, isPreKyc)
            }
            else -> {
                // In this branch source serves as the Activity that builds the intent, while
                // activity is what starts it.
                dialog.dismiss()
                if (isPreKyc) {
                    // This path is always taken for listeners built by the second constructor,
                    // because that constructor sets isPreKyc to true. The intent carries the
                    // source tag "Crypto".
                    activity.startActivity(KycLevelOneActivity.newIntent(source as Activity, KycFlowType.BASIC_VERIFICATION, false, false, source = "Crypto"))
                } else {
                    val intent = android.content.Intent(source as Activity, IdentityVerificationActivity::class.java)
                    intent.putExtra("showEmailVerifiedPopup", false)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Any kind is ignored here: kind is set to 2, so clicks always go to the else branch.
     */
    constructor(dialog: ShowCryptoKycVerificationTwoButtonBottomSheetDialog, activity: Context, context: Context) {
        kind = 2
        this.dialog = dialog
        isPreKyc = true
        this.activity = activity
        source = context
    }
}
