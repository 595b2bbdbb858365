/*
 * Drives the passport-based identity form for a non-Indonesian user inside KycLevelOneActivity. It
 * prefills the inputs from a stored user, watches each input to switch Submit between its active
 * and dimmed look, and sends the collected values through the activity-scoped
 * KycLevelOneViewModel. The lifecycle sets the order: onCreateView inflates binding, then
 * onViewCreated reads the arguments, takes user from the activity and wires watchers, the date
 * sheet and the click listeners. After that, onActivityCreated picks the view model and, depending
 * on the user's existing status, prefills the fields and marks rejected ones, and onResume chooses
 * between the main form and the manual-address panel using KycPersistence. This class reads
 * pendingCountryField, countryDialog and countryListAdapter but never assigns them.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.kyc.click.KycForeignerClickListener
import app.kyc.dialogs.KycDateChangedListener
import app.kyc.dialogs.KycMultiClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentKycForeignerBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneViewModel
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.argumentsOrEmpty
import com.pellator.Pluang.utils.formatDateOfBirth
import com.pellator.Pluang.utils.isAdult
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.PostKyc1Request
import com.pellator.domain.model.userProfile.User
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/**
 * Implements CountryListAdapter.OnItemClick, so the country list reports the chosen country back
 * through onCountryClick.
 */
class KycForeignerFragment : BaseAndroidFragment(), CountryListAdapter.OnItemClick {

    /**
     * Set from the stored date of birth in populateFieldsFromUser, using isAdult on that value, and
     * from the date sheet's Proceed (KycMultiClickListener type 0).
     */
    var isDobValid = false
    /**
     * Taken from the hosting activity's ViewModelProvider in onActivityCreated, so it is shared
     * with the activity. submitForm reads it, and a lateinit property throws if read before that
     * assignment.
     */
    lateinit var viewModel: KycLevelOneViewModel
    /**
     * Read from the "step" argument in onViewCreated, with 0 as the default. It is shown together
     * with totalSteps in the header text and the progress bar.
     */
    var step = 0
    private var totalSteps = 0
    /**
     * Comes from the "isErrorMode" argument. When true, updateSubmitState keeps Submit active for
     * a user who already has a status, and submitForm falls back to the stored pictures when no
     * new path was captured.
     */
    var isErrorMode = false
    /**
     * Holds the raw stored date that goes into the request. formattedDateOfBirth holds the display
     * form, and the dob watcher compares the field's text against it.
     */
    var dateOfBirth = ""
    var formattedDateOfBirth = ""
    /**
     * Compared without regard to case with the stored identityCardType in onActivityCreated.
     * Rejection reasons are only shown when the stored document is of this type.
     */
    val documentType = "PASSPORT"
    /**
     * Each field watcher overwrites this with its own comparison, so it reflects only the latest
     * field changed. For example, editing the name and then typing the stored passport number back
     * sets it to false.
     */
    private var isFieldEdited = false

    // Address and Country related variables
    var residentialCountry = ""
    var residentialAddress = ""
    var lastValue: String? = null
    /**
     * Attached to addressDetailsEt in onResume and tied to the fragment lifecycle passed in. The
     * callback ignores null; otherwise it stores the value as residentialAddress and re-evaluates
     * Proceed.
     */
    private val addressTextChangeListenerOnResidential = DebounceEditTextListener(lifecycle) { value ->
        if (value != null) {
            residentialAddress = value
            updateProceedButton()
        }
    }

    companion object

