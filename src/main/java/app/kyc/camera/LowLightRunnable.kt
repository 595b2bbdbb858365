package app.kyc.camera

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity

/**
 * currentZoomRatio is set to brightness in both branches. Below zoomThreshold the controls are shown, and
 * when enableCrop is set the dark warning text is shown too.
 */
class LowLightRunnable(val brightness: Double, val activity: CameraActivity) : Runnable {
    override fun run() {
        if (brightness < activity.zoomThreshold) {
            activity.currentZoomRatio = brightness
            if (activity.enableCrop) {
                activity.binding.statusText.text = activity.getString(R.string.camera_dark_selfie_warning)
            }
            activity.binding.controlsLayout.visibility = View.VISIBLE
        } else {
            activity.currentZoomRatio = brightness
            activity.binding.controlsLayout.visibility = View.GONE
        }
    }
}
