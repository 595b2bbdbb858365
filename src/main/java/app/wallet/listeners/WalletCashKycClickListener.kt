/*
 * Routes a click on the wallet cash KYC bottom sheet to a verification screen picked by action. 0
 * starts KYC level one in the GSS flow, 1 opens identity verification, and any other value starts
 * KYC level one in the basic verification flow. Each branch dismisses the dialog before starting
 * the screen.
 */
package app.wallet.listeners

import android.content.Intent
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.domain.utils.KycFlowType

class WalletCashKycClickListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val activity: WalletCashActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The GSS flow passes false for both boolean flags and tags the source as Wallet, the
            // same as the fallback branch apart from the flow type.
            0 -> {
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        KycFlowType.GSS,
                        false,
                        false,
                        source = "Wallet"
                    )
                )
            }
            // Opens identity verification with a plain intent and passes no extras.
            1 -> {
                dialog.dismiss()
                activity.startActivity(
                    Intent(activity, IdentityVerificationActivity::class.java)
                )
            }
            else -> {
                // This branch catches every action other than 0 and 1, including negative numbers.
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        KycFlowType.BASIC_VERIFICATION,
                        false,
                        false,
                        source = "Wallet"
                    )
                )
            }
        }
    }
}
