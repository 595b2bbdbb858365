/*
 * Collects the trusted-contact, spouse, net-worth and home-ownership details of an
 * identity-verification step, and decides when its proceed button may be used. onCreate injects
 * dependencies and builds the view model. onViewCreated reads the step arguments, subscribes to
 * view-model data, then runs openManualFillCompanyAddressDialog before initViews fills the
 * dropdown options and attaches listeners. Nearly every listener, observer and dialog ends in
 * updateSubmitButton, whose isFormValid copies the on-screen text into the string properties that
 * the proceed click later tracks. The address dialog and the country picker share state through
 * lateinit view fields, countryListAdapter and selectedCountry.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import app.idss.listeners.ChoiceCheckedListener
import com.pellator.Pluang.utils.error.ErrorModel
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.idss.listeners.WealthContactSubmitClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentWealthAndTrustedContactBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SpinnerModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Also acts as the country picker's click target, so a chosen country flows back through
 * onCountryClick into the address dialog's fields.
 */
class WealthAndTrustedContactFragment : BaseAndroidFragment(), CountryListAdapter.OnItemClick {

    /**
     * Filled by parseAddress from persisted data, or by the address dialog's proceed button, which
     * sets only addressLine and city. isFormValid reads all five when the address is required.
     */
    var addressLine: String? = null
    var province: String? = null
    var city: String? = null
    var subDistrict: String? = null
    var postalCode: String? = null

    /**
     * relationship, homeOwnership, phone and netWorth are overwritten by isFormValid from the
     * screen fields on each refresh. They therefore reflect the screen only as of the last
     * updateSubmitButton call.
     */
    var relationship: String = ""
    var homeOwnership: String = ""
    var phone: String = ""
    var netWorth: String = ""
    var investmentExperience: String = ""
    var hasInvestmentExperience: Boolean = false
    var whereLive: String = ""
    /**
     * While this is true, which is its starting value, isFormValid skips the whole address check.
     * Only a false value makes the address parts and kycCity required.
     */
    var isFormOptional: Boolean = true
    /**
     * When true, isFormValid requires whereLive to be non-empty; when false, whereLive is not
     * checked.
     */
    var isSpouseOptional: Boolean = false
    /**
     * Holds the most recently opened sub-district search dialog, so the citySubDistrictDataList
     * observer can hand it results. Each tap on the city field replaces it.
     */
    var citySubDistrictDialog: CitySubDistrictDialog? = null
    /**
     * Option lists are filled in initViews. isFormValid matches field text against each option's
     * displayValue to find the value it keeps.
     */
    var relationshipOptions = ArrayList<SpinnerModel>()
    val homeOwnershipOptions = ArrayList<SpinnerModel>()
    val netWorthOptions = ArrayList<SpinnerModel>()

    var fullName: String = ""
    var spouseName: String? = null

    var motherName: String = ""
    var spouseFullName: String = ""
    var spouseRelationship: String = ""

    var trustContactName: String? = null
    var trustContactPhone: String? = null
    var trustContactRelation: String? = null
    var spouseRelation: String? = null
    /**
     * Copied from KycPersistence in openManualFillCompanyAddressDialog. kycCity is the one
     * isFormValid checks when the address is required.
     */
    var kycAddress: String? = null
    var kycCity: String? = null
    var kycPostalCode: String? = null

