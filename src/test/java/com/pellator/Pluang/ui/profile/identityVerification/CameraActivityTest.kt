package com.pellator.Pluang.ui.profile.identityVerification

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The identity check's photo step: the camera screen opened as the KYC screens open it (CameraActivity.createIntent,
 * the photo type and the tip) hands the JPEG that CameraX delivers to its capture callback back to the
 * KYC screen as a file (result 2, "File", "PhotoType"), scaled by the remote factor and turned upright;
 * with cropping asked for, the saved photo goes to the crop screen first. The machine has no camera,
 * so the test plays CameraX's part: it hands the screen's callback the captured JPEG.
 */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Before
    fun camera() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("remoteconfig.IMAGE_SCALED_FACTOR", "0.5")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun restore() {
        System.clearProperty("remoteconfig.IMAGE_SCALED_FACTOR")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun open(crop: Boolean): CameraActivity {
        val kycScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = CameraActivity.createIntent(kycScreen, 0, 0, "NationalID", "KTP in the frame", crop)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    /** A JPEG as CameraX hands it over: its bytes in the first plane, the sensor's rotation. */
    private fun captured(width: Int, height: Int, rotation: Int): ImageProxy {
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        }
        val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = rotation
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, width, height)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = android.graphics.ImageFormat.JPEG
            override fun getHeight() = height
            override fun getWidth() = width
            override fun getPlanes() = arrayOf(plane)
            override fun getImageInfo() = info
            override fun getImage() = null
        }
    }

    @Test
    fun photoComesBackAsScaledUprightJpeg() {
        val screen = open(crop = false)
        assertEquals("KTP in the frame", screen.binding.tipTextTv.text.toString())

        PictureCaptureCallback(screen).onCaptureSuccess(captured(640, 480, 90))

        assertTrue(LoginTestSupport.idleUntil { screen.isFinishing })
        val result = shadowOf(screen)
        assertEquals(2, result.resultCode)
        assertEquals("NationalID", result.resultIntent.getStringExtra("PhotoType"))
        val jpeg = java.io.File(result.resultIntent.getStringExtra("File")!!).readBytes()
        val photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(240, photo.width)
        assertEquals(320, photo.height)
    }

    /** A camera permission the user denied is not asked for again each time the screen pauses and comes back. */
    @Test
    fun aDeniedCameraPermissionIsNotAskedForAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val kycScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val camera = Robolectric.buildActivity(CameraActivity::class.java,
            CameraActivity.createIntent(kycScreen, 0, 0, "NationalID", "KTP in the frame")).setup()
        val asked = shadowOf(camera.get()).lastRequestedPermission
        camera.get().onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        camera.pause().resume()

        assertSame(asked, shadowOf(camera.get()).lastRequestedPermission)
    }

    @Test
    fun withCroppingThePhotoGoesToTheCropScreenFirst() {
        val screen = open(crop = true)

        PictureCaptureCallback(screen).onCaptureSuccess(captured(400, 300, 0))

        assertTrue(LoginTestSupport.idleUntil { shadowOf(screen).peekNextStartedActivity() != null })
        val crop = shadowOf(screen).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        assertTrue(!screen.isFinishing)
    }
}
