package app.kyc.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneIntents
import com.pellator.domain.utils.KycFlowType

// The verify button of the crypto KYC sheet: the branch of the merged class CryptoKycClickListener
// that its second constructor (kind 2, isPreKyc true) runs, taken out of it so that the crypto
// wallet tab does not wait for the KYC screen that the class's other branches act on. The KYC
// screen is opened by name (KycLevelOneIntents).
class CryptoKycVerifyClickListener(
    val dialog: BaseBottomSheetDialog,
    val activity: Context,
    val source: Any
) : View.OnClickListener {
    val isPreKyc: Boolean = true

    constructor(dialog: ShowCryptoKycVerificationTwoButtonBottomSheetDialog, activity: Context, context: Context) :
        this(dialog as BaseBottomSheetDialog, activity, context as Any)

    override fun onClick(v: View) {
        dialog.dismiss()
        // The second constructor always sets isPreKyc true, so its instances always open
        // basic verification.
        if (isPreKyc) {
            // The intent is built from source but started from activity.
            activity.startActivity(KycLevelOneIntents.newIntent(source as Activity, KycFlowType.BASIC_VERIFICATION, false, false, source = "Crypto"))
        } else {
            val intent = android.content.Intent(source as Activity, IdentityVerificationActivity::class.java)
            intent.putExtra("showEmailVerifiedPopup", false)
            activity.startActivity(intent)
        }
    }
}