    var isErrorMode = false
    /**
     * These hold the address dialog's views and are set only when that dialog is built.
     * onCountryClick reads them; they are set before it can run, because the country picker opens
     * only from that dialog's country field.
     */
    private lateinit var countryEtInInputAddressManually: TextInputEditText
    private lateinit var citySubdistrictEtInInputAddressManually: TextInputEditText
    private lateinit var addressDetailsEtInInputAddressManually: TextInputEditText
    private lateinit var dialogButtonInInputAddressManually: AppCompatButton
    private lateinit var countryParentInInputAddressManually: TextInputLayout
    lateinit var progressBarLayout: FrameLayout
    var isIndonesian: Boolean = false
    /**
     * Created each time the country picker opens. The country-list observer checks isInitialized
     * before using it, and CountryListFilterAction reads it through the fragment.
     */
    lateinit var countryListAdapter: CountryListAdapter
    var country = ""
    private var countryListDialog: BaseFullScreenDialog? = null
    /**
     * Decides how parseAddress reads persisted address data and whether isFormValid needs the
     * split address parts. An empty value counts as Indonesia in that check.
     */
    var selectedCountry: String = COUNTRY_INDONESIA
    var defaultCountry: String = COUNTRY_INDONESIA

    /**
     * Filled from the arguments in onViewCreated and used for the header text and the progress
     * percentage.
     */
    var totalSteps = 0
    var currentStep = 0

    /**
     * Posts the delayed refresh in openManualFillCompanyAddressDialog; its queue is cleared in
     * onDestroyView.
     */
    private var handler: Handler? = null
    lateinit var viewModel: WealthAndTrustedContactViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! use assumes the view
     * exists and throws otherwise.
     */
    var binding: FragmentWealthAndTrustedContactBinding? = null

    val isEmptyOk: Boolean = true
    var spouseRelationshipOptions = ArrayList<SpinnerModel>()

    companion object {
        private const val COUNTRY_INDONESIA = "Indonesia"

        // True only when both fields hold text and the third argument is true. Example: address
        // "A", city "B, 1" and a false flag give false.
        fun areFieldsFilled(
            addressDetailsEditText: TextInputEditText?,
            citySubdistrictEditText: TextInputEditText?,
            isCityVisible: Boolean
        ): Boolean {
            return addressDetailsEditText?.text.toString().isNotEmpty() &&
                    citySubdistrictEditText?.text.toString().isNotEmpty() && isCityVisible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        // The injection above must run first because it sets viewModelFactory; reading the
        // lateinit factory before that throws.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(WealthAndTrustedContactViewModel::class.java)
        eventHelper?.trackEvent("wtc_mod_opened")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentWealthAndTrustedContactBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending 500 ms refresh before binding is cleared. updateSubmitButton
        // dereferences binding with !! and would throw once the view is gone.
        handler?.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Missing keys fall back to step 8 of 10. Without any arguments, both values stay 0.
            currentStep = it.getInt("step", 8)
            totalSteps = it.getInt("totalSteps", 10)
            it.getBoolean("isIndonesian")
            isErrorMode = it.getBoolean("isErrorMode")
        }
        binding!!.header.headerText.text =
            String.format(getString(R.string.step_progress_text), currentStep, totalSteps)

        // Skips the bar when totalSteps is 0 to avoid computing 0/0. Example: step 8 of 10 gives
        // 80; step 3 of 7 gives 42.857, truncated to 42.
        if (totalSteps > 0) {
            val percentage = ((currentStep.toFloat() / totalSteps) * 100).toInt()
            binding!!.header.progressBar.progress = percentage
        }

        // The values tracked here are the ones isFormValid last copied from the fields, and empty
        // ones are skipped. After the completion event, the actual submission is handed to
        // WealthContactSubmitClickListener.
        binding!!.proceedBtn.setOnClickListener {
            relationship.takeIf { it.isNotEmpty() }
                ?.let { trackClick("Relationship", it) }
            homeOwnership.takeIf { it.isNotEmpty() }
                ?.let { trackClick("house_ownership", it) }
            phone.takeIf { it.isNotEmpty() }
                ?.let { trackClick("Mobile_number", it) }
            netWorth.takeIf { it.isNotEmpty() }
                ?.let { trackClick("Net_worth", it) }
            fullName.takeIf { it.isNotEmpty() }
                ?.let { trackClick("Full_name", it) }
            motherName.takeIf { it.isNotEmpty() }
                ?.let { trackClick("Mother_name", it) }
            spouseRelationship.takeIf { it.isNotEmpty() }
                ?.let { trackClick("spouse_Net_worth", it) }
            spouseName?.takeIf { it.isNotEmpty() }?.let { trackClick("Spouse_name", it) }
            whereLive.takeIf { it.isNotEmpty() }
                ?.let { trackClick("where_live", it) }
            eventHelper?.trackEvent("wtc_mod_completed")
            WealthContactSubmitClickListener(this).onClick(it)
        }

        binding!!.addressTv.setOnClickListener {
            trackClick("Spouse_work_in_financial_sector", "true")
        }
        // The back arrow goes through the activity's back dispatcher rather than removing this
        // fragment directly.
        binding!!.header.backIv.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.errorData.observe(viewLifecycleOwner) {
            handleErrorMessage(it)
        }

        // A result whose data is true closes the screen through the back dispatcher. A false or
        // null result leaves the user on the form.
        viewModel.postWealthAndTrustedContactResult.observe(viewLifecycleOwner) {
            if (it?.data == true) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // This observer and the userKyc2 one below only re-run validation; their payloads are not
        // read here.
        viewModel.wealthAndTrustedContactData.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }

        // Results from getCityOrSubDistrictData, requested by AddressSearchCallbacks, go to
        // whichever sub-district dialog is current. With no dialog ever opened, they are dropped.
        viewModel.citySubDistrictDataList.observe(viewLifecycleOwner) {
            it?.let { citySubDistrictDialog?.setSubDistrictList(it.citySubDistrictDataList) }
        }
        // Refreshes the picker only if it has been opened at least once, since countryListAdapter
        // is created in showCountryListDialog.
        viewModel.countryCodeDataList.observe(viewLifecycleOwner) {
            it?.let { countries ->
                if (::countryListAdapter.isInitialized) {
                    countryListAdapter.updateCountryList(ArrayList(countries))
                }
            }
        }
        viewModel.userKyc2.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }

