/*
 * Handles the outcome of Google Places requests made by SearchAddressFragment, with the
 * constructor's mode telling which request a result belongs to. On failure, an ApiException is
 * reported through the fragment's eventHelper under an autocomplete or place-details label; other
 * exception types are ignored. A successful autocomplete response fills the fragment's address
 * list with predictions whose selection goes to onItemSelected. A successful place fetch packs the
 * place and the fragment's selectedPrediction texts into a Bundle and opens MapsFragment in the
 * KYC flow frame.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Success and failure listeners for the Places requests of [SearchAddressFragment];
 * [mode] selects which request the result belongs to.
 */
class SearchAddressCallbacks(private val mode: Int, private val fragment: SearchAddressFragment) : OnSuccessListener<Any>, OnFailureListener {
    /**
     * Mode 1 is logged as an autocomplete failure, and any other mode as a place-details failure.
     */
    override fun onFailure(exception: Exception) {
        when (mode) {
            1 -> {
                if (exception is ApiException) {
                    val statusCode: Int = exception.statusCode
                    // The event value is the localized message, a space, then the status code; for
                    // example, message "x" with status 15 gives "x 15".
                    fragment.eventHelper.trackContentDescription("exception_autocomplete_places", "${exception.localizedMessage} ${exception.statusCode}")
                }
            }
            else -> {
                if (exception is ApiException) {
                    val statusCode: Int = exception.statusCode
                    exception.message
                    fragment.eventHelper.trackContentDescription("exception_place_details", "${exception.localizedMessage} ${exception.statusCode}")
                }
            }
        }
    }

    override fun onSuccess(value: Any) {
        when (mode) {
            0 -> {
                // Mode 0 expects a FindAutocompletePredictionsResponse and any other mode a
                // FetchPlaceResponse, so a value of the wrong type throws on the cast.
                val response: FindAutocompletePredictionsResponse = value as FindAutocompletePredictionsResponse
                // Responses that arrive after the fragment has lost its context, been detached or
                // had its binding cleared are dropped, because the list views are gone.
                if (fragment.context != null) {
                    if (!fragment.isAdded || fragment.binding == null) {
                        return
                    }
                    val autocompletePredictions: List<AutocompletePrediction> = response.autocompletePredictions
                    val binding1 = fragment.binding!!
                    // A new layout manager and adapter are set on each response, so new
                    // predictions replace the previous ones rather than being merged.
                    val layoutManager = LinearLayoutManager(fragment.context)
                    binding1.addressList.setLayoutManager(layoutManager)
                    // A bound method reference, so the adapter reports a chosen prediction through
                    // fragment.onItemSelected.
                    val placeSelectionListener = fragment::onItemSelected
                    val adapter = PlacesItemAdapter(autocompletePredictions, placeSelectionListener)
                    fragment.binding!!.addressList.setAdapter(adapter)
                }
            }
            else -> {
                val response: FetchPlaceResponse = value as FetchPlaceResponse
                val place: Place? = response.place
                // A response without a place does nothing.
                if (place != null) {
                    // Navigation goes ahead only when the view lifecycle is at least RESUMED and
                    // the fragment is attached; a null view lifecycle counts as not resumed, so
                    // results that arrive late are dropped.
                    if (fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true || !fragment.isAdded || fragment.activity == null) {
                        return
                    }
                    val mapsFragment: Fragment = MapsFragment()
                    val latLng: LatLng? = place.latLng
                    // Missing coordinates become 0.0 rather than stopping navigation.
                    val latitude: Double = latLng?.latitude ?: 0.0
                    val latLng1: LatLng? = place.latLng
                    val longitude: Double = latLng1?.longitude ?: 0.0
                    // The address texts come from the prediction the user picked earlier, not from
                    // the fetched place; passing null as the style means the text carries no
                    // character styling.
                    val primaryAddress: String = fragment.selectedPrediction?.getPrimaryText(null).toString()
                    val secondaryAddress: String = fragment.selectedPrediction?.getSecondaryText(null).toString()
                    val fullAddress: String = fragment.selectedPrediction?.getFullText(null).toString()
                    val dataArgument = Bundle()
                    dataArgument.putParcelable("place", place)
                    dataArgument.putDouble("latitude", latitude)
                    dataArgument.putDouble("longitude", longitude)
                    dataArgument.putString("primary_address", primaryAddress)
                    dataArgument.putString("secondary_address", secondaryAddress)
                    dataArgument.putString("full_address", fullAddress)
                    dataArgument.putString("pop_back_to", fragment.popBackTo)
                    dataArgument.putBoolean("show_city_sub_district", fragment.showCitySubDistrict)
                    mapsFragment.setArguments(dataArgument)
                    val fragmentTransaction: FragmentTransaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
                    // When returning to the occupation or wealth/trusted-contact step,
                    // MapsFragment is added on top so that step's fragment stays in the container;
                    // otherwise it replaces the current fragment.
                    if (fragment.popBackTo.equals(OccupationModuleFragment::class.java.name) || fragment.popBackTo.equals(WealthAndTrustedContactFragment::class.java.name)) {
                        fragmentTransaction.add(R.id.activity_kyc_flow_frame, mapsFragment)
                    } else {
                        fragmentTransaction.replace(R.id.activity_kyc_flow_frame, mapsFragment)
                    }
                    // The back-stack entry lets back navigation undo the add or replace.
                    fragmentTransaction.addToBackStack(null)
                    // commitAllowingStateLoss avoids an exception when state is already saved, but
                    // the transaction is then not kept across a state restore.
                    fragmentTransaction.commitAllowingStateLoss()
                    // The keyboard is hidden only when the host is a BaseAppCompatActivity.
                    if ((fragment.activity as? BaseAppCompatActivity) != null) {
                        BaseAppCompatActivity.hideKeyboard(fragment.activity)
                    }
                }
            }
        }
    }
}
