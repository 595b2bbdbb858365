/*
 * Collects occupation data for one step of the identity-verification flow and posts it.
 * onViewCreated reads the step arguments and wires view clicks to OccupationClickListener and
 * view-model LiveData to OccupationModuleObserver, each by a numeric index, then requests the
 * user's data with getUserKyc2. Choosing a position narrows the nature-of-business options, and
 * both choices are kept as English names. The company address comes from the address search
 * screen, the manual-address dialog or values restored from KycPersistence. updateSubmitButton
 * reflects isFormValid, and submitOccupationalData turns the collected fields into one
 * PostOccupationalModuleRequest, while helper listeners in this package read and write its
 * internal fields and binding.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentOccupationalDataBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SpinnerModel
import com.pellator.domain.model.userProfile.idss.NatureOfBusiness
import com.pellator.domain.model.userProfile.idss.PositionData
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleRequest
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.idss.listeners.AddressCountryClickListener
import common.Analytics
import app.idss.listeners.ManualAddressClickListener
import app.idss.listeners.OccupationClickListener
import java.io.File
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Receives picks from the country list through onCountryClick.
 */
class OccupationModuleFragment : BaseAndroidFragment(), CountryListAdapter.OnItemClick {

    /**
     * Read from the identityCardNumber argument in onViewCreated.
     */
    var identityCardNumber: String? = null
    private var isIndonesian: Boolean = false
    /**
     * Also always sent as companyCountry, whether or not the address is domestic.
     */
    private val defaultCountry = "Indonesia"
    var selectedCountry = defaultCountry
    /**
     * Sent to the server as nikAsNpwp in both request shapes.
     */
    var isCompanyAddressManual = false
    /**
     * Company fields are sent only in the domestic request; applyNpwpData and the restore branch
     * of openManualFillCompanyAddressDialog fill some of them.
     */
    var companyName: String? = null
    var companyStreet: String? = null
    var companyProvince: String? = null
    var companyPostalArea: String? = null
    var companyPostalCode: String? = null
    /**
     * Sent as companyLongitude and companyLatitude, with "0.0" used when null.
     */
    var longitude: String? = null
    var latitude: String? = null
    /**
     * Set by NpwpImageRequestListener to the view model's file once an NPWP image has loaded.
     */
    internal var npwpFile: File? = null
    /**
     * Raw entries of the last position matched by findNatureOfBusinessList; findEnNatureName
     * searches them to turn a displayed name back into the English one.
     */
    private val natureOfBusinessList = arrayListOf<NatureOfBusiness>()
    /**
     * Positions searched by findNatureOfBusinessList and findEnPositionName.
     */
    var positionList: MutableList<PositionData> = mutableListOf()
    /**
     * Indexed by the position argument of onPositionSelected.
     */
    var positionSpinnerItems = arrayListOf<SpinnerModel>()
    var filteredNatureOfBusinessList: ArrayList<SpinnerModel> = arrayListOf()
    /**
     * Both hold English names; blank means nothing is chosen, and isFormValid requires both to be
     * non-blank.
     */
    var selectedPosition: String = ""
    var selectedNatureOfBusiness: String = ""
    /**
     * Length and deleting flag are kept between NpwpTextWatcher calls so it can tell typing from
     * deleting.
     */
    internal var previousTextLength = 0
    internal var isDeleting = false
    var isDataLoaded = false
    /**
     * Read from the arguments; drives NpwpTextWatcher's status views and showErrorState, and the
     * flag passed on by goToNextStep.
     */
    internal var isErrorMode = false
    /**
     * step and totalSteps come from the arguments (defaults 8 and 10) and feed the header text and
     * progress bar.
     */
    var step: Int = 0
    /**
     * Assigned only when the manual-address dialog is built in openManualFillCompanyAddressDialog.
     */
    lateinit var progressBarLayout: FrameLayout
    var isCountryLoading = false

//    component
    var citySubDistrictDialog: CitySubDistrictDialog? = null
    var countryDialog: BaseFullScreenDialog? = null
    var totalSteps: Int = 0
    /**
     * Occupation options, each pairing localized display text with a fixed English value; filled
     * in onViewCreated.
     */
    val occupationSpinnerItems = arrayListOf<SpinnerModel>()

//    variables for manual fill address
    private lateinit var countryEtInInputAddressManually: TextInputEditText
    /**
     * These dialog views are lateinit and assigned only in the submitted branch of
     * openManualFillCompanyAddressDialog, so onCountryClick and the dialog listeners rely on that
     * dialog having been built first.
     */
    private lateinit var citySubdistrictEtInInputAddressManually: TextInputEditText
    private lateinit var companyNameEtInInputAddressManually: TextInputEditText
    private lateinit var addressDetailsEtInInputAddressManually: TextInputEditText
    private lateinit var dialogButtonInInputAddressManually: AppCompatButton
    private lateinit var countryParentInInputAddressManually: TextInputLayout

