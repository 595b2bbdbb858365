/*
 * Observes three kinds of results for AdditionalDocumentsFragment: kind 0 gets an ErrorModel, kind
 * 1 the User, and any other kind a success message. Each branch does nothing unless the fragment
 * is still added, and then first dismisses the activity dialog. The success branch tracks the
 * kyc_parental_doc_uploaded event, shows the message as a toast and picks the next screen from the
 * current KycPersistence flow type.
 */
package fennoza

import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType

class AdditionalDocumentsObserver(
    private val kind: Int,
    private val fragment: AdditionalDocumentsFragment,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val errorModel = value as ErrorModel
                // The isAdded check keeps late results from using a detached fragment, whose
                // context or activity may already be gone.
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // A statusCode of 0 still dismisses the dialog but shows no toast.
                    if (errorModel.statusCode != 0) {
                        Toast.makeText(fragment.context, errorModel.getMessage(), Toast.LENGTH_LONG).show()
                    }
                }
            }
            1 -> {
                val user = value as User
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    fragment.user = user
                }
            }
            else -> {
                val message = value as String
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    fragment.eventTracker.trackEvent("kyc_parental_doc_uploaded")
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    // Next screen depends on the current KYC flow
                    when (KycPersistence.flowType.ordinal) {
                        0 -> {
                            val fragmentActivity = fragment.activity
                            if (fragmentActivity != null) {
                                // Hosts other than KycLevelOneActivity just go back.
                                if (fragmentActivity is KycLevelOneActivity) {
                                    fragmentActivity.showKycSubmittedDialog(
                                        fragment.getString(R.string.thanks_for_submitting),
                                        false,
                                    )
                                } else {
                                    fragmentActivity.onBackPressed()
                                }
                            }
                        }
                        1, 3, 4 -> {
                            val fragmentActivity2 = fragment.getActivity() as? KycLevelOneActivity
                            if (fragmentActivity2 != null) {
                                fragmentActivity2.navigateBackToStep(fragment.isErrorMode)
                                val fragment2 = fragment
                                // Under BASIC_VERIFICATION the step shown is one past the
                                // fragment's step, so step 2 becomes 3; other flows pass the
                                // fragment's step unchanged.
                                val i = if (KycPersistence.flowType == KycFlowType.BASIC_VERIFICATION) {
                                    fragment2.step + 1
                                } else {
                                    fragment2.step
                                }
                                fragmentActivity2.showPersonalDataScreen(i, fragmentActivity2.totalSteps, true, fragment.isErrorMode)
                            }
                        }
                    }
                }
            }
        }
    }
}
