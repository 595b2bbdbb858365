/*
 * Runs a search screen for an address or a company name, chosen by the is_search_company argument.
 * It also requests full place details for a prediction the user picks. newInstance stores the
 * arguments, onCreateView inflates the binding, and onViewCreated reads the arguments, sets up
 * Places and attaches SearchAddressTextWatcher. That watcher and SearchAddressTimerTask share the
 * timer and binding fields to debounce typing and send the text back on the UI thread. Places must
 * be initialized before createClient, and placesClient must exist before onItemSelected can fetch
 * anything.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentKycSearchAddressBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.InputAddressManually
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.setMarginsInDp
import app.kyc.listeners.SearchAddressClickListener
import com.facebook.FacebookSdk
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Timer
import javax.inject.Inject

class SearchAddressFragment : BaseAndroidFragment() {
    /**
     * This is set only when the host is KycLevelOneActivity; with any other host it stays null.
     */
    var inputAddressManually: InputAddressManually? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * It is non-null only from onCreateView until onDestroyView. The watcher's binding!! calls
     * rely on that.
     */
    var binding: FragmentKycSearchAddressBinding? = null

    /**
     * The text watcher cancels and replaces this timer on every edit, so at most one lookup is
     * pending.
     */
    var timer: Timer? = null

    /**
     * It is only assigned in onItemSelected, so reading it before any row is picked throws.
     */
    lateinit var selectedPrediction: AutocompletePrediction
    /**
     * It stays null if the context is missing during view creation. The fetchPlace chain then does
     * nothing.
     */
    var placesClient: PlacesClient? = null

    var popBackTo: String? = null
    var showCitySubDistrict = false
    var isSearchCompany = false

    companion object {
        /**
         * show_city_sub_district is always true here. The keys must match the ones read in
         * onViewCreated.
         */
        fun newInstance(popBackTo: String, isSearchCompany: Boolean): SearchAddressFragment {
            val fragment = SearchAddressFragment()
            val args = Bundle()
            args.putBoolean("is_search_company", isSearchCompany)
            args.putBoolean("show_city_sub_district", true)
            args.putString("pop_back_to", popBackTo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycLevelOneActivity) {
            inputAddressManually = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            (applicationContext as MainApplication).component.inject(this@SearchAddressFragment)
            ViewModelProvider(this, viewModelFactory).get(MapsViewModel::class.java)
        }
    }

    private var googleMapKey = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKycSearchAddressBinding.inflate(inflater, container, false)
        // The key is read here so that it is ready when Places.initialize runs in onViewCreated.
        googleMapKey = getString(R.string.google_map_key)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            arguments?.run {
                popBackTo = getString("pop_back_to", null)
                // Without arguments, these fields keep their defaults: null, false and false.
                showCitySubDistrict = getBoolean("show_city_sub_district", false)
                isSearchCompany = getBoolean("is_search_company", false)
            }
            (activity as? BaseAppCompatActivity)?.showKeyboard(activity)
            binding!!.run {
                // isSearchCompany picks the company texts or the address texts for all four
                // labels.
                headerLayout.headText.text =
                    if (isSearchCompany) getString(R.string.company_name) else getString(R.string.search_address)
                etSearch.hint =
                    if (isSearchCompany) getString(R.string.search_company_name) else getString(R.string.search_city_or_subdistrict)
                inputAddressManuallyTv.text = if (isSearchCompany) getString(R.string.input_company_details_manually) else getString(
                    R.string.input_the_address_manually
                )
                cannotFindTv.text =
                    if (isSearchCompany) getString(R.string.cannot_find_company_name) else getString(
                        R.string.cannot_find_address
                    )
            }
            (activity as? BaseAppCompatActivity)?.showKeyboard(activity)
            binding!!.etSearch.requestFocus()
            binding!!.clearTextIv.setOnClickListener(SearchAddressClickListener(this, 0))
            binding!!.inputAddressManuallyLl.setOnClickListener(SearchAddressClickListener(this, 1))
            binding!!.headerLayout.crossButton.setOnClickListener(SearchAddressClickListener(this, 2))
            // Initialization happens once per process. Later visits skip it, and it must come
            // before Places.createClient.
            if (!Places.isInitialized()) {
                Places.initialize(FacebookSdk.getApplicationContext(), googleMapKey)
            }
            // This is the 20dp right margin for an empty field. The watcher drops it to 0 while
            // text is present and the clear icon shows.
            binding!!.etSearch.setMarginsInDp(20f, 17f, 20f, 0f)
            // Returning here leaves no client and no watcher, so typing starts no searches.
            if (!isAdded || context == null) return
            placesClient = context?.let { Places.createClient(it) }
            // The watcher is attached last, after the client exists.
            binding!!.etSearch.addTextChangedListener(SearchAddressTextWatcher(this))
        }
    }

    fun onItemSelected(prediction: AutocompletePrediction) {
        prediction.placeId
        prediction.getFullText(null).toString()
        selectedPrediction = prediction
        // Only these five fields are requested, so the other Place fields come back unset.
        val request = FetchPlaceRequest.newInstance(
            prediction.placeId,
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS
            )
        )
        // Result and failure of the lookup are handled by the fetch listeners
        placesClient?.fetchPlace(request)
            ?.addOnSuccessListener(SearchAddressCallbacks(2, this))
            ?.addOnFailureListener(SearchAddressCallbacks(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops a lookup that is still pending from running after the view is gone.
        timer?.cancel()
        binding!!.etSearch.clearFocus()
        if (activity is BaseAppCompatActivity) BaseAppCompatActivity.hideKeyboard(activity)
        binding = null
    }
}