    private var _binding: FragmentOccupationalDataBinding? = null
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var viewModel: OccupationalModuleViewModel
    internal lateinit var countryListAdapter: CountryListAdapter
    var selectedSubdistrict: String = ""
    /**
     * Comma-separated address text restored from KycPersistence and parsed by applyNpwpData.
     */
    private var savedAddressData: String? = null

    /**
     * Injection must happen before viewModelFactory is read, since it is lateinit; the view model
     * is scoped to this fragment, so it survives configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as? MainApplication)?.component?.injectOccupationModuleFragment(this)
        val factory = viewModelFactory
        viewModel = ViewModelProvider(this, factory)[OccupationalModuleViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_occupational_data, container, false).also {
            _binding = FragmentOccupationalDataBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding with the view avoids holding destroyed views while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("occ_mod_opened")
        // Dark mode picks the dark variants of the three HTML headings.
        if (isDarkMode()) {
            binding.headingTv.text = Html.fromHtml(getString(R.string.please_provide_your_occupation_data_dark))
            binding.inputNpwpTv.text = Html.fromHtml(getString(R.string.or_input_your_npwp_number_dark))
            binding.uploadNpwpTv.text = Html.fromHtml(getString(R.string.or_upload_your_npwp_card_dark))
        } else {
            binding.headingTv.text = Html.fromHtml(getString(R.string.please_provide_your_occupation_data))
            binding.inputNpwpTv.text = Html.fromHtml(getString(R.string.or_input_your_npwp_number))
            binding.uploadNpwpTv.text = Html.fromHtml(getString(R.string.or_upload_your_npwp_card))
        }
        // Missing keys fall back to step 8, totalSteps 10 and false flags; with no arguments at
        // all, step and totalSteps stay 0.
        arguments?.let {
            step = it.getInt("step", 8)
            totalSteps = it.getInt("totalSteps", 10)
            isIndonesian = it.getBoolean("isIndonesian")
            isErrorMode = it.getBoolean("isErrorMode", false)
            identityCardNumber = it.getString("identityCardNumber")
        }
        val stepProgressText = getString(R.string.step_progress_text)
        binding.header.headerText.text = String.format(stepProgressText, step, totalSteps)
        // Guards the division; for example, step 8 of 10 gives (8 / 10) * 100 = 80, and with 0
        // total steps the bar is left as it is.
        if (totalSteps > 0) {
            val progress = ((step.toFloat() / totalSteps) * 100).toInt()
            binding.header.progressBar.progress = progress
        }
        // The index tells OccupationClickListener which view was tapped; index 8 is used later for
        // the manual dialog's country field.
        with(binding) {
            uploadTv.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 0))
            inputNpwpTv.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 1))
            uploadNpwpTv.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 2))
            companyNameEt.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 3))
            companyAddressEt.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 4))
            proceedBtn.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 5))
            header.backIv.setOnClickListener(OccupationClickListener(this@OccupationModuleFragment, 6))
        }
        occupationSpinnerItems.apply {
            add(SpinnerModel(getString(R.string.student), "Student/Graduate Student/Post Graduate"))
            add(SpinnerModel(getString(R.string.house_wife), "Housewife"))
            add(SpinnerModel(getString(R.string.employers), "Entrepreneur"))
            add(SpinnerModel(getString(R.string.servant), "Civil Servant"))
            add(SpinnerModel(getString(R.string.army_police), "Indonesian National Armed Force/Indonesian National Police"))
            add(SpinnerModel(getString(R.string.retirement), "Retirement"))
            add(SpinnerModel(getString(R.string.teacher_lecturer), "Lecturer/Teacher"))
            add(SpinnerModel(getString(R.string.private_employee), "Private Employee"))
            add(SpinnerModel(getString(R.string.others), "Others"))
        }

        // Without braces, the if covers the whole run block, so the observers, resetActivityState
        // and getUserKyc2 are all skipped when KycPersistence.isCompleted is true.
        if (!KycPersistence.isCompleted)
            viewModel.run {
                // The same observer class is attached to each LiveData, told apart only by the
                // index.
                errorData.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 0))
                occupationDataError.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 1))
                postOccupationalModuleResult.observe(
                    viewLifecycleOwner,
                    OccupationModuleObserver(this@OccupationModuleFragment, 2)
                )
                userKtpData.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 3))
                citySubDistrictDataList.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 4))
                countryCodeDataList.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 5))
                userKyc2.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 6))
                positionAndNatureOfBusiness.observe(viewLifecycleOwner, OccupationModuleObserver(this@OccupationModuleFragment, 7))
                // A mutable Ref lets OccupationDataChangeObserver keep its loaded flag across
                // callbacks.
                val isPageLoaded = Ref.BooleanRef()
                occupationData.observe(viewLifecycleOwner, OccupationDataChangeObserver(3, this@OccupationModuleFragment, isPageLoaded))
                this@OccupationModuleFragment.resetActivityState()
                getUserKyc2()
            }
    }

    /**
     * Finds the first position whose enPosition or idPosition equals the text exactly, replaces
     * natureOfBusinessList with its entries, and returns them as spinner items whose display text
     * and value are both the name in the current language. With no match, it returns an empty list
     * and natureOfBusinessList keeps its old contents.
     */
    fun findNatureOfBusinessList(selectedPosition: String): ArrayList<SpinnerModel> {
        var localList = arrayListOf<SpinnerModel>()
        var isFound = false
        val isEn = LanguageHelper.useEnglish
        for (position in positionList) {
            if (position.enPosition == selectedPosition || position.idPosition == selectedPosition) {
                natureOfBusinessList.clear()
                natureOfBusinessList.addAll(position.natureOfBusinessList)
                isFound = true
                for (natureOfBusiness in position.natureOfBusinessList) {
                    if (isEn) {
                        localList.add(SpinnerModel(natureOfBusiness.enName, natureOfBusiness.enName))
                    } else {
                        localList.add(SpinnerModel(natureOfBusiness.idName, natureOfBusiness.idName))
                    }
                }
            }
            // Only the first matching position is used.
            if (isFound) {
                break
            }
        }
        return localList
    }

