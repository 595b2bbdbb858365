/*
 * Runs one photo step of KYC: it reads its setup from the arguments, wires four controls to
 * KycPictureClickListener and fills in the step header. The camera opens through the
 * KycLevelOneActivity host. A confirmed photo is stored in the matching file field, sized before
 * and after compression, and handed to a committed ImageCheckingFragment with the same setup. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.kyc.click.KycPictureClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentKycPictureBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.utils.image.ImageHelper
import java.io.File

/**
 * The KYC photo step: the ID card (KTP for Indonesians, passport for foreigners) or the selfie,
 * taken with the camera through the host, reviewed there and handed to the image check.
 * imageType: 1 KTP, 2 Indonesian selfie, 3 passport, 4 foreigner selfie.
 */
class KycPictureFragment : BaseAndroidFragment() {
    var binding: FragmentKycPictureBinding? = null
    var isIndonesian = true
    var step = 0
    var totalSteps = 0
    /**
     * Odd values are ID documents and even values are selfies (isIdCard); the value picks the
     * camera type, the hint, and whether the nationality switch shows.
     */
    var imageType = 1
    var onlySelfie = false
    var skipSelfie = false
    var isErrorMode = false
    var nationalIdImageFile: File? = null
    var selfieImageFile: File? = null

    companion object {
        fun newInstance(
            isIndonesian: Boolean,
            step: Int,
            totalSteps: Int,
            imageType: Int,
            onlySelfie: Boolean = false,
            skipSelfie: Boolean = false,
            isErrorMode: Boolean = false,
            liveCheckRequired: Boolean = false
        ): KycPictureFragment {
            // The setup goes into the arguments bundle so it is kept when the fragment is
            // recreated; onCreateView reads it back under the same keys.
            val fragment = KycPictureFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("isIndonesian", isIndonesian)
                putInt("step", step)
                putInt("totalSteps", totalSteps)
                putInt("imageType", imageType)
                putBoolean("onlySelfie", onlySelfie)
                putBoolean("skipSelfie", skipSelfie)
                putBoolean("isErrorMode", isErrorMode)
                putBoolean("liveCheckRequired", liveCheckRequired)
            }
            return fragment
        }

        /**
         * Whole kilobytes rounded down, e.g. 2,560 bytes gives 2; a null file gives 0.
         */
        fun getFileSizeKb(file: File?): Long = (file?.length() ?: 0L) / 1024
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKycPictureBinding.inflate(inflater, container, false)
        // Absent keys fall back to Indonesian, imageType 1, steps of 0 and false for every flag.
        arguments?.let {
            isIndonesian = it.getBoolean("isIndonesian", true)
            step = it.getInt("step")
            totalSteps = it.getInt("totalSteps")
            imageType = it.getInt("imageType", 1)
            onlySelfie = it.getBoolean("onlySelfie")
            skipSelfie = it.getBoolean("skipSelfie")
            isErrorMode = it.getBoolean("isErrorMode")
        }
        // The number tells KycPictureClickListener which control fired: 0 take photo, 1 back, 2
        // secure text, 3 nationality switch.
        binding!!.takePhotoBtn.setOnClickListener(KycPictureClickListener(this, 0))
        binding!!.headerLayout.backIv.setOnClickListener(KycPictureClickListener(this, 1))
        binding!!.secureTv.setOnClickListener(KycPictureClickListener(this, 2))
        binding!!.nationalitySwitchTv.setOnClickListener(KycPictureClickListener(this, 3))
        updateStepContent()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Example: imageType 3 gives 3 % 2 = 1, an ID card; imageType 4 gives 0, a selfie.
     */
    fun isIdCard(): Boolean = imageType % 2 == 1

