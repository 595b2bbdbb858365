/*
 * Shows a pinned location on a map above an address form, and lets the user confirm or complete
 * that address for the identity-verification flow that opened it. The fragment arguments supply
 * coordinates, address text, a Place and the fragment to return to. The Place's address components
 * start a postal-code lookup whose single match fills the city/sub-district field. The
 * activity-scoped view model supplies the country list, sub-district search results and that
 * lookup, each through LiveData observed in onViewCreated. The current flow decides which address
 * lines show, whether the form counts as valid, and what the proceed and outside-Indonesia links
 * do.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.content.Context
import app.kyc.listeners.MapsFragmentClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.LayoutMapDisplayWithAddressBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.InputAddressManually
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity.FlowType
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import com.pellator.domain.utils.KycFlowType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as the map-ready callback, the country list's click target and the city/sub-district
 * dialog's callback, so the map, the adapter and the dialog all report back into this fragment.
 */
class MapsFragment : BaseAndroidFragment(), OnMapReadyCallback,
    CountryListAdapter.OnItemClick, CitySubDistrictDialog.CitySubdistrictCallbacks {
    /**
     * Replaced with a new dialog on each tap of the city field; search results go to whichever
     * dialog is current and are dropped while it is null.
     */
    var citySubDistrictDialog: CitySubDistrictDialog? = null
    /**
     * Read from the "show_city_sub_district" argument; it is false when the key is missing, which
     * hides the city/sub-district layout.
     */
    private var showCitySubDistrict = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only when onCreate finds an activity; the observers in onViewCreated need it to be
     * set by then.
     */
    lateinit var mapsViewModel: MapsViewModel
    /**
     * Stays null unless the host is KycLevelOneActivity.
     */
    var inputAddressManually: InputAddressManually? = null
    var countryListAdapter: CountryListAdapter? = null
    var selectedCountry = ""
    var fullScreenDialog: BaseFullScreenDialog? = null
    /**
     * Keeps the country dialog from opening twice; it is reset when the dialog is dismissed, or
     * when the country list has not loaded yet.
     */
    var isDialogShown = false
    var isSearching = false

    /**
     * Filled as a side effect of extractAddressComponents, together with administrativeArea, and
     * read once by setCityFieldMode while isFirstLoad is true.
     */
    private var country = ""
    private var administrativeArea = ""
    private var isFirstLoad = true

    private data class AddressComponents(
        val postalCode: String,
        val sublocality: String
    )

    private var _binding: LayoutMapDisplayWithAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws a NullPointerException
     * outside that window.
     */
    val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only this activity type is kept as the manual-address target, so any other host leaves
        // the field null.
        if (context is KycLevelOneActivity) {
            inputAddressManually = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            (it.applicationContext as MainApplication)
                .component
                .inject(this)

            // The provider is keyed to the activity, so every fragment that asks the same activity
            // for MapsViewModel gets the same instance and its LiveData values.
            mapsViewModel = ViewModelProvider(it, viewModelFactory)[MapsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutMapDisplayWithAddressBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding on to destroyed views; binding must not
        // be read after this point.
        this._binding = null
    }

    /**
     * Validity is shown only through isActivated and the text colour: white when valid, the
     * secondary text colour otherwise.
     */
    fun updateButtonState() {
        if (isFormValid()) {
            binding?.apply {
                bottomSheet.proceedBtn.isActivated = true
                bottomSheet.proceedBtn.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding?.apply {
                bottomSheet.proceedBtn.isActivated = false
                bottomSheet.proceedBtn.setTextColor(resources.getColor(R.color.secondaryTextColor))
            }
        }
    }

    /**
     * The three KYC1T1/KYC1T2/KYC2 cases leave both flags true, so the form is always valid there.
     * In the other flows, returning to KycForeignerFragment is always valid. Otherwise the country
     * must be non-empty while its parent is visible, and the city text must be non-blank. Example:
     * country row hidden and city "Name, 12345" gives true; country row visible and empty gives
     * false.
     */
    fun isFormValid(): Boolean {
        var isCountryFieldValid = true
        var isCityFieldValid = true

        // The flowType getter below only produces KYC1T1, KYC2, HOST_ACCOUNT_OPENING or
        // OCCUPATION_MODULE. The remaining cases make the when cover every FlowType value.
        when (flowType) {
            FlowType.KYC1T1, FlowType.KYC1T2, FlowType.KYC2 -> {}
            FlowType.OCCUPATION_MODULE, FlowType.HOST_ACCOUNT_OPENING,
            FlowType.KYC_PROFILE_COMPLETION, FlowType.HOST_ACCOUNT_COMPLETION, FlowType.FOREIGNER_FLOW -> {
                if (popBackTo.equals(KycForeignerFragment::class.java.name))
                    return true

                isCountryFieldValid =
                    binding.bottomSheet.countryParent.visibility != View.VISIBLE ||
                            binding.bottomSheet.countryEt.text.toString().isNotEmpty()

                isCityFieldValid =
                    !binding?.bottomSheet?.citySubdistrictEt?.text.toString().isBlank()

            }
        }
        return isCountryFieldValid && isCityFieldValid
    }

    private val permissions = ArrayList<String>(1)

    /**
     * Set from the arguments with a default of 0.0, so they are non-null after onViewCreated
     * whenever a bundle was passed.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var primaryAddress: String? = null
    var secondaryAddress: String? = null
    private var fullAddress: String? = null
    private var place: Place? = null
    /**
     * Holds the class name of the fragment to return to; it is compared against ::class.java.name
     * values, and an empty string matches none of them.
     */
    var popBackTo: String = ""

    /**
     * The map's flow under the names its branches use, from the flow the KYC screen runs
     * (KycPersistence.flowType): level one is KYC1T1, the mutual-fund KYC is KYC2, the US-stock
     * account is HOST_ACCOUNT_OPENING, and the due-diligence flows, whose occupation step opens the
     * map, are OCCUPATION_MODULE.
     */
    private val flowType: FlowType
        get() = when (KycPersistence.flowType) {
            KycFlowType.BASIC_VERIFICATION -> FlowType.KYC1T1
            KycFlowType.MUTUAL_FUND -> FlowType.KYC2
            KycFlowType.GSS, KycFlowType.MUTUAL_FUND_AND_GSS -> FlowType.HOST_ACCOUNT_OPENING
            else -> FlowType.OCCUPATION_MODULE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            latitude = bundle.getDouble("latitude", 0.0)
            longitude = bundle.getDouble("longitude", 0.0)
            primaryAddress = bundle.getString("primary_address")
            secondaryAddress = bundle.getString("secondary_address")
            fullAddress = bundle.getString("full_address")
            place = bundle.getParcelable("place")
            popBackTo = bundle.getString("pop_back_to", "")
            showCitySubDistrict = bundle.getBoolean("show_city_sub_district")
        }

        // Extract postal code and sublocality from the place
        val addressComponents = extractAddressComponents(place)

        // An error only clears the loader shown before the postal-code lookup or a sub-district
        // search; no message is shown here.
        mapsViewModel.error.observe(
            viewLifecycleOwner, { hideLoader() }
        )

        // Search results from onQueryChanged arrive here and also clear the loader that the search
        // showed.
        mapsViewModel.cityOrSubDistrictData.observe(viewLifecycleOwner) {
            hideLoader()
            citySubDistrictDialog?.setSubDistrictList(it.citySubDistrictDataList)
        }

        mapsViewModel.countryCodeList.observe(viewLifecycleOwner) {
            // A new adapter is built on every emission, so an open country dialog keeps the
            // adapter it was given when it opened.
            initCountryAdapter(it)
        }
        // The country field's list (an address outside Indonesia) is loaded with the map.
        mapsViewModel.getCountriesList()

        // A lookup that gives exactly one sub-district fills the field as "name, postalCode", for
        // example "Name, 12345". Any other result leaves the field unchanged.
        mapsViewModel.cityOrSubDistrictByPostalCodeData.observe(viewLifecycleOwner) {
            hideLoader()
            binding?.apply {
                it?.citySubDistrictDataList?.singleOrNull()?.let { subDistrictData ->

                    bottomSheet.citySubdistrictEt.setText(
                        subDistrictData.subDistrictFullDetail + ", " + subDistrictData.postalCode
                    )
                    updateButtonState()
                }
            }
        }

        /**
         * Get city or sub district by postal code
         */
        mapsViewModel.getCityOrSubDistrictByPostalCode(
            postalCode = addressComponents.postalCode,
            subLocality = addressComponents.sublocality
        )

        (activity as BaseAppCompatActivity).showLoader()
        // Reset on every view creation, so setCityFieldMode prefills the country and city again
        // after the view is recreated.
        isFirstLoad = true
        binding?.apply {
            headerLayout.headerText.text = getString(R.string.set_location_pinpoint)

            // The map is a child fragment inside the layout; onMapReady runs later, once the map
            // has loaded.
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
            mapFragment?.getMapAsync(this@MapsFragment)

            when (flowType) {
                // In these two flows the address lines depend on the caller: both lines when
                // returning to the foreigner form, only line one for the occupation step, and none
                // otherwise.
                FlowType.HOST_ACCOUNT_OPENING, FlowType.KYC_PROFILE_COMPLETION -> {
                    if (popBackTo.equals(KycForeignerFragment::class.java.name)) {
                        bottomSheet.addressLineOneTv.text = primaryAddress
                        bottomSheet.addressLineTwoTv.text = secondaryAddress
                    } else if (popBackTo.equals(OccupationModuleFragment::class.java.name)) {
                        bottomSheet.addressLineOneTv.text = primaryAddress
                        hideView(bottomSheet.addressLineTwoTv)
                    } else {
                        hideView(bottomSheet.addressLineOneTv)
                        hideView(bottomSheet.addressLineTwoTv)
                    }
                }

                else -> {
                    bottomSheet.addressLineOneTv.text = primaryAddress
                    bottomSheet.addressLineTwoTv.text = secondaryAddress
                }
            }

            bottomSheet.addressDetailsEt.setText(fullAddress)
            // Computed after the address details are prefilled, so the button starts in the right
            // state.
            updateButtonState()

            if (showCitySubDistrict) {
                bottomSheet.citySubdistrictLayout.visibility = View.VISIBLE
            } else {
                bottomSheet.citySubdistrictLayout.visibility = View.GONE
            }

            bottomSheet.inputAddressManuallyTv.visibility = View.VISIBLE
            bottomSheet.inputAddressManuallyTv.setOnClickListener {
                MapsFragmentClickListener(this@MapsFragment, 0).onClick(it)
            }

            if (popBackTo.equals(WealthAndTrustedContactFragment::class.java.name)) {
                bottomSheet.companyAddressOutsideTv.text =
                    getString(R.string.trusted_contact_address_outside_indonesia)
            } else {
                bottomSheet.companyAddressOutsideTv.text =
                    getString(R.string.company_address_outside_indonesia)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The field is made non-focusable so that a tap opens the sub-district dialog
                // instead of the keyboard; the integer focusable setter exists only from API 26.
                bottomSheet.citySubdistrictEt.focusable = View.NOT_FOCUSABLE
            }

            bottomSheet.companyAddressOutsideTv.setOnClickListener {
                // Each flow sets its own navigation flag on the activity before the link switches
                // the form to an address outside Indonesia. HOST_ACCOUNT_OPENING clears the stored
                // address references instead.
                val activity = activity as KycLevelOneActivity
                when (flowType) {
                    FlowType.KYC1T1, FlowType.KYC1T2 -> activity.openForeignerKyc = true
                    FlowType.HOST_ACCOUNT_OPENING -> activity.clearSetAddressReferences()
                    FlowType.KYC_PROFILE_COMPLETION, FlowType.HOST_ACCOUNT_COMPLETION, FlowType.KYC2 -> {}
                    FlowType.OCCUPATION_MODULE -> {
                        activity.openForeignerKycFromOccupation = true
                    }
                    FlowType.FOREIGNER_FLOW -> {
                        activity.openForeignerKycFromForeigner = true
                    }
                }

                // Passes code 1 to the shared click listener, after the flow-specific flag or
                // cleanup above.
                MapsFragmentClickListener(this@MapsFragment, 1).onClick(it)
            }

            headerLayout.backButton.setOnClickListener {
                // Goes through the dispatcher so that any registered back callbacks run.
                activity?.let { act ->
                    act.onBackPressedDispatcher.onBackPressed()
                }
            }

            // Updates the proceed button state whenever the city or subdistrict text changes
            bottomSheet.citySubdistrictEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateButtonState()
                }
            })

            bottomSheet.countryEt.setOnClickListener {
                showCountryListDialog()
            }

            // Each tap builds a fresh dialog, which becomes the target for cityOrSubDistrictData
            // results.
            bottomSheet.citySubdistrictEt.setOnClickListener {
                citySubDistrictDialog = CitySubDistrictDialog(
                    requireContext(), this@MapsFragment
                )
                citySubDistrictDialog?.showCitySubDistrictDialog(getString(R.string.city_or_subdistrict))
            }

            // The click is not gated on isFormValid; each flow decides where the address goes.
            bottomSheet.proceedBtn.setOnClickListener {
                when (flowType) {
                    KycLevelOneActivity.FlowType.FOREIGNER_FLOW -> {
                        // The result is sent first. The activity then pops back only if its
                        // backdrop-dismissed listener reports success.
                        sendResultToKycActivity()
                        (activity as BaseAppCompatActivity).addOnBackdropDismissedResultListener(object :
                            BaseAppCompatActivity.OnActivityBackDismissedResultListener {
                            override fun onResult(isSuccess: Boolean) {
                                if (isSuccess) {
                                    (activity as KycLevelOneActivity).onBackPressedDispatcher.onBackPressed()
                                }
                            }
                        })


                    }

                    KycLevelOneActivity.FlowType.HOST_ACCOUNT_OPENING -> {
                        MapsFragmentClickListener(this@MapsFragment, 5).onClick(it)
                    }

                    // The result is sent only when returning to one of these two fragments, but
                    // this flow always pops back.
                    KycLevelOneActivity.FlowType.KYC_PROFILE_COMPLETION -> {
                        when (popBackTo) {
                            WealthAndTrustedContactFragment::class.java.name, KycFormWraperFragment::class.java.name -> {
                                sendResultToKycActivity()
                            }
                        }

                        (requireActivity() as KycLevelOneActivity).onBackPressedDispatcher.onBackPressed()
                    }

                    KycLevelOneActivity.FlowType.OCCUPATION_MODULE -> {
                        when (popBackTo) {
                            // Returning to the foreigner form sends the result and pops straight
                            // to that fragment instead of going through the shared listener.
                            KycForeignerFragment::class.java.name -> {
                                sendResultToKycActivity()

                                (activity as KycLevelOneActivity).popBackToKycForeignerFragment()
                            }

                            else -> {
                                MapsFragmentClickListener(this@MapsFragment, 5).onClick(it)
                            }
                        }
                    }

                    KycLevelOneActivity.FlowType.KYC1T1, KycLevelOneActivity.FlowType.KYC1T2 -> {
                        // A return to the reselect screen only pops back; every other caller goes
                        // through code 5.
                        if (popBackTo == KycReselectFragment::class.java.name)
                            (requireActivity() as KycLevelOneActivity).onBackPressedDispatcher.onBackPressed()
                        else MapsFragmentClickListener(this@MapsFragment, 5).onClick(it)
                    }

                    KycLevelOneActivity.FlowType.KYC2 -> {
                        MapsFragmentClickListener(this@MapsFragment, 5).onClick(it)
                    }

                    // No action is taken for this flow.
                    KycLevelOneActivity.FlowType.HOST_ACCOUNT_COMPLETION -> {}
                }
            }
        }
    }

    /**
     * Called with true, the field becomes free text with the city hint, and on the first call per
     * view it prefills the stored country and administrative area. The country is skipped when it
     * equals "Indonesia" ignoring case, so "Singapore" fills the field but "INDONESIA" does not.
     * Called with false, the field shows the dropdown arrow, is no longer focusable and is
     * emptied.
     */
    fun setCityFieldMode(showCityField: Boolean) {
        if (showCityField) {
            binding?.bottomSheet?.citySubdistrictEt?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                // Zero resource ids remove any drawable, including the dropdown arrow added by the
                // false branch.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding?.bottomSheet?.citySubdistrictLayout?.hint = getString(R.string.city)

            if (isFirstLoad) {
                isFirstLoad = false
                if (!country.equals("Indonesia", ignoreCase = true)) {
                    binding?.bottomSheet?.countryEt?.setText(country)
                }

                binding?.bottomSheet?.citySubdistrictEt?.setText(administrativeArea)
            }
        } else {
            binding?.bottomSheet?.citySubdistrictEt?.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_black_arrow_down,
                    0
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    focusable = View.NOT_FOCUSABLE
                }
            }

            binding?.bottomSheet?.citySubdistrictLayout?.hint = getString(R.string.city_or_subdistrict)
            // Emptying the text fires the text watcher, so the button state updates as well.
            binding?.bottomSheet?.citySubdistrictEt?.setText("")
        }
    }

    /**
     * Scans every component and every type on it, so a later component of the same type overwrites
     * an earlier one. Types that are absent leave the returned postal code and sublocality as
     * empty strings, and the country and administrative area as their previous values.
     */
    private fun extractAddressComponents(place: Place?): AddressComponents {
        var postalCode = ""
        var sublocality = ""

        place?.addressComponents?.asList()!!.forEach { component ->
            component.types.forEach { type ->
                when (type) {
                    "postal_code" -> postalCode = component.name
                    "sublocality" -> sublocality = component.name
                    "country" -> country = component.name
                    "administrative_area_level_1" -> administrativeArea = component.name
                }
            }
        }
        return AddressComponents(postalCode, sublocality)
    }

    /**
     * The address details and country are read from the form fields, while the coordinates,
     * address lines and Place are passed through from the arguments.
     */
    private fun sendResultToKycActivity() {
        val returnIntent = Intent().apply {
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
            putExtra("primary_address", primaryAddress)
            putExtra("secondary_address", secondaryAddress)
            putExtra("address_details", binding?.bottomSheet?.addressDetailsEt?.text.toString())
            putExtra("country", binding?.bottomSheet?.countryEt?.text.toString())
            putExtra("place", place)
        }
        sendActivityResultWithBody(returnIntent)
    }

    /**
     * Nothing is drawn unless both coordinates are set. Otherwise the camera is centred on them
     * and a draggable marker is added with zoom controls enabled.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (latitude != null && longitude != null) {
            val myLocation = LatLng(latitude ?: 0.0, longitude ?: 0.0)
            val marker = MarkerOptions().position(myLocation).title("I am here!").draggable(true)
            googleMap.uiSettings?.isZoomControlsEnabled = true
            googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDragStart(marker: Marker) {
                }

                override fun onMarkerDrag(marker: Marker) {
                    val currentPosition = marker.position
                }

                override fun onMarkerDragEnd(marker: Marker) {
                }
            })


            googleMap.moveCamera(CameraUpdateFactory.newLatLng(myLocation))

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(myLocation))

            googleMap.addMarker(marker)
        }
    }

    private fun initCountryAdapter(countryCodeList: List<CountryCodeData?>) {
        val dataList = countryCodeList.filterNotNull() // removes null elements
        // The adapter gets a fresh list with nulls filtered out, so later filtering does not
        // change the view model's list.
        countryListAdapter = CountryListAdapter(requireContext(), ArrayList(dataList), this)
    }

    override fun onCountryClick(countryData: CountryCodeData) {
        // The field is written only while the fragment is attached, but the dialog is dismissed
        // either way.
        if (isAdded) {
            val name = countryData.countryName
            binding?.apply {
                bottomSheet.countryEt.setText(name)
            }
            updateButtonState()
        }
        fullScreenDialog?.dismiss()
    }

    private fun showCountryListDialog() {

        // A second tap while the dialog is open returns without creating another one.
        if (isDialogShown) return
        isDialogShown = true
        fullScreenDialog =
            BaseFullScreenDialog(requireContext(), R.layout.layout_country_selection_dialog)
        val countrySelectionLayout = fullScreenDialog
        fullScreenDialog?.setOnDismissListener {
            isDialogShown = false
        }
        val headerLayout = countrySelectionLayout?.findViewById<View>(
            R.id.header_layout
        )

        // initiate search when search layout is clicked
        val searchLayout = headerLayout?.findViewById<View?>(R.id.search_layout)
        // Tapping the search row swaps it for an empty search field with the clear icon hidden,
        // and focuses that field.
        searchLayout?.setOnClickListener { view ->
            view.visibility = View.GONE
            headerLayout.findViewById<View?>(R.id.search_view_layout).visibility = View.VISIBLE
            val searchEditText = headerLayout.findViewById<TextInputEditText>(R.id.search_et)
            val clearIcon = headerLayout.findViewById<AppCompatImageView>(R.id.clear_search_icon)
            searchEditText.setText("")
            clearIcon.visibility = View.GONE
            searchEditText.requestFocus()
            isSearching = true
        }

        // attach the recyclerview adapter
        countrySelectionLayout?.let {
            val countryRecyclerView = it.findViewById<RecyclerView>(R.id.country_list_rv)
            val emptyViewText = it.findViewById<AppCompatTextView>(R.id.empty_view_text)

            countryRecyclerView.adapter = countryListAdapter
            countryRecyclerView.setHasFixedSize(true)
            countryRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            val clearSearchIcon = it.findViewById<AppCompatImageView>(R.id.clear_search_icon)
            val searchEditText = it.findViewById<TextInputEditText>(R.id.search_et)
            // If the country list has not loaded, the guard flag is reset and the method returns
            // before show(), so no dialog appears.
            val countries = ArrayList(mapsViewModel.countryCodeList.value?.filterNotNull() ?: run {
                isDialogShown = false
                return
            })
            // The dialog opens with the full list, whatever an earlier search left in the adapter.
            countryListAdapter?.updateCountryList(ArrayList(countries))

            // Filters the country list by name or code as the query changes
            val onQueryChanged: (String?) -> Unit = { query ->
                if (query != null) {
                    if (query.isNotEmpty()) {
                        clearSearchIcon.visibility = View.VISIBLE
                    } else clearSearchIcon.visibility = View.GONE

                    val filteredList = countries.filter { countryData ->
                        countryData.countryName?.lowercase(Locale.getDefault())
                            ?.contains(query.lowercase(Locale.getDefault())) == true ||
                                (countryData.code?.contains(query) == true)
                    }

                    countryListAdapter?.updateCountryList(ArrayList(filteredList))

                    // No matches hides the list and shows the empty text with the query inserted
                    // into it.
                    if (filteredList.isEmpty()) {
                        countryRecyclerView.visibility = View.GONE
                        emptyViewText.visibility = View.VISIBLE
                        emptyViewText.setText(getString(R.string.no_result_for_word, query))
                    } else {
                        countryRecyclerView.visibility = View.VISIBLE
                        emptyViewText.visibility = View.GONE
                    }
                }
            }

            searchEditText.doAfterTextChanged { text ->
                onQueryChanged(text?.toString())
            }
        }

        // Clearing the text fires doAfterTextChanged with "", which shows the full list again.
        headerLayout?.findViewById<AppCompatImageView>(R.id.clear_search_icon)?.setOnClickListener {
            it.visibility = View.GONE
            headerLayout.findViewById<TextInputEditText>(R.id.search_et).setText("")
        }

        fullScreenDialog?.show()


    }

    /**
     * The selection is written as "name, postalCode", the same format as the postal-code lookup,
     * then the button state is refreshed.
     */
    override fun onItemSelected(item: SubDistrictData) {
        if (isAdded) {
            binding?.bottomSheet?.citySubdistrictEt?.setText(item.subDistrictFullDetail + ", " + item.postalCode)
            updateButtonState()
        }
    }

    /**
     * Every query shows the loader and starts a fetch; the results reach the dialog through the
     * cityOrSubDistrictData observer, which hides the loader.
     */
    override fun onQueryChanged(searchQuery: String) {

        if (isAdded) {
            (activity as BaseAppCompatActivity).showLoader()
            /**
             * Fetch sub-district details for the search query
             */
            mapsViewModel.getCityOrSubDistrictData(searchQuery = searchQuery)
        }
    }

    companion object
}
