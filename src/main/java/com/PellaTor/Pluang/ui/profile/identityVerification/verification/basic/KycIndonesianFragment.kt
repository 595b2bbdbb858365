/*
 * Shows a person's identity card data (name, card number, date of birth, place of birth and
 * residential address), lets them correct it, uploads it as a PostKyc1Request and then opens the
 * next onboarding screen. onCreate injects the factory and builds KycLevelOneViewModel,
 * onCreateView reads the step arguments, and onViewCreated builds the date-of-birth dialog and
 * asks for the user. onUserLoaded fills the fields, either from a rejected stored document or from
 * OCR results, and attaches the text watchers that drive refreshButtonState. onUserUpdated calls
 * submitKyc, and onMessage handles a successful upload by tracking it and choosing the next screen
 * from KycPersistence.flowType and UserData. State is shared through static values on
 * ImageCheckingFragment (ocrData, uploadResponse, birthPlace, address) and KycLevelOneActivity
 * (idCardPath, selfieImagePath).
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentKycIndonesianBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneNavigator
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneViewModel
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.callbacks.BitmapImageCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.argumentsOrEmpty
import com.pellator.Pluang.utils.formatDateOfBirth
import com.pellator.Pluang.utils.isAdult
import analytics.ReferralCodeProvider
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.OCRDataUpdated
import com.pellator.domain.model.userProfile.PostKyc1Request
import com.pellator.domain.model.userProfile.PostKycDocumentResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserLogoutResponse
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.pellator.domain.utils.KycFlowType
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import app.kyc.click.KycViewClickDispatcher
import app.draverel.DismissDialogClickListener
import app.kyc.click.KycIndonesianFocusListener
import app.kyc.dialogs.KycDateChangedListener
import app.kyc.dialogs.KycMultiClickListener
import java.util.Calendar

class KycIndonesianFragment : BaseFragment(), KycLevelOneNavigator {
    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView, and
     * reading binding outside that window throws NullPointerException.
     */
    private var _binding: FragmentKycIndonesianBinding? = null
    val binding get() = _binding!!

    /**
     * step and totalSteps come from the arguments; they drive the header progress, and step + 1 is
     * passed to whichever screen opens next.
     */
    private var step = 0
    private var totalSteps = 0
    /**
     * Stays null until onUserLoaded; the watchers compare typed text against it, and
     * refreshButtonState does nothing while it is null.
     */
    var user: User? = null
    /**
     * Set from the arguments and forced to true when the stored KYC status is REJECTED; it keeps
     * the continue button active and lets submitKyc fall back to the stored pictures.
     */
    private var isErrorMode = false

    /**
     * Raw date string sent in the request; setDateOfBirth overwrites it, and the field shows only
     * the formatted form.
     */
    var dateOfBirth: String = ""
    /**
     * Written by refreshButtonState, preferring the OCR birth place, and later copied into the OCR
     * data by submitKyc.
     */
    private var placeOfBirth:String? = null

    /**
     * Filled by app.component.inject in onCreate; kycViewModel is assigned there only when
     * activity is non-null, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var kycViewModel: KycLevelOneViewModel

    /**
     * The host activity when it implements BitmapImageCallback, otherwise null, in which case the
     * id photo gets a null bitmap.
     */
    private var imageCallback: BitmapImageCallback? = null

    /**
     * OCR date of birth kept apart from the editable dateOfBirth, because OCRData must carry the
     * scanned value.
     */
    private var ocrDateOfBirth: String = ""

    private var residentialAddress:String? = null

    /**
     * Called from onUserLoaded after user is set, and before the fields are prefilled, so the
     * setText calls there already run these watchers.
     */
    private fun initTextWatchers() {
        binding.nameEt.addTextChangedListener(DebounceEditTextListener(lifecycle) { name ->
            name?.let {
                // Clears an error that showFieldError set from a rejection reason once the user
                // edits the field.
                if (binding.nameOnKtpLayout.isErrorEnabled) {
                    binding.nameOnKtpLayout.isErrorEnabled = false
                }

                // hasInvalidField is one flag shared by all watchers, so the field edited last
                // decides it. With a loaded user, a change counts only when the text is non-blank,
                // differs from the stored name ignoring case, and a stored name exists. For
                // example, a stored "ABC" and typed text "abc " trims and matches, so the result
                // is false.
                hasInvalidField = if (user != null) {
                    !it.trim().equals(user?.name, ignoreCase = true) && it.trim() != "" && !user?.name.isNullOrEmpty()
                } else {
                    it.trim() != ""
                }
                if (hasInvalidField) {
                    // Labels are only appended, so repeated edits add the same label again.
                    invalidFields.add("Name")
                }
                refreshButtonState()
            }
        })

        binding.ktpEt.addTextChangedListener(DebounceEditTextListener(lifecycle) { name ->
            name?.let {
                if (binding.ktpLayout.isErrorEnabled) {
                    binding.ktpLayout.isErrorEnabled = false
                }

                hasInvalidField = if (user != null) {
                    // Same rule as the name field, but compared with the stored document's
                    // identity card number.
                    !it.trim().equals(user?.kycDocument?.identityCardNumber, ignoreCase = true) && it.trim() != "" && !user?.kycDocument?.identityCardNumber.isNullOrEmpty()
                } else {
                    it.trim() != ""
                }
                if (hasInvalidField) {
                    invalidFields.add("KTP")
                }
                refreshButtonState()
            }
        })

        // Date of birth
        binding.dobEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Not debounced, so it reacts to every change, including the setText from
            // setDateOfBirth.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.dobLayout.isErrorEnabled) {
                    binding.dobLayout.isErrorEnabled = false
                }

                hasInvalidField = if (user != null) {
                    !s.toString().trim().equals(initialDob, ignoreCase = true) && s.toString().trim() != "" && initialDob.isNotEmpty()
                } else {
                    s.toString().trim() != ""
                }
                if (hasInvalidField) {
                    invalidFields.add("DOB")
                }
                refreshButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPlaceOfBirth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // hasInvalidField is not recomputed here, so whether "POB" is recorded depends on
                // the flag left by the last other watcher.
                if (hasInvalidField) {
                    invalidFields.add("POB")
                }
                refreshButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etResidentialAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                hasInvalidField = if (user != null) {
                    // Compared with the stored user address, using the same rule as the name
                    // field.
                    !s.toString().trim().equals(user?.address, ignoreCase = true) && s.toString().trim() != "" && !user?.address.isNullOrEmpty()
                } else {
                    s.toString().trim() != ""
                }
                if (hasInvalidField) {
                    invalidFields.add("Address")
                }
                refreshButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.nameEt.onFocusChangeListener = KycIndonesianFocusListener(this, 0)
        binding.ktpEt.onFocusChangeListener = KycIndonesianFocusListener(this, 1)
    }

    companion object {
        /**
         * Declared as an extension in the companion, so it can read the fragment's private fields;
         * every watcher calls it. The checks run in order: the all-fields rule, then error mode,
         * then changed data with both photos present. For example, with status "REJECTED",
         * shouldUploadOcrData false and isErrorMode true, the button is enabled.
         */
        fun KycIndonesianFragment.refreshButtonState() {
            // Leaves the button as it was until a user has been delivered.
            if (user == null) return
            // Without a KYC status, or while OCR data is uploaded, every field has to be filled
            if (user?.bappebtiKycStatus.isNullOrEmpty() || shouldUploadOcrData) {
                val nameText = binding.nameEt.text?.toString()?.trim()
                val ktpText = binding.ktpEt.text?.toString()?.trim()
                val dobText = binding.dobEt.text?.toString()?.trim()

                // ifEmpty { null } turns an empty OCR value into null, so the elvis falls back to
                // the field. For example, with birthPlace "" and the field " X ", the result is
                // "X".
                placeOfBirth = ImageCheckingFragment.birthPlace?.ifEmpty { null }
                    ?: binding.etPlaceOfBirth.text?.toString()?.trim()

                residentialAddress = ImageCheckingFragment.address?.ifEmpty { null }
                    ?: binding.etResidentialAddress.text?.toString()?.trim()

                // Enabled only when all five values are non-empty.
                setButtonEnabled(
                    !nameText.isNullOrEmpty() &&
                            !dobText.isNullOrEmpty() &&
                            !ktpText.isNullOrEmpty() &&
                            !placeOfBirth.isNullOrEmpty() &&
                            !residentialAddress.isNullOrEmpty()
                )
                // Returns so that the error-mode and changed-data branches cannot override the
                // result.
                return
            }

            // Error mode always enables the button, whatever the field contents.
            if (isErrorMode) {
                setButtonEnabled(true)
            } else if (hasInvalidField) {
                // Changed data needs both the ID card and the selfie
                if (KycLevelOneActivity.idCardPath.isNotEmpty() && KycLevelOneActivity.selfieImagePath.isNotEmpty()) {
                    setButtonEnabled(true)
                } else {
                    setButtonEnabled(false)
                }
            } else {
                setButtonEnabled(false)
            }
        }
    }

    /**
     * Changes only the activated state and the text colour, not isEnabled, so the button still
     * passes clicks to clickListener in both states.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        val button = binding.continueBtn
        if (enabled) {
            button.isActivated = true
            button.setTextColor(resources.getColor(R.color.white))
        } else {
            button.isActivated = false
            button.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }

    val invalidFields: ArrayList<String> = ArrayList()
    private var hasInvalidField = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, which gives null instead of throwing when the host does not implement the
        // callback.
        imageCallback = context as? BitmapImageCallback
    }

    override fun createViewModel(): ViewModel {
        // Requires onCreate to have assigned kycViewModel first.
        return kycViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and view model creation run before super.onCreate, so kycViewModel is already
        // set if the base class calls createViewModel during its own onCreate.
        eventTracker.trackEvent("kyc1_screen_open")

        activity?.let {
            // Throws ClassCastException if the application object is not a MainApplication.
            val app = it.applicationContext as MainApplication
            app.component.inject(this)

            kycViewModel = ViewModelProvider(this, viewModelFactory).get(
                KycLevelOneViewModel::class.java
            )
            // Hands this fragment, which implements KycLevelOneNavigator, to the view model.
            kycViewModel.setReference(this)

        }
        super.onCreate(savedInstanceState)
    }

    /**
     * One dispatcher instance is shared by the continue button, the date-of-birth field and the
     * back icon.
     */
    val clickListener = KycViewClickDispatcher(this, 27)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKycIndonesianBinding.inflate(layoutInflater, container, false)

        val args = arguments
        if (args != null) {
            args.getInt("imageType")
            step = args.getInt("step", 0)
            totalSteps = args.getInt("totalSteps", 0)
            isErrorMode = args.getBoolean("isErrorMode")
            args.getBoolean("skipSelfie")
            // If arguments exist but lack this key, getBoolean returns false and replaces the
            // field's default of true; with no arguments at all, true remains.
            shouldUploadOcrData = args.getBoolean("shouldUploadOcrData")
        }

        // Progress UI
        binding.headerLayout.headerText.text =
            String.format(getString(R.string.step_progress_text), step, totalSteps)
        // The guard avoids dividing by zero. For example, step 2 of 5 gives (2 / 5) * 100 = 40.
        if (totalSteps > 0) {
            val progress = ((step.toFloat() / totalSteps) * 100).toInt()
            binding.headerLayout.progressBar.progress = progress
        }

        removeLinksUnderline(binding.headingTv)

        // Next button, date of birth field and back button
        binding.continueBtn.setOnClickListener(clickListener)
        binding.dobEt.setOnClickListener(clickListener)

        binding.headerLayout.backIv.setOnClickListener(clickListener)

        binding.idPhotoIv.setImageBitmap(imageCallback?.getBitmap(true))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that binding cannot reach views after they are destroyed.
        _binding = null
    }

    private val initialDob: String = ""
    /**
     * Only read in onMessage for flow ordinal 0, where a non-null value shows the submitted dialog
     * instead of opening the personal data screen.
     */
    var verificationStatus: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetActivityState()

        // The same Calendar goes to both dialog listeners, and its current time also sets the
        // picker's maxDate below.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