    /**
     * Stores the English position name, rebuilds the nature-of-business choices for it and
     * re-checks the submit button.
     */
    fun onPositionSelected(position: Int) {
        with(binding){
            val localPosition = positionSpinnerItems[position]
            if (positionSpinnerItems.size > 0 && localPosition != null) {
                selectedPosition = findEnPositionName(localPosition.value ?: "")
                trackEvent("position", localPosition.value ?: "")
                filteredNatureOfBusinessList = findNatureOfBusinessList(localPosition.value ?: "")
                // viewModel.items must be refilled before any nature selection, since
                // onNatureOfBusinessSelected indexes it, including the automatic call below.
                viewModel.items.clear()
                viewModel.items.addAll(filteredNatureOfBusinessList)
                // A single option is filled in and locked, with the dropdown icon removed; zero or
                // several options take the else branch, which enables the field and sets a fresh
                // adapter, possibly an empty one.
                if (filteredNatureOfBusinessList.size == 1){
                    natureBusinessEt.setText(filteredNatureOfBusinessList[0].displayValue)
                    natureBusinessLayout.isEnabled = false
                    natureBusinessLayout.endIconDrawable = null
                    onNatureOfBusinessSelected(0)
                }else{
                    natureBusinessLayout.isEnabled = true // enable dropdown here
                    val adapter = NatureOfBusinessByPositionAdapter(context, filteredNatureOfBusinessList)
                    natureBusinessEt.setAdapter(adapter)
                    natureBusinessEt.setDropDownBackgroundResource(R.drawable.bottom_round_white_corner_16_solid_body)
                }
                updateSubmitButton()
            }
        }
    }

    /**
     * position indexes viewModel.items, which holds the same list given to the dropdown adapter,
     * and the chosen name is stored in English.
     */
    fun onNatureOfBusinessSelected(position: Int) {
        val localPosition = viewModel.items[position]
        selectedNatureOfBusiness = findEnNatureName(localPosition.value ?: "")
        trackEvent("nature_of_business", localPosition.value ?: "")
        updateSubmitButton()
    }

