/*
 * Routes clicks for AdditionalDocumentsFragment. Kind 0 compares the clicked view with the
 * fragment binding to submit, download the form or go back, while any other kind downloads the
 * form on every click.
 */
package fennoza

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment

class AdditionalDocumentsClickListener(
    private val kind: Int,
    private val fragment: AdditionalDocumentsFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // binding!! throws if the fragment's view binding is null, so clicks must only
                // arrive while its views exist; views other than the three checked here are
                // ignored.
                val binding = fragment.binding!!
                if (view == binding.proceedBtn) {
                    fragment.submitAdditionalDocuments()
                } else {
                    val binding2 = fragment.binding!!
                    if (view == binding2.parentalCertificateTv) {
                        fragment.downloadAdditionalDocumentForm()
                    } else {
                        val binding3 = fragment.binding!!
                        if (view == binding3.headerLayout.backButton) {
                            // In error mode the whole activity is finished instead of just going
                            // back.
                            if (fragment.isErrorMode) {
                                fragment.requireActivity().finish()
                            } else {
                                fragment.requireActivity().onBackPressed()
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.downloadAdditionalDocumentForm()
            }
        }
    }
}
