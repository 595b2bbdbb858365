/*
 * Collects two more KYC documents, a parental letter and a family certificate, and uploads them
 * together in one request. submitAdditionalDocuments is the loop's hub: it uploads when both files
 * are present, and otherwise opens a tips dialog for the first missing one. That dialog's
 * take-picture button starts a GuidedFrameClickListener capture, and uploadPhoto brings the
 * captured path back, stores it and calls submit again. onCreate must inject before the view model
 * is built, and onViewCreated wires the listeners and LiveData observers before it starts
 * getUserKyc1. The blank parental form can be fetched with the system DownloadManager.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import fennoza.AdditionalDocumentsClickListener
import fennoza.AdditionalDocumentsObserver
import fennoza.GuidedFrameClickListener
import app.weldafen.observers.DialogDismissClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentAdditionalDocumentsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.userProfile.AdditionalDocumentRequest
import com.pellator.domain.model.userProfile.User
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import javax.inject.Inject

@Instrumented
class AdditionalDocumentsFragment : BaseAndroidFragment() {
    /**
     * Assigned in onCreate from viewModelFactory, so any use before onCreate fails on the
     * lateinit.
     */
    lateinit var viewModel: AdditionalDocumentsViewModel
    /**
     * Nothing in this file assigns it, and submitAdditionalDocuments returns at once while it is
     * null.
     */
    var user: User? =null
    /**
     * Set by uploadPhoto. This file and parentalLetter must both be non-null before the upload
     * request is built.
     */
    var familyCertificate: File?=null
    var parentalLetter: File?=null
    /**
     * Non-null only between onCreateView and onDestroyView. The binding!! calls in onViewCreated
     * depend on that window.
     */
    var binding: FragmentAdditionalDocumentsBinding?=null
    /**
     * Holds the last tips dialog built, and each showPhotoTipsDialog call replaces it.
     */
    var fullScreenDialog: BaseFullScreenDialog?=null
    /**
     * Read from the "step" argument in onViewCreated, and stays 0 when there are no arguments.
     */
    var step: Int = 0
    var isErrorMode = false
    val clickListener: AdditionalDocumentsClickListener
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // This single instance, index 0, is attached to the proceed button, the parental
        // certificate text and the back button.
        clickListener = AdditionalDocumentsClickListener(0, this)
    }
    
    fun downloadAdditionalDocumentForm() {
        // The flag is stored before any check, so it is true even when the provider is disabled or
        // the enqueue throws.
        sharedPreferenceHelper.samplePreference.setBooleanValue("additional_document_form_downloaded", true)
        val packageManager = context?.packageManager
        // With no context the state is -1, which matches none of the disabled states, so the
        // download is still tried.
        val state: Int = packageManager?.getApplicationEnabledSetting("com.android.providers.downloads") ?: -1
        // Gives up without any message when the system downloads provider is disabled in any of
        // these three ways.
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            try {
                val downloadManager: DownloadManager? = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                val uri = Uri.parse(remoteConfigHelper.additionalDocumentForm.trim { it <= ' ' })
                val request = DownloadManager.Request(uri)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val fileName = uri.lastPathSegment
                if (fileName != null) {
                    // For a segment "form.pdf" this gives ".pdf", so the file is saved as
                    // "additionalDocumentFormForKycVerification.pdf" in Downloads. A segment with
                    // no dot makes substring(-1) throw, and the catch below handles it.
                    val fileFormat = fileName.substring(fileName.lastIndexOf("."))
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "additionalDocumentFormForKycVerification$fileFormat")
                }
                // When downloadManager is null nothing is queued, but the toast below still shows.
                downloadManager?.enqueue(request)
                Toast.makeText(context, resources.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Failures are only logged and tracked as "exception_generic", and the user sees
                // nothing.
                ErrorLogger.getInstance().logException(e)
                eventTracker.trackEvent("exception_generic")
            }
        }
    }

    /**
     * The parental letter is checked first, so when both files are missing its tips dialog appears
     * and the family certificate waits for the next call.
     */
    fun submitAdditionalDocuments() {
        if(user == null)
            return
        if(parentalLetter != null && familyCertificate != null) {
            val additionalDocumentRequest = AdditionalDocumentRequest()
            additionalDocumentRequest.parentalLetter = parentalLetter
            additionalDocumentRequest.familyCertificate = familyCertificate
            resetActivityState()
            viewModel.uploadAdditionalDocument(additionalDocumentRequest)
        } else if(parentalLetter == null) {
            // The empty third description hides the third line and its bullet in the dialog.
            showPhotoTipsDialog(getString(R.string.photo_should_be_readable),
                R.drawable.ic_parental_letter,
                getString(R.string.take_picture_in_good_light),
                "", "parentalForm")
        } else if(familyCertificate == null) {
            showPhotoTipsDialog(getString(R.string.photo_should_be_readable),
                R.drawable.ic_family_certificate,
                getString(R.string.take_picture_in_good_light),
                getString(R.string.form_must_be_valid), "familyCertificate")
        } else {
            Toast.makeText(context,
                resources.getString(R.string.please_upload_additional_document_for_kyc_verification),
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication)
            .getComponent().inject(this)
    
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AdditionalDocumentsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentViewBinding: FragmentAdditionalDocumentsBinding =
            layoutInflater.let { inflater ->
              FragmentAdditionalDocumentsBinding.inflate(inflater, container, false)
            }
    
        binding = fragmentViewBinding
        return fragmentViewBinding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, step stays 0 and isErrorMode stays false.
        arguments?.let {
            step = it.getInt("step", 0)
            it.getInt("totalSteps", 0)
            it.getBoolean("isIndonesian", true)
            isErrorMode = it.getBoolean("isErrorMode")
        }
        binding!!.proceedBtn.setOnClickListener(clickListener)
        binding!!.parentalCertificateTv.setOnClickListener(clickListener)
        binding!!.headerLayout.backButton.setOnClickListener(clickListener)
        // Tied to viewLifecycleOwner so the observers stop with the view. Each LiveData gets its
        // own AdditionalDocumentsObserver, with index 0, 1 or 2.
        viewModel.errors.observe(viewLifecycleOwner , AdditionalDocumentsObserver(0, this))
        viewModel.user.observe(viewLifecycleOwner , AdditionalDocumentsObserver(1, this))
        viewModel.message.observe(viewLifecycleOwner , AdditionalDocumentsObserver(2, this))
        resetActivityState()
        // Runs only after all three observers are registered.
        viewModel.getUserKyc1()
    }
    
    /**
     * Builds and shows a new full-screen tips dialog on each call. A photoType of "parentalForm",
     * in any case, shows the download link and parental heading, and every other value shows the
     * family certificate heading.
     */
    fun showPhotoTipsDialog(
        firstDesc: String?,
        imageRes: Int,
        secondDesc: String?,
        thirdDesc: String?,
        photoType: String,
    ) {
        val dialog = BaseFullScreenDialog(context, R.layout.dialog_additional_dialog_tips)
        fullScreenDialog = dialog
        dialog.setCancelable(true)
        val backIv: AppCompatImageView = dialog.findViewById(R.id.back_iv)
        val parentalFormTv: AppCompatTextView = dialog.findViewById(R.id.parental_form_heading)
        val familyCertificateHeadingTv: AppCompatTextView = dialog.findViewById(R.id.family_certificate_heading_tv)
        val imageIv: AppCompatImageView = dialog.findViewById(R.id.image_iv)
        val titleTv: AppCompatTextView = dialog.findViewById(R.id.title_tv)
        val downloadFormTv: AppCompatTextView = dialog.findViewById(R.id.download_form_tv)
        val firstDescTv: AppCompatTextView = dialog.findViewById(R.id.first_desc_tv)
        val secondDescTv: AppCompatTextView = dialog.findViewById(R.id.second_desc_tv)
        val thirdDescTv: AppCompatTextView = dialog.findViewById(R.id.third_desc_tv)
        val thirdCircle: AppCompatImageView = dialog.findViewById(R.id.third_circle)
        val takePictureBtn: AppCompatButton = dialog.findViewById(R.id.take_picture_btn)
        // The dark-mode strings are used so the HTML text fits the theme. The headings and the
        // download text are filled in both branches.
        if (isDarkMode()){
            setHtmlText(parentalFormTv, getString(R.string.take_photo_of_parental_form_dark))
            setHtmlText(downloadFormTv, getString(R.string.havent_downloaded_form_text_dark))
            setHtmlText(
                familyCertificateHeadingTv,
                getString(R.string.take_photo_of_family_certificate_dark))
        } else {
            setHtmlText(parentalFormTv, getString(R.string.take_photo_of_parental_form))
            setHtmlText(downloadFormTv, getString(R.string.havent_downloaded_form_text))
            setHtmlText(
                familyCertificateHeadingTv,
                getString(R.string.take_photo_of_family_certificate))
        }
        // Runs after setHtmlText, so it acts on the links that the HTML produced.
        removeLinksUnderline(parentalFormTv)
        removeLinksUnderline(familyCertificateHeadingTv)
        removeLinksUnderline(downloadFormTv)
        removeLinksUnderline(titleTv)
    
        imageIv.setImageResource(imageRes)
        backIv.setOnClickListener(DialogDismissClickListener(dialog, 25))
        firstDescTv.text = firstDesc
        secondDescTv.text = secondDesc
        // Null or "" hides both the third description and its circle. The parental letter dialog
        // passes "".
        if(thirdDesc.isNullOrEmpty()) {
            thirdDescTv.visibility = View.GONE
            thirdCircle.visibility = View.GONE
        } else {
            thirdDescTv.visibility = View.VISIBLE
            thirdCircle.visibility = View.VISIBLE
        }
        thirdDescTv.text = thirdDesc
        val parentalForm = photoType.equals("parentalForm", true)
        if(parentalForm) {
            downloadFormTv.visibility = View.VISIBLE
            parentalFormTv.visibility = View.VISIBLE
            familyCertificateHeadingTv.visibility = View.GONE
        } else {
            downloadFormTv.visibility = View.GONE
            parentalFormTv.visibility = View.GONE
            familyCertificateHeadingTv.visibility = View.VISIBLE
        }
        backIv.setOnClickListener(DialogDismissClickListener(dialog, 26))
        // The download link uses index 1, separate from the fragment's index 0 listener.
        downloadFormTv.setOnClickListener(AdditionalDocumentsClickListener(1, this))
        // The same parentalForm flag tells the guided capture which document it is taking.
        takePictureBtn.setOnClickListener(GuidedFrameClickListener(parentalForm, this))
        dialog.show()
    }

    /** The reviewed photo of the hub's capture: kept as its document, then the submission goes on. */
    fun uploadPhoto(photoType: String?, path: String) {
        // Any photoType other than "familyCertificate" in any case, null included, is stored as
        // the parental letter.
        if (photoType.equals("familyCertificate", true)) familyCertificate = File(path) else parentalLetter = File(path)
        // Calling submit again either uploads both files or opens the tips for the document still
        // missing.
        submitAdditionalDocuments()
    }

    /** Opens the capture again for the same document, as its tips dialog's button does. */
    fun retakePhoto(photoType: String?) {
        // A null photoType, or anything other than "parentalForm", starts the family certificate
        // capture. onClick is called with a null view.
        GuidedFrameClickListener(photoType.equals("parentalForm", true), this).onClick(null)
    }

    companion object
}