    /**
     * Compares trimmed, case-insensitive names in the current language and returns the English
     * name; with no break, the last match wins, and no match gives "". For example, in Indonesian
     * mode " ab " matches idName "AB" and returns that entry's enName.
     */
    fun findEnNatureName(selectedNatureOfBusiness: String): String {
        val isEn = LanguageHelper.useEnglish
        var enName = ""
        for (nob in natureOfBusinessList) {
            if (isEn) {
                if (selectedNatureOfBusiness.trim()
                        .equals(nob.enName.trim(), true)
                ) {
                    enName = nob.enName
                }
            } else {
                if (selectedNatureOfBusiness.trim()
                        .equals(nob.idName.trim(), true)
                ) {
                    enName = nob.enName
                }
            }
        }
        return enName
    }

    /**
     * Same lookup as findEnNatureName but over positionList; for example, in English mode "manager
     * " matches enPosition "Manager" and returns "Manager".
     */
    fun findEnPositionName(selectedPosition: String): String {
        val isEn = LanguageHelper.useEnglish
        var enName = ""
        for (position in positionList) {
            if (isEn) {
                if (selectedPosition.trim().equals(position.enPosition.trim(), true)) {
                    enName = position.enPosition
                }
            } else {
                if (selectedPosition.trim().equals(position.idPosition.trim(), true)) {
                    enName = position.enPosition
                }
            }
        }
        return enName
    }

