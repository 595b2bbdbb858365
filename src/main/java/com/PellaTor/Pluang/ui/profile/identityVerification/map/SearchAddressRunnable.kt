package com.pellator.Pluang.ui.profile.identityVerification.map

import android.text.Editable
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

/**
 * Case 11 of the merged androidx.camera.core.impl.DispatchRunnable (lines unchanged), the one the
 * address search posts (SearchAddressTimerTask): the typed text searched through the places client.
 */
class SearchAddressRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            11 -> {
                val fragment = target as SearchAddressFragment
                val editable = argument as Editable
                // Skips the search once the fragment is detached, since its activity and
                // placesClient are needed.
                if (fragment.activity != null && fragment.isAdded) {
                    val query = editable.toString().trim()
                    // Only search once at least three characters were typed
                    if (query.length >= 3) {
                        val client = fragment.placesClient
                        // Every qualifying keystroke creates a new session token.
                        val token = AutocompleteSessionToken.newInstance()
                        // ESTABLISHMENT is used only when sourceScreen equals
                        // OccupationModuleFragment's class name exactly (case-sensitive) and
                        // searchEstablishments is set. All other cases use ADDRESS.
                        val filter =
                            if (fragment.popBackTo.equals(OccupationModuleFragment::class.java.name, false) &&
                                fragment.isSearchCompany
                            ) TypeFilter.ESTABLISHMENT else TypeFilter.ADDRESS
                        val request = FindAutocompletePredictionsRequest.builder()
                            .setTypeFilter(filter).setSessionToken(token).setQuery(query).build()
                        if (client != null) {
                            val task = client.findAutocompletePredictions(request)
                            if (task != null) {
                                val nextTask = task.addOnSuccessListener(SearchAddressCallbacks(0, fragment))
                                nextTask?.addOnFailureListener(SearchAddressCallbacks(1, fragment))
                            }
                        }
                    }
                }
            }
        }
    }
}
