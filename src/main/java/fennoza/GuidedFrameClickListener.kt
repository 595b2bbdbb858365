/*
 * Opens the camera to take a guided-frame photo of an additional document. When parental is true,
 * the parental form frame, message and key are used; otherwise the family certificate ones are
 * used. The camera opens only when the host activity is a KycLevelOneActivity; with any other host
 * the click does nothing.
 */
package fennoza

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.Pluang.utils.ErrorLogger

class GuidedFrameClickListener(
    private val parental: Boolean,
    private val fragment: AdditionalDocumentsFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        try {
            if (parental) {
                val string = fragment.getString(R.string.parental_photo_must_be_in_guided_frame)
                val fragmentActivity = fragment.activity as? KycLevelOneActivity
                if (fragmentActivity != null) {
                    fragmentActivity.openCamera(R.drawable.ic_frame_parentalform, 2, "parentalForm", string)
                }
            } else {
                val string2 = fragment.getString(R.string.family_certificate_must_be_in_guided_frame)
                val fragmentActivity2 = fragment.activity as? KycLevelOneActivity
                if (fragmentActivity2 != null) {
                    fragmentActivity2.openCamera(R.drawable.ic_frame_certificate, 2, "familyCertificate", string2)
                }
            }
        } catch (e: Exception) {
            // Any exception from loading the strings or opening the camera is logged, and the user
            // sees a short toast instead of a crash.
            ErrorLogger.getInstance().logException(e)
            Toast.makeText(fragment.context, fragment.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