        // The address step runs before initViews, so a refresh from parseAddress can see empty
        // option lists. The 500 ms refresh it posts runs after onViewCreated returns, once options
        // and listeners exist.
        openManualFillCompanyAddressDialog()
        if (isAdded) {
            initViews()
            viewModel.getUserKyc2()
        }
    }

    /**
     * Takes one of two paths, chosen by KycPersistence.isSubmitted. When not submitted but
     * completed, persisted values are copied into the kyc fields and selectedCountry (defaulting
     * to Indonesia), and the persisted string is split by parseAddress; no dialog appears. When
     * submitted, a full-screen dialog asks for the trusted contact's address. On both paths a
     * refresh is posted 500 ms later and KycPersistence is reset.
     */
    fun openManualFillCompanyAddressDialog() {
        if (isAdded) {
            if (!KycPersistence.isSubmitted) {
                if (KycPersistence.isCompleted) {
                    kycCity = KycPersistence.kycToken
                    kycAddress = KycPersistence.nationality
                    kycPostalCode = KycPersistence.birthPlace
                    selectedCountry = KycPersistence.country
                    if (selectedCountry.isEmpty()) {
                        selectedCountry = COUNTRY_INDONESIA
                    }
                    parseAddress(KycPersistence.npwp)
                }
            } else {
                val dialog = BaseFullScreenDialog(
                    context,
                    R.layout.layout_manually_fill_company_details
                )
                dialog.setCancelable(true)

                val titleTextview = dialog.findViewById<AppCompatTextView>(R.id.header_tv)
                val backIcon = dialog.findViewById<AppCompatImageView>(R.id.iv_back)
                val dialogButton: AppCompatButton = dialog.findViewById(R.id.proceed_btn)
                val citySubdistrictEt: TextInputEditText =
                    dialog.findViewById(R.id.city_subdistrict_et)
                val citySubdistrictLayout =
                    dialog.findViewById<TextInputLayout>(R.id.city_subdistrict_layout)
                val companyNameLayout =
                    dialog.findViewById<TextInputLayout>(R.id.company_name_parent)
                val addressDetailsEt: TextInputEditText =
                    dialog.findViewById(R.id.address_details_et)
                val container = dialog.findViewById<ConstraintLayout>(R.id.container)
                val countryParent: TextInputLayout = dialog.findViewById(R.id.country_parent)
                val countryEt: TextInputEditText = dialog.findViewById(R.id.country_et)
                val tvNotIndonesian =
                    dialog.findViewById<AppCompatTextView>(R.id.company_address_outside_tv)
                val progressBar: FrameLayout = dialog.findViewById(R.id.progress_bar_layout)
                val companyNameEt: TextInputEditText = dialog.findViewById(R.id.company_name_et)

                // Kept in fields so onCountryClick, which runs from the separate picker dialog,
                // can update this dialog's country field and button.
                countryEtInInputAddressManually = countryEt
                citySubdistrictEtInInputAddressManually = citySubdistrictEt
                addressDetailsEtInInputAddressManually = addressDetailsEt
                dialogButtonInInputAddressManually = dialogButton
                countryParentInInputAddressManually = countryParent
                progressBarLayout = progressBar

                // The shared layout's company-name field is hidden here, yet the outside-Indonesia
                // link still clears it.
                companyNameLayout?.hideView()
                // On API 26 and above the city field cannot take focus. A tap therefore reaches
                // its click listener and opens the search dialog instead of the keyboard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    citySubdistrictEt.focusable = View.NOT_FOCUSABLE
                }

                // Any dismissal, whether the address was saved or not, re-validates the main form.
                dialog.setOnDismissListener {
                    updateSubmitButton()
                }

                titleTextview.text = getString(R.string.trusted_contact_address)

                backIcon.setOnClickListener {
                    dialog.dismiss()
                }
                tvNotIndonesian.text =
                    getString(R.string.trusted_contact_address_outside_indonesia)
                // Switches to the outside-Indonesia form: the country field appears and every
                // field is cleared. The button check that follows therefore always leaves the
                // dialog button inactive.
                tvNotIndonesian.setOnClickListener {
                    tvNotIndonesian.hideView()
                    countryParent.showView()
                    citySubdistrictEt.text?.clear()
                    addressDetailsEt.text?.clear()
                    countryEt.text?.clear()
                    companyNameEt.text?.clear()
                    updateAddressButton(
                        dialogButton,
                        addressDetailsEt,
                        citySubdistrictEt,
                        countryEt,
                        countryParent
                    )
                }

                // Typing in the city field, and in the address field below, re-checks the dialog
                // button through updateAddressButton.
                citySubdistrictEt.addTextChangedListener(
                    DebounceEditTextListener(lifecycle) {
                        updateAddressButton(
                            dialogButton,
                            addressDetailsEt,
                            citySubdistrictEt,
                            countryEt,
                            countryParent
                        )
                    }
                )

                // Returning false lets the touch carry on to child views after focus is cleared.
                container.setOnTouchListener { _, _ ->
                    activity?.currentFocus?.clearFocus()
                    false
                }

                countryEt.setOnClickListener {
                    showCountryListDialog()
                }

                // A new search dialog is built on each tap and stored in citySubDistrictDialog, so
                // results from the view model reach it. Its callbacks write the selection back
                // into this dialog's fields.
                citySubdistrictEt.setOnClickListener {
                    citySubDistrictDialog = CitySubDistrictDialog(
                        requireContext(),
                        AddressSearchCallbacks(
                            dialogButton,
                            this,
                            citySubdistrictEt,
                            addressDetailsEt,
                            countryEt,
                            countryParent
                        )
                    )
                    citySubDistrictDialog?.showCitySubDistrictDialog(titleTextview.text.toString())
                }

                val addressDetailsTextListener = DebounceEditTextListener(lifecycle) {
                    updateAddressButton(
                        dialogButton,
                        addressDetailsEt,
                        citySubdistrictEt,
                        countryEt,
                        countryParent
                    )
                }
                addressDetailsEt.addTextChangedListener(addressDetailsTextListener)

                // The button stays clickable; isActivated, set by updateAddressButton, is what
                // gates saving. The country is taken only while the outside-Indonesia field is
                // shown, otherwise selectedCountry keeps its earlier value. Only addressLine and
                // city are stored from this dialog.
                dialogButton.setOnClickListener {
                    if (dialogButton.isActivated) {
                        if (countryParent.isVisible) {
                            selectedCountry = countryEt.text.toString()
                        }
                        addressLine = addressDetailsEt.text.toString()
                        city = citySubdistrictEt.text.toString()
                        updateSubmitButton()
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }
            // Posted on both paths, so validation runs again after onViewCreated has finished,
            // when initViews has filled the options and attached the listeners.
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                updateSubmitButton()
            }, 500)

            KycPersistence.reset()
        }
    }

    private fun initViews() {
        // The member list gets five relationships, while the spouse list gets only Wife and
        // Husband.
        relationshipOptions = getRelationshipOptions(false)
        spouseRelationshipOptions = getRelationshipOptions(true)
        // The net worth bands and home ownership options, each shown in its words and sent as the value beside it,
        // as the first commit's WealthAndTrustedContactObserver (out of the build) adds them; nothing else fills them.
        netWorthOptions.clear()
        netWorthOptions.addAll(listOf(
            SpinnerModel(getString(R.string.five_hundred_million_text), "< Rp 500 million"),
            SpinnerModel(getString(R.string.five_hundred_to_1_billion_text), "Rp 500 million - < 1 billion"),
            SpinnerModel(getString(R.string.one_billion_to_five_billion_text), "Rp 1 billion - < 5 billion"),
            SpinnerModel(getString(R.string.five_billion_to_ten_billion_text), "Rp 5 billion - < 10 billion"),
            SpinnerModel(getString(R.string.ten_to_fifty_billion_text), "Rp 10 billion - < 50 billion"),
            SpinnerModel(getString(R.string.greater_than_50_billion), ">= Rp 50 billion")
        ))
        // Clearing first keeps these lists from collecting duplicates when initViews runs again
        // for a recreated view, since the lists are fragment fields that outlive the view.
        homeOwnershipOptions.clear()
        homeOwnershipOptions.addAll(listOf(
            SpinnerModel(getString(R.string.personal_text), "Personal"),
            SpinnerModel(getString(R.string.family_text), "Family"),
            SpinnerModel(getString(R.string.rent_text), "Rent"),
            SpinnerModel(getString(R.string.others), "Others")
        ))

        // Each dropdown gets its own adapter subclass over the same list objects that isFormValid
        // searches, so displayed text maps back to its option value.
        val relationshipStatusAdapter =
            RelationshipSpinnerAdapter(requireContext(), relationshipOptions)
        val spouseRelationshipStatusAdapter =
            SpouseRelationshipSpinnerAdapter(requireContext(), spouseRelationshipOptions)
        val houseOwnerShipAdapter =
            HouseOwnershipSpinnerAdapter(requireContext(), homeOwnershipOptions)
        val netWorthAdapter = NetWorthSpinnerAdapter(requireContext(), netWorthOptions)

        binding!!.relationshipTv.setAdapter(relationshipStatusAdapter)
        binding!!.spouseRelationshipTv.setAdapter(spouseRelationshipStatusAdapter)
        binding!!.homeOwnerTv.setAdapter(houseOwnerShipAdapter)
        binding!!.netWorthTv.setAdapter(netWorthAdapter)

        // Each text field refreshes the submit button through a DebounceEditTextListener tied to
        // the view lifecycle. The phone field refreshes only from three characters up, through
        // PhoneMinLengthUpdateAction.
        binding!!.relationshipTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, RelationshipUpdateAction(this))
        )
        binding!!.homeOwnerTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, HomeOwnershipUpdateAction(this))
        )
        binding!!.netWorthTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, NetWorthUpdateAction(this))
        )
        binding!!.fullNameTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, FullNameUpdateAction(this))
        )
        binding!!.motherNameTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, MotherNameUpdateAction(this))
        )
        binding!!.spouseRelationshipTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, SpouseRelationshipUpdateAction(this))
        )
        binding!!.spouseFullNameTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, SpouseFullNameUpdateAction(this))
        )
        binding!!.phoneTv.addTextChangedListener(
            DebounceEditTextListener(viewLifecycleOwner.lifecycle, PhoneMinLengthUpdateAction(this))
        )
        // Investment experience (yes or no) and where the trusted contact lives (with the user or
        // elsewhere, which asks for the contact's address).
        binding!!.optionGroup.setOnCheckedChangeListener(ChoiceCheckedListener(this, 0))
        binding!!.secondOptionGroup.setOnCheckedChangeListener(ChoiceCheckedListener(this, 1))
    }

    /**
     * For Indonesia, the string must split on commas into exactly five parts: address line,
     * province, city, sub-district and postal code, in that order. Any other count, or null,
     * leaves all five untouched. Example: "Street 1,Prov,City,Sub,12345" fills all five, while a
     * street with its own comma gives six parts and sets nothing. Other countries keep the whole
     * string as city, null included. The submit button is refreshed in every case.
     */
    fun parseAddress(addressData: String?) {
        val addressParts = addressData?.split(",")

        if (selectedCountry == COUNTRY_INDONESIA) {
            if (addressParts != null && addressParts.size == 5) {
                addressLine = addressParts.getOrElse(0) { "" }
                province = addressParts.getOrElse(1) { "" }
                city = addressParts.getOrElse(2) { "" }
                subDistrict = addressParts.getOrElse(3) { "" }
                postalCode = addressParts.getOrElse(4) { "" }
            }
        } else {
            city = addressData
        }
        updateSubmitButton()
    }

    private fun handleErrorMessage(errors: Pair<String, ErrorModel>) {
    }

    /**
     * Sends nothing unless the fragment is attached and the value is non-empty. The same single
     * pair goes out both as a map and as a Bundle.
     */
    fun trackClick(elementName: String, value: String) {
        if (isAdded && value.isNotEmpty()) {
            val params = hashMapOf<String, Any>(elementName to value)
            val bundle = bundleOf(elementName to value)

            eventHelper?.trackEventWithParamsAndBundle("wtc_mod_click", params, bundle)
        }
    }

    /**
     * isFormValid requires the spouse fields only while this section is visible, so toggling it
     * changes whether the form can pass.
     */
    fun setSpouseTrustVisibility(hasSpouse: Boolean) {
        if (hasSpouse) {
            binding!!.spouseTrustLl.showView()
        } else
            binding!!.spouseTrustLl.hideView()
    }

    /**
     * Both activated and clickable follow isFormValid, so an invalid form also blocks proceed
     * clicks. isFormValid runs first and, as a side effect, refreshes the string properties.
     */
    fun updateSubmitButton() {
        val isEnabled = isFormValid()
        binding!!.proceedBtn.isActivated = isEnabled
        binding!!.proceedBtn.isClickable = isEnabled
        val textColor = if (isEnabled) {
            resources.getColor(R.color.white)
        } else {
            resources.getColor(R.color.secondaryTextColor)
        }
        binding!!.proceedBtn.setTextColor(textColor)
    }

    /**
     * Outside-Indonesia mode is recognised by the country layout being visible; the country text
     * must then be filled as well. Example: with the country field hidden and address and city
     * filled, the button becomes active with white text. With the country field shown but empty,
     * it stays inactive with secondary text.
     */
    fun updateAddressButton(
        dialogButton: AppCompatButton?,
        addressDetailsEditText: TextInputEditText?,
        citySubdistrictEditText: TextInputEditText?,
        countryEditText: TextInputEditText?,
        countryParentLayout: TextInputLayout?
    ) {
        val isCityVisible = countryParentLayout == null || !countryParentLayout.isVisible

        val isCountrySelected =
            isCityVisible || countryEditText?.text.toString().isNotEmpty()

        if (areFieldsFilled(
                addressDetailsEditText,
                citySubdistrictEditText,
                isCountrySelected
            )
        ) {
            dialogButton?.isActivated = true
            dialogButton?.setTextColor(resources.getColor(R.color.white))
        } else {
            dialogButton?.isActivated = false
            dialogButton?.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }

    /**
     * Wife and Husband always come first. With isMarried false, Child, Parent and Siblings follow,
     * giving five entries instead of two. The second value of each pair is what isFormValid
     * stores.
     */
    fun getRelationshipOptions(isMarried: Boolean): ArrayList<SpinnerModel> {
        return ArrayList<SpinnerModel>().apply {
            add(
                SpinnerModel(
                    getString(
                        R.string.wife_text,
                    ), "Wife"
                )
            )
            add(
                SpinnerModel(
                    getString(
                        R.string.husband_text,
                    ), "Husband"
                )
            )

            if (!isMarried) {
                add(
                    SpinnerModel(
                        getString(
                            R.string.child_text,
                        ), "Child"
                    )
                )
                add(
                    SpinnerModel(
                        getString(
                            R.string.parent_text,
                        ), "Parent"
                    )
                )
                add(
                    SpinnerModel(
                        getString(
                            R.string.sibling_text,
                        ),
                        "Siblings"
                    )
                )
            }
        }
    }

    /**
     * selectedCountry becomes empty when the name is null, and isFormValid treats an empty value
     * as Indonesia. The picker is dismissed even when the fragment is no longer attached.
     */
    override fun onCountryClick(countryData: CountryCodeData) {
        if (isAdded) {
            selectedCountry = countryData.countryName ?: ""
            countryEtInInputAddressManually.setText(countryData.countryName)
            updateAddressButton(
                dialogButtonInInputAddressManually,
                addressDetailsEtInInputAddressManually,
                citySubdistrictEtInInputAddressManually,
                countryEtInInputAddressManually,
                countryParentInInputAddressManually
            )
        }
        countryListDialog?.dismiss()
    }

    private fun showCountryListDialog() {
        val dialog = BaseFullScreenDialog(requireContext(), R.layout.layout_list_picker)
        countryListDialog = dialog
        dialog.setCancelable(true)
        dialog.show()

        // The picker fills 85% of the screen height from the bottom; on a 2000 px tall display
        // that is 1700 px.
        val height = (resources.displayMetrics.heightPixels * 0.85).toInt()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(R.drawable.layout_bg_white_corner)

        // These !! lookups throw if the picker layout lacks any of the four views.
        val etCountrySearch = dialog.findViewById<TextInputEditText>(R.id.et_country_search)!!
        val rvCountryList = dialog.findViewById<RecyclerView>(R.id.rv_country_list)!!
        val tvNoResult = dialog.findViewById<AppCompatTextView>(R.id.no_result_tv)!!

        val icon = dialog.findViewById<AppCompatImageView>(R.id.iv_cancel)!!
        // An empty query, as after this clear, hides this icon and matches every country that has
        // a name or code.
        icon.setOnClickListener {
            etCountrySearch.text?.clear()
        }

        // Uses whatever list the view model holds when the picker opens, or an empty list. Later
        // updates reach the adapter through the countryCodeDataList observer, but not the filter,
        // which searches the list captured here.
        val countries = viewModel.countryCodeDataList.value ?: arrayListOf()
        countryListAdapter = CountryListAdapter(requireContext(), ArrayList(countries), this)
        rvCountryList.adapter = countryListAdapter
        countryListAdapter.updateCountryList(ArrayList(countries))

        val filterList = CountryListFilterAction(
            icon,
            this,
            countries,
            rvCountryList,
            tvNoResult
        )
        etCountrySearch.addTextChangedListener(DebounceEditTextListener(lifecycle, filterList))
    }

    /**
     * This is not a pure check: it first copies every field's text into the string properties,
     * mapping dropdown text to its option value. A case-insensitive match on displayValue gives
     * that option's value, or empty if the value is null; unmatched text is kept as typed.
     * Example: net-worth text equal to the top band's display text becomes ">= Rp 50 billion".
     */
    fun isFormValid(): Boolean {
        val selectedNetWorthDisplay = binding!!.netWorthTv.text?.toString() ?: ""
        netWorth = netWorthOptions.find { selectedNetWorthDisplay.equals(it.displayValue, ignoreCase = true) }
            ?.let { it.value ?: "" } ?: selectedNetWorthDisplay
        val selectedHomeOwnershipDisplay = binding!!.homeOwnerTv.text?.toString() ?: ""
        homeOwnership = homeOwnershipOptions.find { selectedHomeOwnershipDisplay.equals(it.displayValue, ignoreCase = true) }
            ?.let { it.value ?: "" } ?: selectedHomeOwnershipDisplay
        motherName = binding!!.motherNameTv.text?.toString() ?: ""
        val selectedRelationshipDisplay = binding!!.relationshipTv.text?.toString() ?: ""
        relationship = relationshipOptions.find { selectedRelationshipDisplay.equals(it.displayValue, ignoreCase = true) }
            ?.let { it.value ?: "" } ?: selectedRelationshipDisplay
        fullName = binding!!.fullNameTv.text?.toString() ?: ""
        phone = binding!!.phoneTv.text?.toString() ?: ""
        val selectedSpouseRelationDisplay = binding!!.spouseRelationshipTv.text?.toString() ?: ""
        spouseRelationship = spouseRelationshipOptions.find { selectedSpouseRelationDisplay.equals(it.displayValue, ignoreCase = true) }
            ?.let { it.value ?: "" } ?: selectedSpouseRelationDisplay
        spouseFullName = binding!!.spouseFullNameTv.text?.toString() ?: ""

        // All six must be non-blank and the phone at least three characters long; any miss returns
        // false before the other checks run. Example: phone "08" fails here.
        val isBasicInfoValid = netWorth.isNotBlank() &&
                homeOwnership.isNotBlank() &&
                motherName.isNotBlank() &&
                relationship.isNotBlank() &&
                fullName.isNotBlank() &&
                phone.isNotBlank() && phone.length >= 3
        if (!isBasicInfoValid) {
            return false
        }

        // Outside Indonesia the split address parts are not required
        val isAddressValid = isFormOptional || (
                (if (selectedCountry == COUNTRY_INDONESIA || selectedCountry.isEmpty()) {
                    // Applies only with isFormOptional false. Indonesia or an empty country needs
                    // all five parsed parts, while other countries need none, and kycCity must be
                    // non-empty in both cases.
                    !addressLine.isNullOrEmpty() &&
                            !province.isNullOrEmpty() &&
                            !city.isNullOrEmpty() &&
                            !subDistrict.isNullOrEmpty() &&
                            !postalCode.isNullOrEmpty()
                } else {
                    true
                }) && (isFormOptional || !kycCity.isNullOrEmpty()))

        val isWhereLiveValid = if (isSpouseOptional) whereLive.isNotEmpty() else true

        // A hidden spouse section passes; a visible one needs both the spouse relationship and the
        // spouse name.
        val isSpouseInfoValid = !binding!!.spouseTrustLl.isVisible ||
                (spouseRelationship.isNotBlank() && spouseFullName.isNotBlank())

        return isAddressValid && isWhereLiveValid && isSpouseInfoValid
    }
}
