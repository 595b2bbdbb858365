package app.kyc.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowCryptoKycVerificationTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

/**
 * The crypto verification sheet's "verify now" (the else branch of app.kyc.dialogs.CryptoKycClickListener,
 * built by its second constructor, which the sheet uses; the other branches need the KYC screen):
 * dismisses the sheet and opens basic KYC, or the identity verification overview.
 */
class CryptoKycVerifyClickListener(
    val dialog: ShowCryptoKycVerificationTwoButtonBottomSheetDialog,
    val activity: Context,
    context: Context
) : View.OnClickListener {
    /** Always true here, as the sheet's constructor of CryptoKycClickListener sets it. */
    val isPreKyc: Boolean = true

    /** An Activity context, for the cast below. */
    val source: Any = context

    override fun onClick(v: View) {
        dialog.dismiss()
        // The second constructor always sets isPreKyc true, so its instances always open
        // basic verification.
        if (isPreKyc) {
            // The intent is built from source but started from activity.
            activity.startActivity(KycLevelOneActivity.newIntent(source as Activity, KycFlowType.BASIC_VERIFICATION, false, false, source = "Crypto"))
        } else {
            val intent = android.content.Intent(source as Activity, IdentityVerificationActivity::class.java)
            intent.putExtra("showEmailVerifiedPopup", false)
            activity.startActivity(intent)
        }
    }
}