// Create bottom sheet dialog with custom layout
        val dialog = BaseBottomSheetDialog(requireContext(), R.layout.bottom_dialog_dob, true)
        dobDialog = dialog
        dialog.setCancelable(false)

// Find views from the inflated layout
        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker)
        val crossIv = dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
        val proceedBtn = dialog.findViewById<AppCompatButton>(R.id.proceed_btn)

// Set up DatePicker
        datePicker?.init(year, month, day, KycDateChangedListener(calendar, this, 1))
        proceedBtn?.setOnClickListener(
            KycMultiClickListener(calendar, this, dialog, 5)
        )

        // Fires once during view setup, not when the field is tapped.
        trackFieldClick("dob")
// Close listener
        crossIv?.setOnClickListener(DismissDialogClickListener(dialog, 16))

// Restrict selectable dates to yesterday or earlier
        datePicker?.maxDate = calendar.timeInMillis - (24 * 60 * 60 * 1000)

        if (isDarkMode()) {
            binding.headingTv.text =
                Html.fromHtml(getString(R.string.please_check_your_data_dark))
        } else {
            binding.headingTv.text =
                Html.fromHtml(getString(R.string.please_check_your_data))
        }

        // Fields are filled and watchers attached only in onUserLoaded, so until a user arrives
        // the button state is left unchanged.
        kycViewModel.fetchKyc1User()
    }

    /**
     * True means OCR data is being uploaded. It then forces the all-fields rule, makes
     * onUserLoaded take ImageCheckingFragment.uploadResponse, and in error mode sets
     * isSelfieRejection to false.
     */
    private var shouldUploadOcrData: Boolean = true

    var dobDialog: BaseBottomSheetDialog? = null
    /* ---------- Uploading flow ---------- */

    var ocrResponse:PostKycDocumentResponse? = null
    /**
     * Builds the request from the current field text and the photo paths kept on
     * KycLevelOneActivity, then uploads it. Runs from onUserUpdated.
     */
    fun submitKyc() {

        PostKyc1Request().also {
            it.nameOnIdentityCard = binding.nameEt.text.toString().trim()
            it.identityCardNumber = binding.ktpEt.text.toString().trim()
            it.nationality = "Indonesia"

            // Bundle.getString gives null when the key is absent.
            it.livelinessCheck = argumentsOrEmpty().getString("livelinessCheck")

            // In error mode, a newly captured path wins; an empty path falls back to the picture
            // stored on the rejected document.
            if (isErrorMode) {
                it.idCardPicture =
                    if (KycLevelOneActivity.idCardPath.isNotEmpty()) KycLevelOneActivity.idCardPath else user?.kycDocument?.idCardPicture
                it.selfPortraitPicture =
                    if (KycLevelOneActivity.selfieImagePath.isNotEmpty()) KycLevelOneActivity.selfieImagePath else user?.kycDocument?.selfPortraitPicture

                // Marks a selfie rejection only when the OCR data is not being uploaded again.
                it.isSelfieRejection = !shouldUploadOcrData
            } else {
                it.idCardPicture = KycLevelOneActivity.idCardPath
                it.selfPortraitPicture = KycLevelOneActivity.selfieImagePath
                it.isSelfieRejection = false

            }
            it.dateOfBirth = dateOfBirth.trim()

            // OCR data is attached only when ocrResponse was taken in onUserLoaded. Name and card
            // number come from the edited fields, the date from the OCR value, and place and
            // address from the values refreshButtonState last stored, which stay null if it never
            // got that far.
            ocrResponse?.let { data ->
                it.OCRData = OCRDataUpdated(
                    binding.nameEt.text.toString().trim(),
                    binding.ktpEt.text.toString().trim(),
                    ocrDateOfBirth,
                    data.city,
                    data.rtRw,
                    data.kelDesa,
                    data.province,
                    data.kecamatan,
                    data.occupation,
                    data.religion,
                    data.bloodType,
                    data.gender,
                    data.maritalStatus,
                    data.expiredDate,
                    data.state,
                    data.issueDate,
                    data.userId,
                    data.facialDetection,
                    data.idCardDetection,
                    data.statusCode,
                    placeOfBirth,
                    residentialAddress,
                    data.statusMessage
                )
            }
        }.let {
            resetActivityState()
            kycViewModel.uploadKyc(it, false)
        }
    }

    fun trackFieldClick(fieldName: String) {
        // Sends the same field name both as a map parameter and as a Bundle.
        if (isAdded && fieldName.isNotEmpty()) {
            eventTracker.trackEventWithParamsAndBundle(
                "kyc1_field_click",
                hashMapOf<String, Any>("kyc1_field_click" to fieldName),
                Bundle().apply { putString("kyc1_field_click", fieldName) }
            )
        }
    }

    /**
     * Branches on the stored KYC status. REJECTED enters error mode and prefills from the stored
     * document; an empty status prefills from OCR. Any other non-empty status attaches no watchers
     * and fills nothing.
     */
    override fun onUserLoaded(user: User) {
        if (isAdded) {
            dismissActivityDialog()
            this.user = user
            if (!isAdded) return
            this.user = user
            if (shouldUploadOcrData) {
                // The OCR upload response is taken only when OCR data is being uploaded.
                ocrResponse = ImageCheckingFragment.uploadResponse
            }
            val kycStatus = user.bappebtiKycStatus

            if (!kycStatus.isNullOrEmpty()) {
                if (kycStatus.equals("REJECTED", ignoreCase = true)) {
                    isErrorMode = true
                    initTextWatchers()
                    if (isAdded) {
                        val kycDoc = this.user?.kycDocument

                        // Passport documents are not prefilled, so the fields stay empty.
                        if (kycDoc != null && kycDoc.identityCardType != "PASSPORT") {
                            binding.nameEt.setText(kycDoc.nameOnIdentityCard)
                            binding.ktpEt.setText(kycDoc.identityCardNumber)

                            context?.let { ctx ->
                                if (isErrorMode) {
                                    binding.idPhotoIv.setImageBitmap(imageCallback?.getBitmap(true))
                                } else {
                                    kycDoc.idCardPicture?.let { path ->
                                        ImageHelper.loadImageWithStatus(ctx, path, binding.idPhotoIv)
                                    }
                                }
                            }

                            setDateOfBirth(this.user?.dateOfBirth)
                        }
                    }

                    // Empty when no OCR data exists.
                    ocrDateOfBirth = ImageCheckingFragment.ocrData?.dateOfBirth.orEmpty()

                    // A non-empty place of birth from OCR hides the input. refreshButtonState then
                    // uses the OCR value.
                    if (!ImageCheckingFragment.birthPlace.isNullOrEmpty()) {
                        binding.placeOfBirthLayout.hideView()
                    } else {
                        binding.placeOfBirthLayout.showView()
                    }

                    if (!ImageCheckingFragment.address.isNullOrEmpty()) {
                        binding.residentialAddressLayout.hideView()
                    } else {
                        binding.residentialAddressLayout.showView()
                    }


                    if ("KTP".equals("KTP", ignoreCase = true)) {
                        // Each rejection reason whose position is "name", "dob" or "nik" marks the
                        // matching field, using its value as the message; other positions are
                        // ignored. The errors are set after the prefill, so the watchers' clearing
                        // does not remove them straight away.
                        if (user.kycDocument?.rejectionReason != null
                            && (user.kycDocument?.rejectionReasonJson?.size
                                ?: 0) > 0 && user.kycDocument?.rejectionReasonJson != null
                        ) {
                            user.kycDocument?.rejectionReasonJson?.forEach {
                                if (it.position.equals("name", ignoreCase = true)) {
                                    showFieldError(binding.nameOnKtpLayout)
                                    binding.nameOnKtpLayout.error = it.value
                                }
                                if (it.position.equals("dob", ignoreCase = true)) {
                                    showFieldError(binding.dobLayout)
                                    binding.dobLayout.error = it.value
                                }
                                if (it.position.equals("nik", ignoreCase = true)) {
                                    showFieldError(binding.ktpLayout)
                                    binding.ktpLayout.error = it.value
                                }
                            }
                        }
                    }
                    binding.continueBtn.isClickable = true
                }
            } else {
                // No KYC status yet, so this is a first submission prefilled from OCR.
                initTextWatchers()
                binding.continueBtn.isClickable = true
                val ocrData = ImageCheckingFragment.ocrData

                ocrResponse = ImageCheckingFragment.uploadResponse
                ocrData?.let {
                    binding.nameEt.setText(it.nameOnIdentityCard)
                    binding.ktpEt.setText(it.identityCardNumber)
                    // Temporary; setDateOfBirth below overwrites dateOfBirth with the date part.
                    // For example, "1990-01-31T00:00:00" becomes "1990-01-31". If the OCR date is
                    // empty, it stays "".
                    dateOfBirth = it.dateOfBirth ?: ""
                    ocrDateOfBirth = it.dateOfBirth ?: ""
                    if (!ImageCheckingFragment.birthPlace.isNullOrEmpty()) {
                        binding.placeOfBirthLayout.hideView()
                    } else {
                        binding.placeOfBirthLayout.showView()
                    }
                    if (!ImageCheckingFragment.address.isNullOrEmpty()) {
                        binding.residentialAddressLayout.hideView()
                    } else {
                        binding.residentialAddressLayout.showView()
                    }
                    setDateOfBirth(dateOfBirth.split("T")[0])
                }


            }

        }

    }

    /**
     * Renamed on the JVM because this method would otherwise clash with the generated setter of
     * the dateOfBirth property.
     */
    @JvmName("setDateOfBirthText")
    private fun setDateOfBirth(text: String?) {
        // Null or empty input changes nothing. Otherwise it updates the activity's isAdult flag,
        // stores the raw text and shows the formatted date.
        text?.takeIf { it.isNotEmpty() }?.let {
            (activity as? KycLevelOneActivity)?.apply { isAdult = isAdult(it) }
            dateOfBirth = text
            binding.dobEt.setText(formatDateOfBirth(dateOfBirth))
        }
    }

    /* ---------- Navigator overrides ---------- */

    override fun onFundVerificationLoaded(response: FundVerificationResponse) {}

    override fun onUserUpdated(user: User?) {
        // Submission starts only while the fragment is still attached.
        if (isAdded) submitKyc()
    }

    /**
     * Handles a successful upload: it tracks the event, then, if still attached, chooses the next
     * screen.
     */
    override fun onMessage(res: String?) {
        if (!isAdded) return
        dismissActivityDialog()

        val eventName = "kyc_upload_success"
        val params = hashMapOf<String, Any>(
            "ktp_number" to binding.ktpEt.text.toString().trim(),
            "date_of_birth" to dateOfBirth.trim(),
            "user_type" to "indonesian"
        )

        val fbParams = Bundle()
        fbParams.putString("ktp_number", binding.ktpEt.text.toString().trim())
        fbParams.putString("date_of_birth", params["date_of_birth"].toString())
        fbParams.putString("user_type", "indonesian")

        // A non-empty referral code adds referral true and the code; otherwise only referral false
        // is sent.
        ReferralCodeProvider.getReferralCode()?.takeIf { it.isNotEmpty() }?.let {
            params["referral"] = true
            params["referral_code"] = it
            fbParams.putBoolean("referral", true)
            fbParams.putString("referral_code", it)
        } ?: run {
            params["referral"] = false
            fbParams.putBoolean("referral", false)
        }

        eventTracker.trackEventWithParamsAndBundle(eventName, params, fbParams)
        // Checked again after tracking, since the next steps use the activity and fragment state.
        if (!isAdded) return
        (activity as? KycLevelOneActivity)?.also { parentActivity ->
            parentActivity.isIndonesian = true

            parentActivity.navigateBackToStep(isErrorMode)

            // Sets the status to PENDING locally, so later checks treat level one as submitted.
            UserData.user?.bappebtiKycStatus = "PENDING"

            // Branches follow the declaration order of KycFlowType
            when (KycPersistence.flowType.ordinal) {
                // Flow ordinal 0 opens the personal data fragment unless verificationStatus is
                // set. Ordinals other than 0, 1, 3 and 4 open nothing.
                0 -> {
                    if (verificationStatus != null) {
                        val message = parentActivity.getString(R.string.your_identity_verification_is_in_process)
                        parentActivity.showKycSubmittedDialog(message, isErrorMode)
                    } else {
                        val fragment = if (activity is KycLevelOneActivity) {
                            KycBasicPersonalDataFragment.newInstance(step, parentActivity.totalSteps, isErrorMode, true)
                        } else null

                        parentActivity.commitFragment(fragment as KycBasicPersonalDataFragment)
                    }
                }

                1 -> {
                    // The first matching condition wins; if none match, no screen is opened.
                    when {
                        parentActivity.isBappebtiKycPending(parentActivity.user, isErrorMode) -> {
                            parentActivity.showGoldCryptoTncScreen(step + 1, parentActivity.totalSteps)
                        }

                        UserData.userKyc2?.personalDataStatus == null
                                || UserData.userKyc2?.personalDataStatus == "REJECTED"
                                || UserData.userKyc2?.personalDataStatus == "PARTIAL_UPLOAD" -> {
                            parentActivity.showPersonalDataScreen(step + 1, parentActivity.totalSteps, true, isErrorMode)
                        }

                        // A null user or score fails this check but passes the != 0 check below,
                        // so it can lead to the bank screen.
                        parentActivity.user?.investorScore == 0 -> {
                            parentActivity.showBrateRoScreen(step + 1, parentActivity.totalSteps, true)
                        }

                        parentActivity.user?.investorScore != 0 && !parentActivity.hasVerifiedBank -> {
                            parentActivity.showBankScreen(parentActivity.hasDefaultBank, true, step + 1, parentActivity.totalSteps, true)
                        }
                    }
                }

                3, 4 -> {
                    when {
                        parentActivity.isBappebtiKycPending(parentActivity.user, isErrorMode) -> {
                            parentActivity.showGoldCryptoTncScreen(step + 1, parentActivity.totalSteps)
                        }

                        UserData.userKyc2?.personalDataStatus == null
                                || UserData.userKyc2?.personalDataStatus == "REJECTED"
                                || UserData.userKyc2?.personalDataStatus == "PARTIAL_UPLOAD" -> {
                            // Unlike the ordinal 1 branch, error mode is always passed as false
                            // here.
                            parentActivity.showPersonalDataScreen(step + 1, parentActivity.totalSteps, true, false)
                        }

                        // A rejected bank account reopens AddBankFragment in Edit mode, with the
                        // rejected account's details copied into its arguments.
                        KycPersistence.flowType == KycFlowType.MUTUAL_FUND_AND_GSS
                                && UserData.userBank?.status == "REJECTED" -> {
                            val currentUser = UserData.user
                            val nextStep = step + 1
                            val total = parentActivity.totalSteps
                            UserData.userBank?.let { bank ->
                                val fragment = AddBankFragment().apply {
                                    arguments = Bundle().apply {
                                        putInt("step", nextStep)
                                        putInt("totalSteps", total)
                                        putBoolean("isErrorMode", true)
                                        putBoolean("isIndonesian", true)
                                        putString("mode", "Edit")
                                        putString("ojkStatus", currentUser?.ojkKycStatus.orEmpty())
                                        putString("userName", currentUser?.name.orEmpty())
                                        putLong("bankId", bank.bankId)
                                        putLong("userBankId", bank.id)
                                        putString("accountName", bank.accountName)
                                        putString("accountNumber", bank.accountNumber)
                                        putString("status", bank.status)
                                        putBoolean("isDefaultBank", bank.defaultUserBank)
                                        putString("rejectionReason", bank.rejectionReason)
                                        putString("kseiStatus", bank.kseiStatus)
                                        putString("ACCOUNT_NAME", currentUser?.kycDocument?.nameOnIdentityCard)
                                        putBoolean("isPendingOrVerifiedBankPresent", UserData.isLevelOneDone)
                                    }
                                }

                                parentActivity.commitFragment(fragment, true)
                            }
                        }

                        // Without level one done, the bank screen opens in a fresh state instead.
                        KycPersistence.flowType == KycFlowType.MUTUAL_FUND_AND_GSS
                                && !UserData.isLevelOneDone -> {
                            parentActivity.showBankScreen(false, false, step + 1, parentActivity.totalSteps, true)
                        }

                         // A null occupation record also counts as missing, so the occupation
                         // screen opens.
                         UserData.occupationData?.status != "UPLOADED"
                                && UserData.occupationData?.status != "VERIFIED" -> {
                            parentActivity.showOccupationScreen(step + 1, parentActivity.totalSteps)
                        }

                         UserData.wealthAndTrustedContactData?.status != "UPLOADED"
                                && UserData.wealthAndTrustedContactData?.status != "VERIFIED" -> {
                            // Error mode is passed on only when the activity is not in a partial
                            // upload.
                            val errorMode = isErrorMode && !parentActivity.isPartialUpload
                            parentActivity.showWealthScreen(step + 1, parentActivity.totalSteps, true, errorMode)
                        }

                        UserData.user?.disclosureTnc.isNullOrEmpty() -> {
                            parentActivity.showDisclosureScreen(step + 1, parentActivity.totalSteps)
                        }
                    }
                }
            }
        }
    }

    override fun onCountryCodesLoaded(codes: List<CountryCodeData>) {}

    /**
     * Signs out of both Google Sign-In and the Facebook LoginManager, then restarts at
     * LoginActivity; the clear-task and new-task flags empty the back stack.
     */
    override fun onLogout(response: UserLogoutResponse?) {
        val activity: Activity? = activity
        if (activity != null && isAdded) {
            dismissActivityDialog()
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
            mGoogleSignInClient.signOut()
            LoginManager.getInstance().logOut()
            eventTracker.trackEvent("sign_out_success")
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            activity.finish()
        }
    }

    override fun onError(error: ErrorModel) {
        if (!isAdded) return
        dismissActivityDialog()
        // Error code "011" shows the already-registered dialog and skips the failure tracking and
        // toast.
        if (error.errorCode == "011") {
            (activity as? KycLevelOneActivity)?.showDocumentAlreadyRegisteredDialog(error.message, "KTP")
            return
        }
        val params = hashMapOf<String, Any>(
            "Error" to ("${error.errorCode} ${error.message}"),
            "user_type" to "indonesian"
        )

        eventTracker.trackEventWithParams("kyc_upload_failed", params)
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Dismisses the progress dialog and shows a fixed message, whatever the error contents.
     */
    override fun onKycError(error: ErrorModel?) {
        if (!isAdded) return

        dismissActivityDialog()
        Toast.makeText(context, "KYC upload Failed. Api Error.", Toast.LENGTH_LONG).show()
    }

    override fun onOccupationLoaded(occupationData: OccupationData?) {

    }

    override fun onWealthAndTrustedContactLoaded(wealthData: WealthAndTrustedContactData?) {

    }

    /**
     * Turns on the layout's error state with a red icon, text and stroke colour; it does nothing
     * if the fragment is detached or the layout is null.
     */
    fun showFieldError(inputError: TextInputLayout?) {
        if (!isAdded || inputError == null) return

        inputError.isErrorEnabled = true
        inputError.errorIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_error_red, null)
        inputError.setErrorIconTintList(ColorStateList.valueOf(resources.getColor(R.color.redFF4)))
        inputError.setErrorTextColor(ColorStateList.valueOf(resources.getColor(R.color.redFF4)))
        inputError.setBoxStrokeErrorColor(ColorStateList.valueOf(resources.getColor(R.color.redFF4)))
    }
}
