/*
 * Handles button clicks on the selfie-limit red dialog by closing it and then passing the choice
 * on to a liveness callback interface. The button id picks the branch, and invokeCallback decides
 * whether onCancel is reported after the dialog closes.
 */
package dialogs

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowLivenessDetectionInterface
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowSelfieLimitReachTwoButtonRedDialog

class LivenessDialogClickListener(
        val dialog: ShowSelfieLimitReachTwoButtonRedDialog,
        val invokeCallback: Boolean,
        val livenessInterface: ShowLivenessDetectionInterface,
        val buttonId: Int) :
        View.OnClickListener {

    /**
     * Reorders the arguments and fixes buttonId at 2, so listeners built this way take the
     * contact-support branch: dismiss, then onContactSupport, then onCancel only when
     * invokeCallback is true.
     */
    constructor(
        dialog: ShowSelfieLimitReachTwoButtonRedDialog,
        livenessInterface: ShowLivenessDetectionInterface,
        invokeCallback: Boolean
    ) : this(dialog, invokeCallback, livenessInterface, 2)

    /**
     * Dismiss always runs first. Buttons 0 and 1 differ only in id, and any other id calls
     * onContactSupport before the optional onCancel.
     */
    override fun onClick(view: View?) {
        when (buttonId) {
            0 -> {
                dialog.dismiss()
                if (invokeCallback) {
                    livenessInterface.onCancel()
                }
            }
            1 -> {
                dialog.dismiss()
                if (invokeCallback) {
                    livenessInterface.onCancel()
                }
            }
            else -> {
                dialog.dismiss()
                livenessInterface.onContactSupport()
                if (invokeCallback) {
                    // Example: buttonId 2 with invokeCallback false calls only dismiss and
                    // onContactSupport.
                    livenessInterface.onCancel()
                }
            }
        }
    }

}
