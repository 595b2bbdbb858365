/*
 * Serves as the click handler for the try-again button and back icon of the ID-card failure dialog
 * built in KycImageResultObserver, which pass actions 3 and 4. Every branch makes the same two
 * calls, closeFragment and then dismiss, so the action value never changes the outcome.
 */
package kyc.imagechecking

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment

/**
 * Closes the fragment and dismisses the review dialog, whatever the action.
 */
class RetryDialogClickListener(
    private val fragment: ImageCheckingFragment,
    private val dialog: BaseFullScreenDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                fragment.closeFragment()
                dialog.dismiss()
            }

            1 -> {
                fragment.closeFragment()
                dialog.dismiss()
            }

            2 -> {
                fragment.closeFragment()
                dialog.dismiss()
            }

            3 -> {
                fragment.closeFragment()
                dialog.dismiss()
            }

            else -> {
                fragment.closeFragment()
                dialog.dismiss()
            }
        }
    }
}