    /** The header's step and progress, the heading for the nationality, the switch on the ID step only. */
    fun updateStepContent() {
        val binding = binding ?: return
        binding.headerLayout.headerText.text = String.format(getString(R.string.step_progress_text), step, totalSteps)
        // Skipped for zero steps so there is no division by zero; the division is integer, so step
        // 2 of 3 gives 66.
        if (totalSteps > 0) binding.headerLayout.progressBar.progress = step * 100 / totalSteps
        binding.headingTv.visibility = if (isIndonesian) View.VISIBLE else View.GONE
        binding.passportHeadingTv.visibility = if (isIndonesian) View.GONE else View.VISIBLE
        binding.nationalitySwitchTv.visibility = if (isIdCard()) View.VISIBLE else View.GONE
    }

    /** Opens the camera for this step, with the KTP or the passport guide as its hint. */
    fun updateFrameHint(isKtp: Boolean) {
        val kycActivity = activity as? KycLevelOneActivity ?: return
        // A selfie step always gets the selfie hint; isKtp only chooses between the two ID hints.
        val hint = if (!isIdCard()) R.string.please_upload_the_selfie_correctly
        else if (isKtp) R.string.ktp_must_be_in_guided_frame else R.string.passport_review_description
        // The camera type is NationalID on ID steps and Selfie otherwise, the same strings that
        // onPhotoConfirmed checks.
        kycActivity.openCamera(0, 2, if (isIdCard()) "NationalID" else "Selfie", getString(hint))
    }

    /** The reviewed photo: kept, measured, compressed and handed to the image check. */
    fun onPhotoConfirmed(photoType: String?, imagePath: String) {
        // Case is ignored, and a null photoType counts as a selfie.
        val isNationalId = photoType.equals("NationalID", ignoreCase = true)
        val file = File(imagePath)
        val label = if (isNationalId) "KTP" else "selfie"
        if (isNationalId) {
            trackFieldClick(if (isIndonesian) "ktp_upload" else "passport_upload")
            nationalIdImageFile = file
        } else {
            trackFieldClick("selfie_upload")
            selfieImageFile = file
        }
        trackImageSize(getFileSizeKb(file), label, "before_compression")
        ImageHelper.compressFileWithConfig(file, remoteConfigHelper)
        trackImageSize(getFileSizeKb(file), label, "after_compression")
        // A null photoType is passed on as Selfie, in line with the branch taken above.
        openImageChecking(file, photoType ?: "Selfie")
    }

    fun openImageChecking(file: File?, documentType: String) {
        val fragment = ImageCheckingFragment()
        // Every setup value of this step is passed on, plus the file path and the document type;
        // nothing is committed if the host is not KycLevelOneActivity.
        fragment.arguments = Bundle().apply {
            putInt("imageType", imageType)
            putInt("step", step)
            putInt("totalSteps", totalSteps)
            putBoolean("isIndonesian", isIndonesian)
            putString(ImageCheckingFragment.FILE_KEY, file?.path)
            putString("documentType", documentType)
            putBoolean("onlySelfie", onlySelfie)
            putBoolean("skipSelfie", skipSelfie)
            putBoolean("isErrorMode", isErrorMode)
        }
        (activity as? KycLevelOneActivity)?.commitFragment(fragment)
    }

    fun trackFieldClick(fieldName: String) {
        // Nothing is logged once the fragment is detached, or for an empty field name.
        if (!isAdded || fieldName.isEmpty()) return
        eventTracker.trackEventWithParamsAndBundle(
            "kyc1_field_click",
            hashMapOf<String, Any>("kyc1_field_click" to fieldName),
            Bundle().apply { putString("kyc1_field_click", fieldName) }
        )
    }

    /**
     * Logs one event per reading: the label, the stage (before or after compression) and the size
     * in whole KB.
     */
    fun trackImageSize(sizeKb: Long, imageName: String, stage: String) {
        eventTracker.trackEventWithParams(
            "kyc_image_size",
            hashMapOf<String, Any>("image" to imageName, "stage" to stage, "size_kb" to sizeKb)
        )
    }
}
