/*
 * Handles the camera screen's two buttons: `viewType` 0 is the shutter and any other value is
 * back. For the shutter, it shows the overlay and fades it to transparent over 300 ms while the
 * capture starts, so the flash and the capture run together. The capture result goes to a
 * `PictureCaptureCallback` on the main thread.
 */
package app.kyc.camera

import android.view.View
import androidx.core.content.ContextCompat
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.ui.profile.identityVerification.PictureCaptureCallback
import com.pellator.Pluang.ui.profile.identityVerification.ShutterAnimationListener

class CameraButtonListener(val activity: CameraActivity, val viewType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                val binding = activity.binding
                binding.overlayView.visibility = View.VISIBLE
                binding.overlayView.animate().alpha(0.0f).setDuration(300).setListener(
                    ShutterAnimationListener(binding.overlayView))
                // If `imageCapture` is still null, no picture is taken, but the overlay animation
                // still plays.
                activity.imageCapture?.takePicture(
                    ContextCompat.getMainExecutor(activity),
                    PictureCaptureCallback(activity)
                )
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