    /**
     * Uses isActivated rather than isEnabled, so the button stays clickable and only its activated
     * look and text colour change.
     */
    internal fun updateSubmitButton() {
        if (isFormValid()) {
            binding.proceedBtn.isActivated = true
            binding.proceedBtn.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.proceedBtn.isActivated = false
            binding.proceedBtn.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }

    /**
     * Position and nature of business are always required, while company name and city are
     * required only when isDomestic; the NPWP number does not affect the result.
     */
    fun isFormValid(): Boolean {
        with(binding){
            val npwpLength = npwpNumberEt.text?.toString()?.length
            val isPositionValid = selectedPosition.isNotBlank()
            val isCompanyValid = if (isDomestic) {
                !companyName.isNullOrBlank() && !companyCity.isNullOrBlank()
            } else {
                true // For international, no company validation needed
            }
            val isNatureOfBusinessValid = selectedNatureOfBusiness.isNotBlank()
            return isPositionValid && isCompanyValid && isNatureOfBusinessValid
        }
    }


    /**
     * Setting isInitialLoad makes NpwpTextWatcher skip its error-mode views on its next call,
     * which then clears the flag; the search screen is pushed onto the back stack.
     */
    fun openAddressSearch(isSearchCompany: Boolean) {
        viewModel.isInitialLoad = true
        (activity as? KycLevelOneActivity)?.commitFragment(
            fragment = SearchAddressFragment.newInstance(OccupationModuleFragment::class.java.name, isSearchCompany),
            addToBackStack = true,
            true
        )
    }

    /**
     * Decides both the company check in isFormValid and which request shape submitOccupationalData
     * builds.
     */
    var isDomestic = true
    var companyCity: String? = null
    val districtList: ArrayList<SpinnerModel> = arrayListOf()
    val subDistrictList: ArrayList<SpinnerModel> = arrayListOf()

    var selectedCityName: String = ""

    /** The company country list leaves Indonesia out when it is asked for the address outside Indonesia (its header, selectedCityName). */
    val excludeIndonesia: Boolean
        get() = selectedCityName == getString(R.string.select_country_nationality)

    companion object{

        // True only when the receiver and both other fields have non-empty text and
        // isCountryCodeVisible is true.
        fun TextInputEditText?.isTextFieldsFilled(
            postalCode: TextInputEditText?,
            companyName: TextInputEditText?,
            isCountryCodeVisible: Boolean
        ): Boolean {
            val areFieldsFilled = (this?.text.toString().isNotEmpty() &&
                    postalCode?.text.toString().isNotEmpty() &&
                    companyName?.text.toString().isNotEmpty())

            return areFieldsFilled && isCountryCodeVisible
        }
        // A BitmapDrawable hands back its own bitmap, and a PictureDrawable is drawn onto a new
        // ARGB_8888 bitmap of its intrinsic size; any other drawable, or null, gives null.
        internal fun Drawable?.toBitmap(): Bitmap? {
            if (this is BitmapDrawable) {
                return this.bitmap
            } else if (this is PictureDrawable) {
                val emptyBitmap = Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(emptyBitmap)
                canvas.drawPicture(picture)
                return emptyBitmap
            }
            return null
        }
    }

    /**
     * The country rule passes when the layout is missing, not visible, or its field has text; for
     * example, with the country layout GONE the button activates as soon as the three text fields
     * are filled.
     */
    internal fun updateButtonState(
        button: AppCompatButton?,
        companyName: TextInputEditText?,
        addressDetails: TextInputEditText?,
        citySubdistrict: TextInputEditText?,
        countryEt: TextInputEditText?,
        countryParentLayout: TextInputLayout?
    ) {
        val isCountryCodeVisible = countryParentLayout == null ||
                countryParentLayout.visibility != View.VISIBLE ||
                countryEt?.text.toString().isNotEmpty()

        if (companyName.isTextFieldsFilled(
                addressDetails,
                citySubdistrict,
                isCountryCodeVisible
            )
        ) {
            button?.isActivated = true
            button?.setTextColor(resources.getColor(R.color.white))
        } else {
            button?.isActivated = false
            button?.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }
    /**
     * Logs only while attached and only for non-empty values, sending the same key and value both
     * as a map and as a Bundle.
     */
    fun trackEvent(methodKey: String, methodValue: String) {
        if (isAdded && methodValue.isNotEmpty()) {
            val map = hashMapOf<String, Any?>(methodKey to methodValue)
            val labelParam = bundleOf(methodKey to methodValue)
            Analytics.logEventWithParams(
                "occ_mod_click", map, labelParam
            )
        }
    }

    /**
     * Needs the manual-address dialog to have been built, since the country field and button it
     * updates are lateinit views set there; the country dialog is dismissed even when the fragment
     * is not attached.
     */
    override fun onCountryClick(countryData: CountryCodeData) {
        if (isAdded) {
            selectedCountry = countryData.countryName ?: ""
            countryEtInInputAddressManually.setText(countryData.countryName)
            updateButtonState(
                dialogButtonInInputAddressManually,
                addressDetailsEtInInputAddressManually,
                companyNameEtInInputAddressManually,
                citySubdistrictEtInInputAddressManually,
                countryEtInInputAddressManually,
                countryParentInInputAddressManually
            )
        }
        countryDialog?.dismiss()
    }

    /**
     * When both flags are set, isSubmitted wins and shows the manual dialog, while isCompleted
     * alone restores saved values. In every attached case the submit button is re-checked 300 ms
     * later, and KycPersistence is reset right away.
     */
    fun openManualFillCompanyAddressDialog() {
        if (isAdded) {
            when {
                KycPersistence.isSubmitted -> {
                    context?.let { ctx ->
                        BaseFullScreenDialog(
                            ctx,
                            R.layout.layout_manually_fill_company_details
                        ).apply {
                            setCancelable(true)

                            val headerTv = findViewById<AppCompatTextView>(R.id.header_tv)
                            val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
                            // Dialog views are stored in the fragment's lateinit fields so that
                            // onCountryClick and the listeners below can reach them.
                            dialogButtonInInputAddressManually = findViewById(R.id.proceed_btn)
                            citySubdistrictEtInInputAddressManually = findViewById(R.id.city_subdistrict_et)
                            val citySubdistrictParentLayout =
                                findViewById<TextInputLayout>(R.id.city_subdistrict_layout)
                            companyNameEtInInputAddressManually = findViewById(R.id.company_name_et)
                            addressDetailsEtInInputAddressManually = findViewById(R.id.address_details_et)
                            val containerLayout = findViewById<ConstraintLayout>(R.id.container)
                            countryEtInInputAddressManually = findViewById(R.id.country_et)
                            val companyAddressOctv =
                                findViewById<AppCompatTextView>(R.id.company_address_outside_tv)
                            countryParentInInputAddressManually = findViewById(R.id.country_parent)
                            progressBarLayout = findViewById(R.id.progress_bar_layout)
                            headerTv.text = getString(R.string.company_name)
                            backIv.setOnClickListener {
                                dismiss()
                            }

                            // Every dismissal, including the one from the back icon, returns to
                            // the address search in company mode.
                            setOnDismissListener {
                                openAddressSearch(true)
                            }

                            companyAddressOctv.text =
                                getString(R.string.company_address_outside_indonesia)
                            // The int overload of setFocusable exists from API 26; on older
                            // devices the field stays focusable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Making the field not focusable means a tap reaches the click
                                // listener set below instead of raising the keyboard.
                                citySubdistrictEtInInputAddressManually.focusable = View.NOT_FOCUSABLE
                            }

                            companyAddressOctv.setOnClickListener(
                                AddressCountryClickListener(
                                    this@OccupationModuleFragment,
                                    companyAddressOctv,
                                    countryParentInInputAddressManually,
                                    citySubdistrictEtInInputAddressManually,
                                    citySubdistrictParentLayout,
                                    dialogButtonInInputAddressManually,
                                    addressDetailsEtInInputAddressManually,
                                    companyNameEtInInputAddressManually,
                                    countryEtInInputAddressManually,
                                    0
                                )
                            )

                            // Each of the three text fields re-checks the dialog button through a
                            // debounced watcher bound to the fragment's lifecycle.
                            addressDetailsEtInInputAddressManually.addTextChangedListener(
                                DebounceEditTextListener(
                                    this@OccupationModuleFragment.lifecycle,
                                    onDebounceQueryTextChange = {
                                        updateButtonState(
                                            dialogButtonInInputAddressManually,
                                            addressDetailsEtInInputAddressManually,
                                            companyNameEtInInputAddressManually,
                                            citySubdistrictEtInInputAddressManually,
                                            countryEtInInputAddressManually,
                                            countryParentInInputAddressManually
                                        )
                                    }
                                )
                            )

                            companyNameEtInInputAddressManually.addTextChangedListener(
                                DebounceEditTextListener(
                                    this@OccupationModuleFragment.lifecycle,
                                    onDebounceQueryTextChange = {
                                        updateButtonState(
                                            dialogButtonInInputAddressManually,
                                            addressDetailsEtInInputAddressManually,
                                            companyNameEtInInputAddressManually,
                                            citySubdistrictEtInInputAddressManually,
                                            countryEtInInputAddressManually,
                                            countryParentInInputAddressManually
                                        )
                                    }
                                )
                            )
                            citySubdistrictEtInInputAddressManually.addTextChangedListener(
                                DebounceEditTextListener(
                                    this@OccupationModuleFragment.lifecycle,
                                    onDebounceQueryTextChange = {
                                        updateButtonState(
                                            dialogButtonInInputAddressManually,
                                            addressDetailsEtInInputAddressManually,
                                            companyNameEtInInputAddressManually,
                                            citySubdistrictEtInInputAddressManually,
                                            countryEtInInputAddressManually,
                                            countryParentInInputAddressManually
                                        )
                                    }
                                )
                            )

                            // Tapping the background takes focus and hides the keyboard; returning
                            // true consumes the touch.
                            containerLayout.setOnTouchListener { v, _ ->
                                v.requestFocus()
                                val imm =
                                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(v.windowToken, 0)
                                true
                            }

                            // The city field and the proceed button use two different
                            // ManualAddressClickListener constructors, and only the button's
                            // receives the dialog itself.
                            citySubdistrictEtInInputAddressManually.setOnClickListener(
                                ManualAddressClickListener(
                                    dialogButtonInInputAddressManually,
                                    this@OccupationModuleFragment,
                                    citySubdistrictEtInInputAddressManually,
                                    addressDetailsEtInInputAddressManually,
                                    companyNameEtInInputAddressManually,
                                    countryEtInInputAddressManually,
                                    countryParentInInputAddressManually
                                )
                            )
                            countryEtInInputAddressManually.setOnClickListener(
                                OccupationClickListener(
                                    this@OccupationModuleFragment,
                                    8
                                )
                            )
                            dialogButtonInInputAddressManually.setOnClickListener(
                                ManualAddressClickListener(
                                    countryParentInInputAddressManually,
                                    countryEtInInputAddressManually,
                                    this@OccupationModuleFragment,
                                    citySubdistrictEtInInputAddressManually,
                                    companyNameEtInInputAddressManually,
                                    addressDetailsEtInInputAddressManually,
                                    this
                                )
                            )
                            show()
                        }
                    }
                }

                // Copies the values held in KycPersistence into the company fields, using
                // Indonesia as the country when none is stored, then parses the saved address
                // text.
                KycPersistence.isCompleted -> {
                    companyName = KycPersistence.ktpNumber
                    companyCity = KycPersistence.kycToken
                    savedAddressData = KycPersistence.npwp
                    latitude = KycPersistence.nationality
                    longitude = KycPersistence.birthPlace
                    selectedCountry = KycPersistence.country.ifEmpty { "Indonesia" }
                    applyNpwpData(savedAddressData)
                }
            }
            // Runs on the main thread after either branch; KycPersistence has already been reset
            // by the time this fires.
            Handler(Looper.getMainLooper()).postDelayed({
                updateSubmitButton()
            }, 300)
            KycPersistence.reset()
        }
    }
    /**
     * For Indonesia, the text is split on commas into street, postal code, province, subdistrict
     * and postal area, with missing parts becoming "" and spaces kept; for example, "a, b" gives
     * street "a", postal code " b" and three empty fields. Any other country stores the whole text
     * as companyProvince, and null changes nothing except the button state.
     */
    fun applyNpwpData(savedAddressData: String?) {
        if (savedAddressData != null) {
            val valueList = savedAddressData.split(",")
            if (selectedCountry == "Indonesia") {
                companyStreet = if (valueList.isNotEmpty()) valueList[0] else ""
                companyPostalCode = if (valueList.size > 1) valueList[1] else ""
                companyProvince = if (valueList.size > 2) valueList[2] else ""
                companySubdistrict = if (valueList.size > 3) valueList[3] else ""
                companyPostalArea = if (valueList.size > 4) valueList[4] else ""
            } else {
                companyProvince = savedAddressData
            }
        }
        updateSubmitButton()
    }
    /**
     * An empty country falls back to Indonesia. Domestic requests carry every company field, with
     * latitude and longitude defaulting to "0.0"; other requests mark companyAdded false and leave
     * out the company details.
     */
    fun submitOccupationalData() {
        if (selectedCountry.isEmpty()) {
            selectedCountry = "Indonesia"
        }
        with(binding){
            resetActivityState()
            val request = if (isDomestic) {
                PostOccupationalModuleRequest(
                    occupation = selectedPosition,
                    businessNature = selectedNatureOfBusiness,
                    position = selectedSubdistrict,
                    npwpNumber = npwpNumberEt.text?.toString(),
                    companyCountry = defaultCountry,
                    npwpPicture = viewModel.file,
                    consentLetterNoNpwp = null,
                    companyAdded = true,
                    companyCity = companyCity,
                    companyName = companyName,
                    companySubDistrict = companySubdistrict,
                    companyProvince = companyProvince,
                    companyPostalCode = companyPostalCode,
                    companyAddress = companyStreet,
                    companyDistrict = companyPostalArea,
                    companyLatitude = latitude  ?: "0.0",
                    companyLongitude = longitude ?: "0.0",
                    nikAsNpwp = isCompanyAddressManual
                )
            } else {
                PostOccupationalModuleRequest(
                    occupation = selectedPosition,
                    businessNature = selectedNatureOfBusiness,
                    position = selectedSubdistrict,
                    npwpNumber = npwpNumberEt.text?.toString(),
                    companyCountry = defaultCountry,
                    npwpPicture = viewModel.file,
                    consentLetterNoNpwp = null,
                    companyAdded = false,
                    nikAsNpwp = isCompanyAddressManual
                )
            }
            // The outcome comes back through postOccupationalModuleResult, observed in
            // onViewCreated.
            viewModel.postData(request)
        }
    }

    private var isErrorState = false

    var companySubdistrict: String? = null
    /**
     * Acts only in error mode: hides the status view and resets the NPWP image area's background.
     */
    private fun showErrorState() {
        if (isErrorMode) {
            binding.statusContent.hideView()
            binding.npwpImageCl.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_rect_grayeb_16_empty_body,
                null
            )
        }
    }

    /**
     * Opens the next step without adding to the back stack; error mode carries over only when
     * hasNoKycStatus is false, so a null value yields false. Nothing happens if the activity is
     * not a KycLevelOneActivity.
     */
    fun goToNextStep(){
        (activity as? KycLevelOneActivity)?.showWealthScreen(
            step = step + 1,
            totalSteps = totalSteps,
            isIndonesian = isIndonesian,
            isErrorMode = isErrorMode && (activity as? KycLevelOneActivity)?.hasNoKycStatus == false,
            addToBackStack = false
        )
    }
}
