/*
 * Handles clicks on the verification status screen. actionId 0 goes back. Any other id checks
 * fragment flags in a fixed order and calls navigateToKycPicture with a different set of rejection
 * and pending flags, or finishes the activity.
 */
package app.kyc.click

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment

class VerificationStatusClickListener(
    val fragment: VerificationStatusFragment,
    val actionId:Int
    ) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(actionId){
            0->{
                fragment.activity?.onBackPressed()
            }
            else->{
                // The first true flag wins. For example, with isKtpSubmitted and isSelfieSubmitted
                // both true, the first branch runs with isPendingReview true and the selfie branch
                // is never reached.
                when {
                    fragment.isKtpSubmitted -> {
                        fragment.navigateToKycPicture(
                            isKtpRejected = false,
                            isSelfieRejected = false,
                            isPendingReview = true
                        )
                    }
                    fragment.isKycCompleted -> {
                        fragment.navigateToKycPicture(
                            isKtpRejected = true,
                            isSelfieRejected = false,
                            isPendingReview = true
                        )
                    }
                    fragment.isSelfieSubmitted -> {
                        fragment.navigateToKycPicture(
                            isKtpRejected = false,
                            isSelfieRejected = true,
                            isPendingReview = false
                        )
                    }
                    else -> {
                        // With none of the three flags set, this closes the hosting activity
                        // instead of navigating.
                        fragment.activity?.finish()
                    }
                }
            }
        }
    }
}