    /**
     * Needs a live view, because binding is null after onDestroyView. For a user with no
     * bappebtiKycStatus, Submit turns active only when every trimmed input and residentialCountry
     * are non-empty. With a status, error mode forces Submit active, and otherwise it follows
     * isFieldEdited.
     */
    fun updateSubmitState() {
        binding!!.run {
            // Returns without touching the button while user is null, for example when the host is
            // not a KycLevelOneActivity.
            val user = this@KycForeignerFragment.user ?: return
            val existingStatus = user.bappebtiKycStatus
            if (existingStatus.isNullOrEmpty()) {
                val name = nameEt.text?.trim()
                val passport = passportNumberEt.text?.trim()
                val nationality = countryNatEt.text?.trim()
                val birthPlace = birthPlaceEt.text?.trim()
                val dob = dobEt.text?.trim()
                val resCountry = residentialCountry
                val resPostalCode = postalCodeEt.text?.trim()
                val resAddress = residentialAddEt.text?.trim()
                // The country check reads the residentialCountry field, not resCountryEt's text. A
                // name of only spaces trims to empty and keeps Submit inactive.
                if (!name.isNullOrEmpty() && !passport.isNullOrEmpty() && !nationality.isNullOrEmpty() && !birthPlace.isNullOrEmpty() && !dob.isNullOrEmpty() && resCountry.isNotEmpty() && !resPostalCode.isNullOrEmpty() && !resAddress.isNullOrEmpty()) {
                    submitBtn.isActivated = true
                    submitBtn.setTextColor(submitBtn.resources.getColor(R.color.white))
                } else {
                    submitBtn.isActivated = false
                    submitBtn.setTextColor(submitBtn.resources.getColor(R.color.secondaryTextColor))
                }
            } else {
                when {
                    isErrorMode -> {
                        submitBtn.isActivated = true
                        submitBtn.setTextColor(submitBtn.resources.getColor(R.color.white))
                    }

                    !isFieldEdited -> {
                        viewModel
                        viewModel
                        submitBtn.isActivated = false
                        submitBtn.setTextColor(submitBtn.resources.getColor(R.color.secondaryTextColor))
                    }

                    // Enable submit button when a field has been edited
                    else -> {
                        submitBtn.isActivated = true
                        submitBtn.setTextColor(submitBtn.resources.getColor(R.color.white))
                    }
                }
            }
        }
    }

    /**
     * Proceed in the manual-address layout turns active only when both residentialAddress and
     * residentialCountry are non-empty. Because it uses binding?., it does nothing once the view
     * is gone.
     */
    private fun updateProceedButton() {
        binding?.run {
            val proceedBtn = manualAddressLayout.findViewById<AppCompatButton>(R.id.proceed_btn)
            if (residentialAddress.isNotEmpty() && residentialCountry.isNotEmpty()) {
                proceedBtn.isActivated = true
                proceedBtn.setTextColor(resources.getColor(R.color.white))
            } else {
                proceedBtn.isActivated = false
                proceedBtn.setTextColor(resources.getColor(R.color.secondaryTextColor))
            }
        }
    }

