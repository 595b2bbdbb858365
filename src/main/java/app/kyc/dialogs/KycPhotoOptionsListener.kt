/*
 * A choice in the NPWP photo source list is handled by comparing the chosen label with string
 * resources, so the order of the options does not matter. Take photo opens the camera with the
 * fixed fields below. Choose from gallery opens the gallery, checking permission first on Android
 * 10 and lower. Cancel only dismisses.
 */
package app.kyc.dialogs

import android.content.DialogInterface
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity

/** Photo source chooser for the NPWP document: camera, gallery or cancel. */
class KycPhotoOptionsListener(val options: Array<CharSequence>, val activity: KycLevelOneActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when {
            // An index outside options throws. A label that matches none of the three strings does
            // nothing and leaves the dialog open.
            options.get(which).equals(activity.getString(R.string.take_photo)) -> {
                dialog.dismiss()
                activity.openCamera(requestCode, imageSource, photoType, cameraText)
            }
            options.get(which).equals(activity.getString(R.string.choose_from_gallery)) -> {
                dialog.dismiss()
                if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
                    // The gallery opens only if the check with code 103 passes. Otherwise
                    // permissions are requested and this click does not open the gallery.
                    if (activity.checkAndRequestPermissions(103)) activity.openGallery() else activity.requestCameraPermissions()
                } else activity.openGallery()
            }
            options.get(which).equals(activity.getString(R.string.cancel_text)) -> dialog.dismiss()
        }
    }

    /**
     * These fixed openCamera arguments are declared after onClick but are set at construction,
     * before any click can read them.
     */
    val photoType: String = "NPWP"
    val cameraText: String = ""
    val requestCode: Int = R.drawable.ic_frame_certificate
    val imageSource: Int = 4
}
