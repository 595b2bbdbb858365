/*
 * Full-screen camera screen: onCreate reads the overlay, tip text, lens choice and photo type from
 * the launch intent. It also asks for permissions. Once camera permission is granted, onResume or
 * onRequestPermissionsResult waits for the ProcessCameraProvider future and calls bindCamera on
 * the main executor. bindCamera binds preview and capture, and optionally luminosity analysis,
 * stores the use cases on the activity and attaches pinch zoom and tap focus. The analyzer runs on
 * cameraExecutor and posts LowLightRunnable through the main-thread handler. CropImage results
 * come back through onActivityResult and are returned to the caller.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ScaleGestureDetector
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.kyc.camera.CameraButtonListener
import app.kyc.camera.CameraTouchFocusListener
import app.kyc.camera.LowLightRunnable
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCameraBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.showCustomToast
import com.google.common.util.concurrent.ListenableFuture
import com.newrelic.agent.android.instrumentation.Instrumented
import com.theartofdev.edmodo.cropper.CropImage
import app.mapper.ViewUtils.createIntentWithExtra
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Instrumented
class CameraActivity : BaseAppCompatActivity(){

    /**
     * The request code passed to checkAndRequestPermissions and matched in
     * onRequestPermissionsResult.
     */
    val permissionRequestCode = 1
    /**
     * Set by requestCameraPermissions and never cleared in this class. onPause and onResume
     * request again only while it is false.
     */
    var permissionRequested = false

    /**
     * Chosen in onCreate from facingCamera and device features, then read by bindCamera to build
     * the CameraSelector.
     */
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Assigned in bindCamera, so it stays null until the camera has been bound.
     */
    var imageCapture: ImageCapture? = null

    /**
     * A single-thread executor created in onCreate, which runs the luminosity analyzer and is shut
     * down in onDestroy.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var binding: ActivityCameraBinding

    /**
     * Read from the intent: 1 selects front and 0 selects back. Any other value leaves lensFacing
     * at its back-camera default.
     */
    var facingCamera: Int = 0
    var textToShow: String? = null
    var enableCrop = false
    var photoType: String? = null
    /**
     * A drawable resource id for the overlay above the preview, where 0 means no overlay is set.
     */
    var upperLayerView =0

    var imageAnalysis: ImageAnalysis? = null
    /**
     * Created on the main looper in onCreate. The analyzer posts through it with a safe call, so
     * nothing is posted while it is null.
     */
    var handler: Handler? = null
    /**
     * The luma boundary that the analyzer in bindCamera compares both the new luma and
     * currentZoomRatio against.
     */
    val zoomThreshold = 70.0
    // Previous value compared against zoomThreshold before an update is posted
    var currentZoomRatio: Double = 0.0

    /**
     * Camera is always requested. The two storage permissions are added only when
     * isAndroidVerEqualOrLess10 returns true. The flag is set before delegating, and the answer
     * arrives in onRequestPermissionsResult.
     */
    fun requestCameraPermissions() {
        permissionList = ArrayList()
        permissionList.add(Manifest.permission.CAMERA)
        if (isAndroidVerEqualOrLess10()) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        permissionRequested = true
        checkAndRequestPermissions(permissionRequestCode)
    }

    /**
     * Pinch multiplies the camera's current zoom by the gesture factor: a zoom of 2.0 with
     * scaleFactor 1.1 requests 2.2. A null zoom state counts as 1. The local currentZoomRatio
     * shadows the activity field and leaves it untouched.
     */
    fun setupZoomAndTapToFocus(camera: Camera) {
        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val currentZoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                camera.cameraControl.setZoomRatio(currentZoomRatio * detector.scaleFactor)
                return true
            }
        }

        val detector = ScaleGestureDetector(binding.viewFinder.context, listener)
        binding.viewFinder.setOnTouchListener(CameraTouchFocusListener(detector, this, camera))
    }

    /**  Receives the result of CropImage and returns the cropped file to the caller. **/
    override fun onActivityResult(requestCode:Int,resultCode:Int,data:Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // Only the crop request code with non-null data is handled. Any other result leaves the
        // activity open.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            val result = data.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The !! throws if the result extra is missing.
                    val returnFile = result!!.uri.toString()
                    // The caller receives the photo type and the cropped image URI string under
                    // "PhotoType" and "File".
                    val returnIntent = Intent()
                    returnIntent.putExtra("PhotoType", photoType)
                    returnIntent.putExtra("File", returnFile)
                    setResult(RESULT_FIRST_USER+1, returnIntent) // 2 for photo captured
                    finish()
                }
                // The toast is shown only when the error text is non-empty, and the activity
                // finishes either way. Other result codes, such as cancel, neither return a result
                // nor finish.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error = result!!.error
                    if (!error?.toString().isNullOrEmpty()) {
                        showCustomToast(100, this, error.toString())
                    }
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is lateinit and is assigned in onCreate.
        cameraExecutor.shutdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Permission is requested before the intent is parsed. The grant callback arrives later on
        // the main thread, after onCreate has set lensFacing.
        requestCameraPermissions()
        intent?.let {
            upperLayerView = it.getIntExtra("upperLayerView", 0)
            facingCamera = it.getIntExtra("facingCamera", 0)
            photoType = it.getStringExtra("TypeOfPhoto")
            textToShow = it.getStringExtra("textToShow")
            enableCrop = it.getBooleanExtra("isCropEnable", false)
        }
        // The drawable is loaded with no theme.
        if (upperLayerView != 0) {
        /*    "upperLayerView" is the id of the drawable shown above the camera preview layer */
            binding.topView.background = resources.getDrawable(upperLayerView,null)
        }
        /*  Getting texts to show on top layer*/
        binding.tipTextTv.text = textToShow
        // bindCamera uses both the handler and the executor, so they must exist before any
        // provider listener runs.
        handler = Handler(Looper.getMainLooper())
        cameraExecutor = Executors.newSingleThreadExecutor()
        /*  The facing parameter sent is 1 or 0*/
        if (facingCamera == 1) {
            /*1 =  front camera*/
            lensFacing = if (applicationContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
            ) {
                // The front lens is used when the device reports one. Otherwise the code falls
                // back to the back lens if any camera exists.
                CameraSelector.LENS_FACING_FRONT
            } else if (applicationContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                CameraSelector.LENS_FACING_BACK
            } else {
                // With no camera, the activity finishes and shows a toast, but the back lens is
                // still returned so lensFacing gets a value. onCreate continues and wires the
                // buttons.
                finish()
                Toast.makeText(this, getString(R.string.no_camera_detected), Toast.LENGTH_SHORT).show()
                CameraSelector.LENS_FACING_BACK
            }
        } else if (facingCamera == 0) {
            /* 0 =  back camera */
            lensFacing = if (applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                CameraSelector.LENS_FACING_BACK
            } else {
                finish()
                Toast.makeText(this, getString(R.string.no_camera_detected), Toast.LENGTH_SHORT).show()
                CameraSelector.LENS_FACING_BACK
            }
        }
        // Capture and cancel share one listener class, told apart by viewType 0 and 1.
        binding.captureButtonIv.setOnClickListener(
            CameraButtonListener(this,viewType = 0))
        binding.cancelIv.setOnClickListener(
            CameraButtonListener(this,viewType = 1))
    }

    override fun onPause() {
        super.onPause()
        // If the camera permission is missing and has not been requested yet, it is requested on
        // pause.
        if(!permissionRequested && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissions()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first grant result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this@CameraActivity)
                // Both this path and onResume can bind. The unbindAll call at the start of
                // bindCamera lets a later binding replace the earlier one.
                cameraProviderFuture.addListener({ bindCamera(cameraProviderFuture,this@CameraActivity) }, ContextCompat.getMainExecutor(this))
        } else {
            Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show()
        }
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding repeats on every resume while permission is held. Without permission, it asks
        // only if no request was made yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this@CameraActivity)
            cameraProviderFuture.addListener({ bindCamera(cameraProviderFuture,this@CameraActivity) }, ContextCompat.getMainExecutor(this))
        } else if (!permissionRequested) {
            requestCameraPermissions()
        }
    }

    companion object {
        /**
         * get() is called from the future's completion listener, so it returns the ready provider.
         * It is cast to ProcessCameraProvider.
         */
        fun bindCamera(cameraProviderFuture: ListenableFuture<*>, activity: CameraActivity) {
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(activity.binding.viewFinder.surfaceProvider)
            activity.imageCapture =
                ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy.
            activity.imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // A post happens when currentZoomRatio is 0.0, or when luma and currentZoomRatio fall
            // on opposite sides of zoomThreshold. With a stored 50, luma 80 posts. With a stored
            // 80, luma 90 does not. Luma exactly 70 never posts once the stored value is non-zero.
            activity.imageAnalysis!!.setAnalyzer(activity.cameraExecutor, LuminosityAnalyzer { luma: Double ->
                if ((activity.currentZoomRatio == 0.0) || (luma > activity.zoomThreshold && activity.currentZoomRatio <= activity.zoomThreshold) || (luma < activity.zoomThreshold && activity.currentZoomRatio > activity.zoomThreshold)) {
                    activity.handler?.post(LowLightRunnable(luma, activity))
                }
            })
            val cameraSelector = CameraSelector.Builder().requireLensFacing(activity.lensFacing).build()
            try {
                cameraProvider.unbindAll()
                // When this remote flag is false, the analyzer is still set but the analysis use
                // case is not bound, so it receives no frames.
                val camera: Camera = if (activity.remoteConfigHelper.remoteConfig.getBoolean("USE_CAMERAX_IMAGE_ANALYSIS")) {
                    cameraProvider.bindToLifecycle(
                        activity,
                        cameraSelector,
                        preview,
                        activity.imageCapture,
                        activity.imageAnalysis
                    )
                } else {
                    cameraProvider.bindToLifecycle(
                        activity,
                        cameraSelector,
                        preview,
                        activity.imageCapture
                    )
                }
                // Zoom and focus are attached only after a successful bind. A binding exception
                // skips this step and shows a toast instead.
                activity.setupZoomAndTapToFocus(camera)
            } catch (e: Exception) {
                /* Binding failures are reported to the user */
                Toast.makeText(activity, activity.getString(R.string.no_camera_detected), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The keys must match those read in onCreate. isCropEnable defaults to false, and
         * typeOfPhoto is stored under "TypeOfPhoto" by createIntentWithExtra.
         */
        fun createIntent(context: Activity, upperLayerView:Int, facingCamera: Int,
                         typeOfPhoto: String?, textToShow:String?,isCropEnable:Boolean = false): Intent {
            return context.createIntentWithExtra(CameraActivity::class.java, "TypeOfPhoto", typeOfPhoto).apply {
                putExtra("upperLayerView", upperLayerView)
                putExtra("facingCamera",facingCamera)
                putExtra("textToShow",textToShow)
                putExtra("isCropEnable",isCropEnable)
            }
        }
    }

}