    /**
     * Enables every input and shows Submit, for users who already have a KYC status. It does
     * nothing while the fragment is not added.
     */
    private fun enableAllFields() {
        if (!isAdded) return
        binding!!.apply {
            nameEt.isEnabled = true
            passportNumberEt.isEnabled = true
            countryNatEt.isEnabled = true
            birthPlaceEt.isEnabled = true
            dobEt.isEnabled = true
            resCountryEt.isEnabled = true
            postalCodeEt.isEnabled = true
            residentialAddEt.isEnabled = true
            submitBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after onViewCreated, so user has already been taken from the activity. With no status,
     * it only adds watchers and makes Submit clickable. With REJECTED, it prefills, enables and
     * watches the fields, and for a passport document it shows the stored rejection messages. With
     * any other status, it enables and prefills the fields without adding watchers here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the fragment has no activity, viewModel is left unassigned.
        activity?.let {
            viewModel = ViewModelProvider(it).get(KycLevelOneViewModel::class.java)
        }
        // Falls back to an empty string when there is no document or type, so the passport
        // comparison below is simply false.
        val localPassportId = user?.kycDocument?.identityCardType ?: ""
        user?.apply {
            // Because apply is inline, this return leaves onActivityCreated itself, not just the
            // lambda.
            if (!isAdded) return
            val user = this
            binding!!.run {
                val existingStatus = user.bappebtiKycStatus
                if (!existingStatus.isNullOrEmpty()){
                    if (existingStatus.equals("REJECTED", true)){
                        populateFieldsFromUser()
                        enableAllFields()
                        addFieldWatchers()
                        if (localPassportId.equals(documentType, true)) {
                            // Needs both a rejectionReason and a non-empty rejectionReasonJson.
                            // Each entry is matched by position without regard to case, and "nik"
                            // marks the passport number field.
                            if (user.kycDocument?.rejectionReason != null && !user.kycDocument?.rejectionReasonJson.isNullOrEmpty()) {
                                user.kycDocument?.rejectionReasonJson?.apply {
                                    forEach {
                                        with(this@run) {
                                            if (it.position.equals("name", true)) {
                                                // The field's watcher turns this error off again on
                                                // the next change to its text, so a rejection mark
                                                // lasts only until the user edits that field.
                                                nameParent.showFieldError()
                                                nameParent.error = it.value
                                            }
                                            if (it.position.equals("dob", true)) {
                                                dobParent.showFieldError()
                                                dobParent.error = it.value
                                            }
                                            if (it.position.equals("nik", true)) {
                                                passportNumberParent.showFieldError()
                                                passportNumberParent.error = it.value
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        submitBtn.isClickable = true
                    }else {
                        // For statuses other than REJECTED, fields are enabled and prefilled, but
                        // this branch adds no watchers and does not change Submit's clickable
                        // flag.
                        enableAllFields()
                        populateFieldsFromUser()
                    }
                }else{
                    addFieldWatchers()
                    submitBtn.isClickable = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onCreateView runs again whenever the view is recreated, so each recreation logs the open
        // event again.
        eventTracker.trackEvent("kyc1_screen_open")
        binding = FragmentKycForeignerBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Most methods dereference it with !!
     * and must not run outside that window.
     */
    var binding: FragmentKycForeignerBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep holding the destroyed view hierarchy.
        binding = null
    }

    /**
     * Chooses the visible panel from the KycPersistence flags. If isSubmitted is set, or the flow
     * completed without a token, it opens the manual-address panel and attaches the address
     * listener. Otherwise it treats any non-empty token as the full residential address and shows
     * the main form again. Both branches end by calling KycPersistence.reset().
     */
    override fun onResume() {
        super.onResume()
        binding!!.apply {
            val tvToolbar = manualAddressLayout.findViewById<AppCompatTextView>(R.id.header_tv)
            val ivBack = manualAddressLayout.findViewById<AppCompatImageView>(R.id.iv_back)

            ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            tvToolbar.text = getString(R.string.residential_address)
            if (KycPersistence.isSubmitted || (KycPersistence.isCompleted && KycPersistence.kycToken.isNullOrEmpty())) {
                KycPersistence.isSubmitted = false
                mainLayout.visibility = View.GONE
                manualAddressLayout.visibility = View.VISIBLE
                addressDetailsEt.addTextChangedListener(addressTextChangeListenerOnResidential)
                KycPersistence.reset()
            } else {
                if (!KycPersistence.kycToken.isNullOrEmpty()) {
                    KycPersistence.isCompleted = false
                    residentialAddress = KycPersistence.kycToken ?: ""
                    // The last comma-separated segment becomes the country. "Jl. Sudirman 1,
                    // Jakarta, Indonesia" gives "Indonesia", with surrounding spaces trimmed.
                    // With no comma, residentialCountry keeps its previous
                    // value.
                    val addressParts = residentialAddress.split(",")
                    if (addressParts.size > 1) {
                        residentialCountry = addressParts[addressParts.size - 1].trim()
                    }
                    // setText fires the residential address watcher, which recomputes
                    // isFieldEdited and refreshes Submit.
                    residentialAddEt.setText(residentialAddress)
                }
                // Clearing the token means a later resume skips the address copy above unless
                // something sets the token again.
                KycPersistence.kycToken = null
                mainLayout.visibility = View.VISIBLE
                manualAddressLayout.visibility = View.GONE
                KycPersistence.reset()
            }
        }
    }

    /**
     * Reads the step arguments, takes user from the host activity and attaches watchers and
     * analytics focus listeners. It then sets the heading and progress, builds the date-of-birth
     * sheet if the activity lacks one, and wires the click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) return
        arguments?.let { bundle ->
            bundle.getInt("imageType")
            step = bundle.getInt("step", 0)
            totalSteps = bundle.getInt("totalSteps", 0)
            bundle.getBoolean("isIndonesian")
            isErrorMode = bundle.getBoolean("isErrorMode")
        }

        val kycActivity = getKycActivity()
        // Stays null when the host is not a KycLevelOneActivity; the watchers then treat any
        // non-blank input as an edit.
        user = kycActivity?.user

        // Attached before the prefill in onActivityCreated, so the prefill's setText calls pass
        // through these watchers and compare each value with the stored one.
        addFieldWatchers()
        // These focus listeners only log analytics through trackFieldClick when a field gains
        // focus.
        val nameFocus = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) trackFieldClick("name")
        }
        binding!!.nameEt.onFocusChangeListener = nameFocus
        val passportNumberFocus = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) trackFieldClick("passport_number")
        }
        binding!!.passportNumberEt.onFocusChangeListener = passportNumberFocus
        val brithPlaceFocus = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) trackFieldClick("birth_place")
        }
        binding!!.birthPlaceEt.onFocusChangeListener = brithPlaceFocus
        val addressFocus = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) trackFieldClick("residential_address")
        }
        binding!!.residentialAddEt.onFocusChangeListener = addressFocus
        val postalCodeFocus = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) trackFieldClick("postal_code")
        }
        binding!!.postalCodeEt.onFocusChangeListener = postalCodeFocus


        // Picks the dark or light variant of the HTML heading according to the current theme.
        if (isDarkMode()){
            binding!!.headingTv.setHtmlText(getString(R.string.input_data_based_on_passport_dark))
        }
        else{
            binding!!.headingTv.setHtmlText(getString(R.string.input_data_based_on_passport))
        }
        binding!!.headingTv.removeLinksUnderline()

        // The template receives step and then totalSteps, for example 2 and 4.
        binding!!.headerTv.text = String.format(
            getString(R.string.step_progress_text),
            step,
            totalSteps
        )
        // Skipped when totalSteps is 0, where float division would give an infinite or NaN ratio.
        // For example, step 2 of 4 gives 2f / 4f * 100 = 50, and step 1 of 3 gives 33.33, which
        // toInt truncates to 33.
        if (totalSteps > 0) {
            val progress = (step.toFloat() / totalSteps.toFloat() * 100).toInt()
            binding!!.headerLayout.progressBar.setProgress(progress)
        }

        val dobActivity = getKycActivity()
        // The sheet belongs to the activity and is built only when absent, so a recreated fragment
        // reuses the existing sheet and its listeners.
        if (dobActivity != null && dobActivity.dobDialog == null) {
            // The same calendar instance is passed to both KycDateChangedListener and
            // KycMultiClickListener.
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            dobActivity.dobDialog = BaseBottomSheetDialog(dobActivity, R.layout.bottom_dialog_dob, true).apply {
                val dialogBinding = this
                val datePicker = dialogBinding.findViewById<DatePicker>(R.id.date_picker)
                val cross = dialogBinding.findViewById<AppCompatImageView>(R.id.cross_iv)
                val proceedBtn = dialogBinding.findViewById<AppCompatButton>(R.id.proceed_btn)
                // Back presses and outside touches cannot dismiss the sheet; the cross dismisses
                // it explicitly.
                setCancelable(false)
                datePicker?.init(year, month, day, KycDateChangedListener(calendar, dobActivity, 0))
                proceedBtn?.setOnClickListener(KycMultiClickListener(calendar, dobActivity, this, 0))
                cross?.setOnClickListener {
                    this.dismiss()
                }
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, which is one day, fits in an Int before
                // conversion. The latest selectable date is therefore one day before now.
                datePicker?.maxDate =
                    calendar.getTimeInMillis() - ((1000 * 60 * 60 * 24).toLong())
                // DatePicker months are zero-based, so this shows February 1, 1999, replacing the
                // date passed to init above.
                datePicker?.updateDate(1999, 1, 1)
            }
        }

        if (isAdded) {
            binding!!.run {
                // The country pickers fetch the countries (KycLevelOneActivity.onCountryCodesLoaded
                // shows the list); Submit checks the form; Proceed takes the manual address back to
                // the form; the residential address opens the address search.
                resCountryEt.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 3))
                countryNatEt.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 2))
                proceedBtn.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 5))
                submitBtn.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 4))
                ivBack.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 0))
                headerLayout.backIv.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 7))
                dobEt.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 1))
                residentialAddEt.setOnClickListener(KycForeignerClickListener(this@KycForeignerFragment, 6))
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type; the as? cast
     * gives null instead of throwing.
     */
    fun getKycActivity(): KycLevelOneActivity? {
        return activity as? KycLevelOneActivity
    }

    /**
     * Assigned from the host activity in onViewCreated. Whether it is null decides how the field
     * watchers judge an edit.
     */
    var user: User? = null

    /**
     * Attaches one watcher to each input; each call adds a new set. Each watcher hides its field's
     * error, recomputes isFieldEdited and refreshes Submit. With a user, a change counts as an
     * edit only when the stored value and the trimmed input are both non-empty and differ ignoring
     * case. For example, stored "A123" against "a123 " is not an edit, "A124" is, and an emptied
     * field is not. Without a user, any non-blank input counts.
     */
    private fun addFieldWatchers() {
        if (!isAdded) return
        binding!!.apply {
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Hides the error on any change, including a rejection message set in
                    // onActivityCreated.
                    if (nameParent.isErrorEnabled) {
                        nameParent.isErrorEnabled = false
                    }
                    if (user != null) {
                       val originalValue = user?.name
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {


                }
            })

            passportNumberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (passportNumberParent.isErrorEnabled) {
                        passportNumberParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.identityCardNumber
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {


                }
            })

            countryNatEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (countryNatParent.isErrorEnabled) {
                        countryNatParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.nationality
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {


                }
            })

            dobEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (dobParent.isErrorEnabled) {
                        dobParent.isErrorEnabled = false

                    }
                    if (user != null) {
                        // Compares against the display form, because dobEt shows
                        // formattedDateOfBirth rather than the raw stored date.
                        val originalValue = formattedDateOfBirth
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            birthPlaceEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (birthPalaceParent.isErrorEnabled) {
                        birthPalaceParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.placeOfBirth
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            residentialAddEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (residentialAddParent.isErrorEnabled) {
                        residentialAddParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.residentialAddress
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // The text of resCountryEt is not copied into residentialCountry here. Only
            // onCountryClick, the address parsing in onResume and populateFieldsFromUser set that
            // field.
            resCountryEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (resCountryParent.isErrorEnabled) {
                        resCountryParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.residentialCountry
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            postalCodeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (postalCodeParent.isErrorEnabled) {
                        postalCodeParent.isErrorEnabled = false
                    }
                    if (user != null) {
                        val originalValue = user?.kycDocument?.residentialPostalCode
                        val inputText = s.toString().trim()
                        isFieldEdited = !originalValue.isNullOrEmpty() &&
                                inputText.isNotEmpty() &&
                                !originalValue.equals(inputText, ignoreCase = true)
                    }else{
                        isFieldEdited = s.toString().trim().isNotEmpty()
                    }
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * The date of birth and residential country come from fields, not from the inputs. The request
     * therefore carries the date (yyyy-MM-dd) picked on the date sheet or stored, and the country
     * given with the manual address, or the one parsed from the address.
     */
    fun submitForm() {
        val postKycRequest = PostKyc1Request()
        binding!!.run {
            postKycRequest.nationality = countryNatEt.text.toString().trim()
            postKycRequest.nameOnIdentityCard = nameEt.text.toString().trim()
            postKycRequest.identityCardNumber = passportNumberEt.text.toString().trim()
            postKycRequest.dateOfBirth = dateOfBirth
            postKycRequest.placeOfBirth = birthPlaceEt.text.toString().trim()
            postKycRequest.residentialCountry = residentialCountry
            postKycRequest.residentialPostalCode = postalCodeEt.text.toString().trim()
            postKycRequest.residentialAddress = residentialAddEt.text.toString().trim()
            // Bundle.getString gives null when the argument is absent, so the request then carries
            // no liveliness value.
            postKycRequest.livelinessCheck = argumentsOrEmpty().getString("livelinessCheck")
            // In error mode, a newly captured path wins and an empty one falls back to the stored
            // document's picture. For example, a new ID photo with no new selfie sends the new ID
            // path and the stored selfie.
            if (isErrorMode) {
                postKycRequest.idCardPicture = if (KycLevelOneActivity.idCardPath.isNotEmpty()) {
                    KycLevelOneActivity.idCardPath
                } else {
                    user?.kycDocument?.idCardPicture
                }
                postKycRequest.selfPortraitPicture = if (KycLevelOneActivity.selfieImagePath.isNotEmpty()) {
                    KycLevelOneActivity.selfieImagePath
                } else {
                    user?.kycDocument?.selfPortraitPicture
                }
            } else {
                // Outside error mode, the activity's paths are sent as they are, even when empty.
                postKycRequest.idCardPicture = KycLevelOneActivity.idCardPath
                postKycRequest.selfPortraitPicture = KycLevelOneActivity.selfieImagePath
            }
            showLoader()
            // Sets selectedCountryCode to the fixed source value "Foreigner" before uploading.
            viewModel.selectedCountryCode=source
            viewModel.uploadKyc(postKycRequest, true)
        }
    }

    /**
     * The hub's document upload (KycLevelOneActivity.onUserLoaded / onMessage): the form goes up as
     * one request, so the type sent is the type the upload reports and the success path runs.
     */
    var submittedDocumentType: String = ""
    /** Set when the basic personal data was already sent with the documents; none is, so it follows. */
    var submittedKycData: PostKyc1Request? = null
    /**
     * Both entry points send the whole form again, so each call starts a new upload.
     */
    fun startDocumentUpload() = submitForm()
    fun uploadNextDocument() = submitForm()

    var countryList = ArrayList<CountryCodeData>(1)
    lateinit var countryListAdapter: CountryListAdapter
    /**
     * Compared with the two select_* strings in onCountryClick and excludeIndonesia. With any
     * other value, a country click only dismisses the dialog.
     */
    var pendingCountryField: String = "" // To track which field triggered the bottom sheet

    /** Set true when the nationality picker asks for the countries, false for the residential one. */
    var isFirstLoad = false

    /** The nationality list leaves Indonesia out: a foreigner's nationality is another country. */
    val excludeIndonesia: Boolean
        get() = pendingCountryField == getString(R.string.select_country_nationality)

    /**
     * Shows the countries whose name (in any case) or dialing code contains the query; false when
     * none does.
     */
    fun filter(query: String, countries: List<CountryCodeData>): Boolean {
        // Unlike CountrySearchWatcher, it does not switch any views; the caller gets the Boolean
        // instead. The code match is case-sensitive, and an empty query keeps every country that
        // has a name or code.
        val filtered = ArrayList<CountryCodeData>()
        for (country in countries) {
            if (country.countryName?.lowercase()?.contains(query.lowercase()) == true || country.code?.contains(query) == true) {
                filtered.add(country)
            }
        }
        countryListAdapter.updateCountryList(filtered)
        return filtered.isNotEmpty()
    }

    /**
     * Clears focus only from the free-typed fields. Nationality, date of birth and residential
     * country are left alone; those open pickers through their click listeners.
     */
    fun clearFieldFocus() {
        binding!!.apply {
            nameParent.clearFocus()
            passportNumberParent.clearFocus()
            birthPalaceParent.clearFocus()
            residentialAddParent.clearFocus()
            postalCodeParent.clearFocus()
        }
    }

    fun trackFieldClick(fieldName: String) {
        // Skips when the fragment is detached or the name is empty. The field name goes into both
        // the params map and the Bundle under the same key.
        if (!isAdded || fieldName.isEmpty()) return
        val params = hashMapOf<String, Any>("kyc1_field_click" to fieldName)
        val bundle = Bundle().apply { putString("kyc1_field_click", fieldName) }
        eventTracker.trackEventWithParamsAndBundle("kyc1_field_click", params, bundle)
    }

    /**
     * Reads this fragment's resources, so it does nothing while the fragment is detached. It turns
     * error mode on and paints the icon, text and stroke red; the caller sets the message itself.
     */
    fun TextInputLayout.showFieldError() {
        if (!isAdded) return
        val fragmentResources = this@KycForeignerFragment.resources
        this.isErrorEnabled = true
        this.setErrorIconDrawable(fragmentResources.getDrawable(R.drawable.ic_error_red))
        this.setErrorIconTintList(ColorStateList.valueOf(fragmentResources.getColor(R.color.redFF4)))
        this.setErrorTextColor(ColorStateList.valueOf(fragmentResources.getColor(R.color.redFF4)))
        this.setBoxStrokeErrorColor(ColorStateList.valueOf(fragmentResources.getColor(R.color.redFF4)))
    }


    /**
     * Sent as viewModel.selectedCountryCode in submitForm.
     */
    val source : String = "Foreigner"
    /**
     * Routes the picked country according to pendingCountryField. Nationality fills countryNatEt;
     * residential fills resCountryEt and residentialCountry and re-evaluates Proceed. The dialog
     * is dismissed even when the fragment is detached.
     */
    override fun onCountryClick(countryData: CountryCodeData) {
        if (isAdded) {
            binding!!.run {
                // Set the country based on which field triggered the bottom sheet
                when (pendingCountryField) {
                    getString(R.string.select_country_nationality) -> {
                        countryNatEt.setText(countryData.countryName)
                        // Move focus to next field after selection
                        birthPlaceEt.requestFocus()
                    }
                    getString(R.string.select_residential_country) -> {
                        resCountryEt.setText(countryData.countryName)
                        // Read back from the field, so it matches the displayed name; a null
                        // countryName leaves the field, and so this value, empty.
                        residentialCountry = resCountryEt.text.toString()
                        updateProceedButton()
                        // Move focus to next field after selection
                        postalCodeEt.requestFocus()
                    }
                }
            }
            updateSubmitState()
        }
        countryDialog?.dismiss()
    }

    /**
     * Never assigned in this class; onCountryClick closes it only when something else has set it.
     */
    var countryDialog: BaseFullScreenDialog? = null

    /**
     * Needs user. It stops for a document whose identityCardType is exactly "KTP", compared with
     * case, while a null document or type carries on. It fills every input from kycDocument and
     * copies the stored country into residentialCountry. Date fields change only when a date of
     * birth exists.
     */
    private fun populateFieldsFromUser() {
        if (!isAdded) return
        val user = this.user ?: return
        val kycData = user.kycDocument
        if (kycData?.identityCardType.equals("KTP", false)) {

            return
        }
        binding!!.run {
            // Basic KYC information
            nameEt.setText(kycData?.nameOnIdentityCard)
            passportNumberEt.setText(kycData?.identityCardNumber)
            countryNatEt.setText(kycData?.nationality)
            // Residential address information

            resCountryEt.setText(kycData?.residentialCountry)
            residentialAddEt.setText(kycData?.residentialAddress)
            postalCodeEt.setText(kycData?.residentialPostalCode)
            birthPlaceEt.setText(kycData?.placeOfBirth)

            // Set residential country variable
            residentialCountry = kycData?.residentialCountry ?: ""

            val dobString = user.dateOfBirth
            if (!dobString.isNullOrEmpty()) {
                // isAdult and formatDateOfBirth both take the raw stored string. The raw form goes
                // into the request, and the formatted form is displayed.
                isDobValid = isAdult(dobString)
                dateOfBirth = dobString
                // Set before dobEt.setText, so the dob watcher compares equal values and leaves
                // isFieldEdited false after the prefill.
                formattedDateOfBirth = formatDateOfBirth(dobString)
                dobEt.setText(formattedDateOfBirth)
            }
        }
    }

}
