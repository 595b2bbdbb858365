/*
 * Uploads one captured KYC image, either an ID document or a selfie, for checking on the server,
 * and fills a ten-second progress bar while it waits. onViewCreated reads the bundle arguments,
 * hands the decoded bitmap to the host through BitmapImageCallback, subscribes two
 * KycImageResultObserver instances to the view model's error and kycResponse streams, and then
 * calls uploadDocument. handleUploadResponse acts on a result. On success it either resubmits the
 * stored KYC data with the new selfie, or it records the returned URL and fields, pops the back
 * stack to a base entry that depends on the flow, and commits the next form or picture screen. On
 * failure it builds a retry dialog whose buttons use RetryDialogClickListener.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCheckingImageBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.VerificationStatusFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BitmapImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BlurImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment
import com.pellator.Pluang.utils.decodeBitmapFromPath
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest
import com.pellator.domain.model.userProfile.OCRData
import com.pellator.domain.model.userProfile.PostKyc1Request
import com.pellator.domain.model.userProfile.PostKycDocumentResponse
import java.io.File
import javax.inject.Inject
import kyc.imagechecking.KycImageResultObserver

class ImageCheckingFragment : BaseAndroidFragment() {

    /**
     * Filled by the injection in onCreate, which must run before the view model is created from
     * this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
     * fragment and not just its view.
     */
    lateinit var viewModel: ImageCheckingViewModel

    // 1 = Indonesian ID card, 2 = Indonesian selfie, 3 = foreign ID document, 4 = foreign selfie
    var imageType: Int = 0

    /**
     * Position in the KYC flow, read from the arguments and passed on unchanged to whichever
     * screen is committed next.
     */
    var step: Int = 0
    var totalSteps: Int = 0
    /**
     * Chooses the Indonesian or the foreigner form, and picture type 2 or 4 for the selfie step.
     */
    private var isIndonesian: Boolean = true
    /**
     * Stays null when the file argument is missing or empty, and then the request carries a null
     * picture.
     */
    private var imageFile: File? = null

    /**
     * Forwarded to the next screens. In handleUploadResponse it decides whether the back stack
     * pops to the flow's status screen or to PrepareDocumentFragment.
     */
    var isErrorMode = false

    /**
     * When set, a successful ID upload goes straight to the details form instead of opening the
     * selfie picture screen.
     */
    private var skipSelfie = false
    /**
     * When set, success resubmits the whole stored KYC request with the new selfie URL instead of
     * navigating, and failure shows the selfie-style dialog.
     */
    private var onlySelfie = false
    /**
     * The default true is overwritten in onViewCreated, where a missing key reads as false. Only
     * KycIndonesianFragment receives it.
     */
    private var shouldUploadOcrData = true

    /**
     * Types 1 and 3 are documents and types 2 and 4 are selfies. The result tells the bitmap
     * callback which image to show or return.
     */
    fun isIdCardType(): Boolean {
        return (imageType == 1 || imageType == 3)
    }

    /**
     * Host callbacks, null when the context does not implement them, and cleared in onDestroyView.
     */
    var blurImageCallback: BlurImageCallback? = null
    var bitmapImageCallback: BitmapImageCallback? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! use relies on being
     * inside that window.
     */
    var binding: FragmentCheckingImageBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        blurImageCallback = context as? BlurImageCallback
        bitmapImageCallback = context as? BitmapImageCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ImageCheckingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCheckingImageBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any dialog tied to this view so that it does not stay on screen after the view is
        // gone.
        dialog?.dismiss()
        retryDialog?.dismiss()
        binding = null
        blurImageCallback = null
        bitmapImageCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurImageCallback = context as? BlurImageCallback
        bitmapImageCallback = context as? BitmapImageCallback
        arguments?.let { bundle ->
            imageType = bundle.getInt("imageType")
            step = bundle.getInt("step")
            totalSteps = bundle.getInt("totalSteps")
            isIndonesian = bundle.getBoolean("isIndonesian")
            // A missing path becomes an empty string, which leaves imageFile null.
            val imageLocation = bundle.getString(FILE_KEY) ?: ""

            onlySelfie = bundle.getBoolean("onlySelfie")
            skipSelfie = bundle.getBoolean("skipSelfie")
            isErrorMode = bundle.getBoolean("isErrorMode")
            shouldUploadOcrData = bundle.getBoolean("shouldUploadOcrData")

            val bitmap = decodeBitmapFromPath(imageLocation)
            // The bitmap goes to the host only when decoding yields a non-null result.
            if (bitmap != null) bitmapImageCallback?.showBitmap(bitmap, isIdCardType())
            if (imageLocation.isNotEmpty()) imageFile = File(imageLocation)
        }
        // Both streams use the same observer class, told apart by its second argument, and
        // observation stops with the view lifecycle.
        viewModel.error.observe(viewLifecycleOwner, KycImageResultObserver(this, 0))
        viewModel.kycResponse.observe(viewLifecycleOwner, KycImageResultObserver(this, 1))
        // Runs every time a view is created, so a view recreated from the back stack starts
        // another upload.
        uploadDocument()
    }

    /**
     * A ten-second countdown that ticks once per second. It moves the bar by elapsed time, not by
     * upload progress.
     */
    val timer: CountDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Elapsed whole seconds, for example 10000 - 7400 = 2600 ms gives 2.
            val p = ((10000 - millisUntilFinished) / 1000).toInt()
            if (isAdded && p >= 0) binding!!.progressbarItem.progress = p
        }

        override fun onFinish() {
            // Fills the bar to the maximum of 10 that uploadDocument sets.
            if (isAdded) binding!!.progressbarItem.progress = 10
        }
    }

    fun uploadDocument() {
        // Types 1 and 2 send the Indonesian nationality, and only type 1 asks for OCR. Types 3 and
        // 4 send a blur check only. Any other value sends nothing, but the bar maximum is still
        // set.
        when (imageType) {
            1 -> {
                val request = KycDocumentUploadRequest()
                request.idCardPicture = imageFile
                request.nationality = "Indonasia"
                request.checkBlur = true
                request.checkOCR = true

                timer.start()
                viewModel.uploadKycDocument(request)
            }

            2 -> {
                val request = KycDocumentUploadRequest()
                request.selfPortraitPicture = imageFile
                request.nationality = "Indonasia"
                request.checkBlur = true

                timer.start()
                viewModel.uploadKycDocument(request)
            }

            3 -> {
                val request = KycDocumentUploadRequest()
                request.idCardPicture = imageFile
                request.checkBlur = true

                timer.start()
                viewModel.uploadKycDocument(request)
            }

            4 -> {
                val request = KycDocumentUploadRequest()
                request.selfPortraitPicture = imageFile
                request.checkBlur = true

                timer.start()
                viewModel.uploadKycDocument(request)
            }

        }
        // Ten steps match the timer's ten one-second ticks.
        binding!!.progressbarItem.max = 10
    }


    var dialog: BaseTwoButtonBottomSheetDialog? = null
    /**
     * Kept so that onDestroyView can dismiss the failure dialog.
     */
    private var retryDialog: BaseFullScreenDialog? = null

    /**
     * Called with the upload result. The success branches differ on onlySelfie, and the failure
     * branch builds a retry dialog.
     */
    fun handleUploadResponse(success: Boolean, response: PostKycDocumentResponse) {
        if (success) {
            if (onlySelfie) {
                val pictureUrl = response.location

                // With no stored user or document, nothing is submitted and this screen stays
                // where it is.
                KycPersistence.currentUser?.kycDocument?.let {
                    val request = PostKyc1Request()
                    request.nameOnIdentityCard = it.nameOnIdentityCard
                    request.identityCardNumber = it.identityCardNumber
                    request.nationality = it.nationality
                    request.idCardPicture = it.idCardPicture
                    request.dateOfBirth = KycPersistence.currentUser?.dateOfBirth

                    // Always true here, because this branch is only entered when onlySelfie is
                    // set. The new selfie URL replaces the stored one.
                    if (onlySelfie) request.selfPortraitPicture = pictureUrl

                    // set missing from OCR
                    if (!isIndonesian) {
                        request.placeOfBirth = it.placeOfBirth
                        request.residentialPostalCode = it.residentialPostalCode
                        request.residentialAddress = it.residentialAddress
                        request.residentialCountry = it.residentialCountry
                        // Foreigners resubmit with their address fields and true as the second
                        // argument. Indonesians are flagged isSelfieRejection and pass false.
                        val activity = activity as? KycLevelOneActivity
                        activity?.kycViewModel?.uploadKyc(request, true)
                    } else {
                        request.isSelfieRejection = true
                        val activity = activity as? KycLevelOneActivity
                        activity?.kycViewModel?.uploadKyc(request, false)
                    }
                }
            } else {
                // A null location is stored as an empty string.
                val imageUrl = response.location ?: ""

                // A selfie URL goes to selfieImagePath. A document URL goes to idCardPath,
                // together with the response fields kept in the companion object.
                if (imageType == 2 || imageType == 4)
                    KycLevelOneActivity.selfieImagePath = imageUrl
                else {
                    KycLevelOneActivity.idCardPath = imageUrl
                    // Companion fields outlive this fragment for later screens to read. OCR data
                    // is only replaced when the response has some, so an earlier value survives.
                    uploadResponse = response

                    if (response.OCRdata != null) ocrData = response.OCRdata
                    birthPlace = response.birthPlace
                    address = response.address
                }

                // Passed to the next form under the livelinessCheck key, and empty when the
                // response has none.
                val livenessCheck = response.livelinessCheck ?: ""

                // Navigation happens only while the fragment is attached. The stored results above
                // are kept either way.
                if (isAdded) {
                    // Clear the back stack above the flow's base fragment
                    var bottomStackEntry: String = MutualFundVerificationStatusFragment::class.java.name
                    // Ordinal 0 maps to VerificationStatusFragment and 3 to
                    // ZalroTecStatusFragment. Every other ordinal keeps the
                    // MutualFundVerificationStatusFragment default.
                    when (KycPersistence.flowType.ordinal) {
                        0 -> {
                            bottomStackEntry = VerificationStatusFragment::class.java.name
                        }

                        1 -> {
                            bottomStackEntry = MutualFundVerificationStatusFragment::class.java.name
                        }

                        3 -> {
                            bottomStackEntry = ZalroTecStatusFragment::class.java.name
                         }
                    }

                    // The flow entry is kept only in error mode with a KycLevelOneActivity that
                    // has a KYC status. Every other case, including isErrorMode false, pops to
                    // PrepareDocumentFragment.
                    if (isErrorMode) {
                        val activity = activity as? KycLevelOneActivity
                        if (activity == null || activity.hasNoKycStatus) {
                            bottomStackEntry = PrepareDocumentFragment::class.java.name
                        }
                    } else {
                        bottomStackEntry = PrepareDocumentFragment::class.java.name

                    }
                    val activity = activity as? KycLevelOneActivity
                    // Flags 0 keep the named entry and pop only the entries above it.
                    activity?.supportFragmentManager?.popBackStack(bottomStackEntry, 0)

                    // After a selfie, or when the selfie is skipped, the user goes to the details
                    // form. After an ID upload the selfie picture screen opens.
                    if (skipSelfie || imageType == 2 || imageType == 4) {

                        val fragment: BaseAndroidFragment = if (isIndonesian) {
                            activity?.let { kycActivity ->
                                KycIndonesianFragment().apply {
                                    val fragmentBundle =
                                        Bundle().apply {
                                            putBoolean("isIndonesian", isIndonesian)
                                            putInt("step", step)
                                            putInt("totalSteps", totalSteps)
                                            putBoolean("isErrorMode", isErrorMode)
                                            putString("livelinessCheck", livenessCheck)
                                            putBoolean("skipSelfie", skipSelfie)
                                            putBoolean("shouldUploadOcrData", shouldUploadOcrData)
                                        }
                                    this.arguments = fragmentBundle
                                    // The new form is recorded on the activity, which keeps a
                                    // reference to it.
                                    kycActivity.indonesianFragment = this
                                }
                            } as KycIndonesianFragment
                        } else {
                            activity?.let { kycActivity ->
                                KycForeignerFragment().apply {
                                    val fragmentBundle = Bundle().apply {
                                        putBoolean("isIndonesian", isIndonesian)
                                        // This check's own step and mode: the form has
                                        // members of the same names.
                                        putInt("step", this@ImageCheckingFragment.step)
                                        putInt("totalSteps", totalSteps)
                                        putBoolean("isErrorMode", this@ImageCheckingFragment.isErrorMode)
                                        putString("livelinessCheck", livenessCheck)
                                    }
                                    this.arguments = fragmentBundle
                                    kycActivity.foreignerFragment = this
                                }
                            } as KycForeignerFragment
                        }

                        if (activity != null) {
                            activity.commitFragment(fragment)
                        }
                    } else {
                        if (activity != null) {
                            // Asks for the selfie picture type that matches this nationality, 2 or
                            // 4, while keeping step and error mode.
                            activity.commitFragment(
                                KycPictureFragment.newInstance(
                                    isIndonesian,
                                    step,
                                    totalSteps,
                                    if (isIndonesian) 2 else 4, false, false, isErrorMode = isErrorMode
                                )
                            )
                        }
                    }
                }
            }
         } else {
            // Selfie failures, meaning onlySelfie or type 2 or 4, get liveness-failure texts and
            // no cancel button.
            val openSelfieFragment: Boolean =
                onlySelfie || imageType == 2 || imageType == 4

            // Reuses the photo-review layout and hides the views that this failure message does
            // not need.
            val dialog = BaseFullScreenDialog(context, R.layout.dialog_review_kyc_photo)
            retryDialog = dialog
            dialog.setCancelable(false)
            dialog.findViewById<AppCompatTextView>(R.id.header_tv).visibility = View.GONE
            dialog.findViewById<ProgressBar>(R.id.progressbar_item).visibility = View.GONE

            // The retake button is relabelled to cancel and, like the back icon, closes this
            // screen.
            dialog.findViewById<AppCompatButton>(R.id.retake_button).apply {
                text = getString(R.string.cancel_text)
                setOnClickListener(RetryDialogClickListener(this@ImageCheckingFragment, dialog, 0))
            }

            if (openSelfieFragment) dialog.findViewById<AppCompatButton>(R.id.retake_button).visibility = View.GONE

            dialog.findViewById<ConstraintLayout>(R.id.id_photo_cv).visibility =
                View.VISIBLE

            dialog.findViewById<AppCompatImageView>(R.id.photo_iv).apply {
                visibility = View.VISIBLE
                // Shows the document or the selfie bitmap to match imageType, or nothing when the
                // callback is null.
                setImageBitmap(bitmapImageCallback?.getBitmap(isIdCardType()))
            }

            dialog.findViewById<AppCompatTextView>(R.id.review_your_photo_desc).visibility = View.GONE
            dialog.findViewById<AppCompatTextView>(R.id.review_your_photo_foreigner_desc).apply {
                visibility = View.VISIBLE
                text = if (openSelfieFragment) getString(R.string.liveness_check_failed_descr) else getString(R.string.retake_your_photo)
            }

            dialog.findViewById<AppCompatTextView>(R.id.review_your_photo_blur_tv).apply {
                showView(this)
                if (openSelfieFragment) text = getString(R.string.liveness_check_failed_title)
                else removeLinksUnderline(this)
            }

            dialog.findViewById<View>(R.id.review_your_passport_tv).let { setInvisible(it) }
            dialog.findViewById<View>(R.id.review_your_ktp_tv).let { setInvisible(it) }
            dialog.findViewById<View>(R.id.review_your_photo_tv).let { setInvisible(it) }

            // The continue button is relabelled to retake and opens the picture screen for the
            // same imageType.
            dialog.findViewById<AppCompatButton>(R.id.continue_button).apply {
                text = getString(R.string.retake_text)
                setOnClickListener(RetryDialogClickListener(this@ImageCheckingFragment, dialog, 1))
            }
            dialog.findViewById<AppCompatImageView>(R.id.back_iv).apply {
                setOnClickListener(RetryDialogClickListener(this@ImageCheckingFragment, dialog, 2))
            }
            dialog.show()
        }
    }

    fun closeFragment() {
        // Nothing happens once the fragment is detached.
        if (isAdded) activity?.onBackPressed()
    }

    // mode: 0 = cancel button, 1 = retake button, 2 = back icon
    private class RetryDialogClickListener(private val fragment: ImageCheckingFragment, private val dialog: BaseFullScreenDialog, private val mode: Int) : View.OnClickListener {
        /**
         * Every mode dismisses the dialog first. Modes 0 and 2 behave the same way.
         */
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    dialog.dismiss()
                    fragment.closeFragment()
                }

                1 -> {
                    dialog.dismiss()
                    val activity = fragment.activity
                    // Requires the host to be KycLevelOneActivity. The retake uses the same
                    // imageType, so a selfie retake stays a selfie.
                    if (activity != null) (activity as KycLevelOneActivity).commitFragment(KycPictureFragment.newInstance(fragment.isIndonesian, fragment.step, fragment.totalSteps, fragment.imageType, isErrorMode = fragment.isErrorMode))
                }

                2 -> {
                    dialog.dismiss()
                    fragment.closeFragment()

                }
            }
        }
    }

    /**
     * Shared by all instances for the life of the process. A later document upload overwrites
     * these fields, and nothing here clears them.
     */
    companion object {
        /**
         * Argument key for the path of the image to upload.
         */
        const val FILE_KEY = "file"

        var uploadResponse: PostKycDocumentResponse? = null
        var ocrData: OCRData? = null
        var address: String? = null
        var birthPlace: String? = null

    }
}
