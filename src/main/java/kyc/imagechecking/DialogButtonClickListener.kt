/*
 * Turns a click in the upload error dialog into navigation: the observer wires the cancel button
 * with action 0, the close icon with 1 and retry with 2. Every branch dismisses the dialog first,
 * then either sends a back press to the host activity or restarts the upload.
 */
package kyc.imagechecking

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment

/**
 * Handles the buttons of the upload error dialog: actions 0 and 1 leave the screen,
 * any other action retries the upload.
 */
class DialogButtonClickListener(
    private val dialog: BaseTwoButtonBottomSheetDialog,
    private val fragment: ImageCheckingFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
                if (fragment.activity != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }

            1 -> {
                dialog.dismiss()
                if (fragment.activity != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }

            else -> {
                // The dialog is dismissed before the isAdded check, so on a detached fragment a
                // retry click still closes the dialog but uploads nothing.
                dialog.dismiss()
                if (fragment.isAdded) {
                    fragment.uploadDocument()
                }
            }
        }
    }
}
