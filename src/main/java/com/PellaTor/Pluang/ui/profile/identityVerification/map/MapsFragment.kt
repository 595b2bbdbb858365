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
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.idss.SubDistrictData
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

class MapsFragment : BaseAndroidFragment(), OnMapReadyCallback,
    CountryListAdapter.OnItemClick, CitySubDistrictDialog.CitySubdistrictCallbacks {
    var citySubDistrictDialog: CitySubDistrictDialog? = null
    private var showCitySubDistrict = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mapsViewModel: MapsViewModel
    var inputAddressManually: InputAddressManually? = null
    var countryListAdapter: CountryListAdapter? = null
    var selectedCountry = ""
    var fullScreenDialog: BaseFullScreenDialog? = null
    var isDialogShown = false
    var isSearching = false

    private var country = ""
    private var administrativeArea = ""
    private var isFirstLoad = true

    /**
     * Both values are "" when the place has no matching component.
     */
    private data class AddressComponents(
        val postalCode: String,
        val sublocality: String
    )

    private var _binding: LayoutMapDisplayWithAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Accessing it outside that window throws.
     */
    val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host is KycLevelOneActivity. Otherwise the manual-address link does
        // nothing.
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

            // The ViewModel is scoped to the activity, so other fragments of the same activity
            // share its state. Injection must run first so viewModelFactory is initialized.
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
        // Drops the view references so the fragment does not hold onto a destroyed view hierarchy.
        this._binding = null
    }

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
     * Decides whether the proceed button looks enabled. The rules depend on the caller in
     * popBackTo.
     */
    fun isFormValid(): Boolean {
        var isCountryFieldValid = true
        var isCityFieldValid = true

                // When the caller is KycForeignerFragment, both field checks are skipped and the
                // form always counts as valid.
                if (popBackTo.equals(KycForeignerFragment::class.java.name))
                    return true

                // The country field only counts when its parent is visible. A hidden country row
                // never blocks the form.
                isCountryFieldValid =
                    binding.bottomSheet.countryParent.visibility != View.VISIBLE ||
                            binding.bottomSheet.countryEt.text.toString().isNotEmpty()

                isCityFieldValid =
                    !binding?.bottomSheet?.citySubdistrictEt?.text.toString().isBlank()

        return isCountryFieldValid && isCityFieldValid
    }

    private val permissions = ArrayList<String>(1)

    var latitude: Double? = null
    var longitude: Double? = null
    var primaryAddress: String? = null
    var secondaryAddress: String? = null
    private var fullAddress: String? = null
    private var place: Place? = null
    var popBackTo: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing coordinate keys default to 0.0.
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

        // Observers are bound to the view lifecycle so they stop when the view is destroyed.
        mapsViewModel.error.observe(
            viewLifecycleOwner, { hideLoader() }
        )

        mapsViewModel.cityOrSubDistrictData.observe(viewLifecycleOwner) {
            hideLoader()
            citySubDistrictDialog?.setSubDistrictList(it.citySubDistrictDataList)
        }

        mapsViewModel.countryCodeList.observe(viewLifecycleOwner) {
            initCountryAdapter(it)
        }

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
        isFirstLoad = true
        binding?.apply {
            headerLayout.headerText.text = getString(R.string.set_location_pinpoint)

            // getMapAsync delivers the map to onMapReady, which places the marker.
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
            mapFragment?.getMapAsync(this@MapsFragment)

                    bottomSheet.addressLineOneTv.text = primaryAddress
                    bottomSheet.addressLineTwoTv.text = secondaryAddress

            bottomSheet.addressDetailsEt.setText(fullAddress)
            updateButtonState()

            // The city or subdistrict row is shown only when the caller passes
            // show_city_sub_district.
            if (showCitySubDistrict) {
                bottomSheet.citySubdistrictLayout.visibility = View.VISIBLE
            } else {
                bottomSheet.citySubdistrictLayout.visibility = View.GONE
            }

            bottomSheet.inputAddressManuallyTv.visibility = View.VISIBLE
            bottomSheet.inputAddressManuallyTv.setOnClickListener(MapsFragmentClickListener(this@MapsFragment, 0))

            // The outside-Indonesia link text changes only for the trusted-contact caller.
            if (popBackTo.equals(WealthAndTrustedContactFragment::class.java.name)) {
                bottomSheet.companyAddressOutsideTv.text =
                    getString(R.string.trusted_contact_address_outside_indonesia)
            } else {
                bottomSheet.companyAddressOutsideTv.text =
                    getString(R.string.company_address_outside_indonesia)
            }

            // From API 26 the field is made unfocusable so a tap opens the picker dialog instead
            // of the keyboard. Below API 26 it stays focusable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bottomSheet.citySubdistrictEt.focusable = View.NOT_FOCUSABLE
            }

            bottomSheet.companyAddressOutsideTv.setOnClickListener(MapsFragmentClickListener(this@MapsFragment, 1))

            headerLayout.backButton.setOnClickListener {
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

            // A new dialog is built on every tap. The cityOrSubDistrictData observer always
            // updates the latest one.
            bottomSheet.citySubdistrictEt.setOnClickListener {
                citySubDistrictDialog = CitySubDistrictDialog(
                    requireContext(), this@MapsFragment
                )
                citySubDistrictDialog?.showCitySubDistrictDialog(getString(R.string.city_or_subdistrict))
            }

            bottomSheet.proceedBtn.setOnClickListener(MapsFragmentClickListener(this@MapsFragment, 5))
        }
    }

    fun setCityFieldMode(showCityField: Boolean) {
        if (showCityField) {
            binding?.bottomSheet?.citySubdistrictEt?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding?.bottomSheet?.citySubdistrictLayout?.hint = getString(R.string.city)

            // Prefills only on the first switch to city mode after the view is created, so a later
            // switch does not overwrite what the user typed. onViewCreated sets isFirstLoad back
            // to true.
            if (isFirstLoad) {
                isFirstLoad = false
                // The country field is left empty for Indonesia. A non-Indonesian country from the
                // place is written so the country check in isFormValid can pass.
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
            // Clearing the text fires the TextWatcher, which recomputes the proceed button state.
            binding?.bottomSheet?.citySubdistrictEt?.setText("")
        }
    }

    /**
     * Fills country and administrativeArea as a side effect, and setCityFieldMode reads them later
     * to prefill the form. The !! requires a place with address components. If a component has
     * several matching types, or a type repeats, the last match wins. A postal code or sublocality
     * that is absent stays "".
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

    override fun onMapReady(googleMap: GoogleMap) {
        // When arguments exist, both values are non-null, because missing keys default to 0.0 and
        // put the marker at 0,0. They stay null only when the fragment has no arguments.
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
        countryListAdapter = CountryListAdapter(requireContext(), ArrayList(dataList), this)
    }

    override fun onCountryClick(countryData: CountryCodeData) {
        // Callbacks can arrive after the fragment is detached, so the field is written only while
        // it is added. The dialog is dismissed in either case.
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

        // Guards against stacking dialogs on repeated taps. The flag is reset only by the dismiss
        // listener.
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
            // If the country list has not loaded yet, this returns before the dialog is shown. The
            // list is copied so filtering never changes the LiveData value.
            val countries = ArrayList(mapsViewModel.countryCodeList.value?.filterNotNull() ?: return)

            // Filters the country list by name or code as the query changes
            val onQueryChanged: (String?) -> Unit = { query ->
                if (query != null) {
                    if (query.isNotEmpty()) {
                        clearSearchIcon.visibility = View.VISIBLE
                    } else clearSearchIcon.visibility = View.GONE

                    // Names match case-insensitively using the default locale, while codes match
                    // as a case-sensitive substring. For example, "ind" matches "India" and
                    // "Indonesia" by name. An empty query matches every country, which restores
                    // the full list.
                    val filteredList = countries.filter { countryData ->
                        countryData.countryName?.lowercase(Locale.getDefault())
                            ?.contains(query.lowercase(Locale.getDefault())) == true ||
                                (countryData.code?.contains(query) == true)
                    }

                    countryListAdapter?.updateCountryList(ArrayList(filteredList))

                    // No match hides the list and shows a message containing the query.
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

        // Clearing the text runs doAfterTextChanged with "", so the full list comes back and the
        // empty-result view is hidden.
        headerLayout?.findViewById<AppCompatImageView>(R.id.clear_search_icon)?.setOnClickListener {
            it.visibility = View.GONE
            headerLayout.findViewById<TextInputEditText>(R.id.search_et).setText("")
        }

        fullScreenDialog?.show()


    }

    override fun onItemSelected(item: SubDistrictData) {
        // Same guard as the country callback: the field is written only while the fragment is
        // added.
        if (isAdded) {
            binding?.bottomSheet?.citySubdistrictEt?.setText(item.subDistrictFullDetail + ", " + item.postalCode)
            updateButtonState()
        }
    }

    override fun onQueryChanged(searchQuery: String) {

        // Every query change shows the progress dialog and issues a new fetch. The result arrives
        // through cityOrSubDistrictData.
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
