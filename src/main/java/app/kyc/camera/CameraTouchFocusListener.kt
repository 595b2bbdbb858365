/*
 * Lets one touch listener on the preview handle both pinch gestures and tap-to-focus. Every event
 * goes to the scale detector first. Only the initial finger-down starts an autofocus-only metering
 * action at the touched point. The camera cancels that action after 5 seconds.
 */
package app.kyc.camera

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import java.util.concurrent.TimeUnit

class CameraTouchFocusListener(val scaleGestureDetector: ScaleGestureDetector, val activity: CameraActivity, val camera: Camera) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The view finder's factory maps view coordinates to a sensor metering point, so raw
            // `event.x`/`event.y` can be passed directly.
            val point: MeteringPoint = activity.binding.viewFinder.meteringPointFactory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build()
            camera.cameraControl.startFocusAndMetering(action)
        }
        // Returning true for every event, including `ACTION_DOWN`, keeps later move and up events
        // coming, which the scale detector needs to follow a pinch.
        return true
    }
}
