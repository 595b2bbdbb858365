/*
 * Dismisses the bottom sheet and then closes the KYC flow through the fragment. Both caseId
 * branches run the same two steps in the same order, so the value passed as caseId makes no
 * difference to the result.
 */
package app.emailverification

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment

class EmailVerificationDismissClickListener(
    private val dialog: BaseBottomSheetDialog,
    private val fragment: EmailVerificationFragment,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (caseId) {
            0 -> {
                dialog.dismiss()
                fragment.closeKycFlow()
            }
            else -> {
                dialog.dismiss()
                fragment.closeKycFlow()
            }
        }
    }
}
