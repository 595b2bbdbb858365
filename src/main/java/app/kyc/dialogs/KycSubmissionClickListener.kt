/*
 * Closing the single-button KYC submitted sheet is reported to the KYC screen, together with the
 * mutual fund submission text and the detailed KYC flag.
 */
package app.kyc.dialogs

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity

/** Dismisses the sheet and passes the mutual fund KYC submission text on to the KYC screen. */
class KycSubmissionClickListener(val dialog: BaseSingleButtonBottomSheetDialog, val activity: KycLevelOneActivity, val isDetailedKyc: Boolean, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both kinds dismiss first and then make the same call, so the result does not depend on
        // kind.
        when (kind) {
            0 -> {
                dialog.dismiss()
                activity.onSubmittedDialogClosed(activity.getString(R.string.mutual_fund_kyc_submission_text), isDetailedKyc)
            }
            else -> {
                dialog.dismiss()
                activity.onSubmittedDialogClosed(activity.getString(R.string.mutual_fund_kyc_submission_text), isDetailedKyc)
            }
        }
    }
}
