/*
 * Filters a country list as the user types in a search box and shows either the matches or a
 * no-result message. On every edit it shows or hides the clear button and keeps each country whose
 * lowercased name contains the lowercased phrase or whose code contains the raw phrase. It then
 * gives that list to the fragment's countryListAdapter and switches between the list and the
 * message.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.domain.model.onBoarding.login.CountryCodeData

class CountrySearchWatcher(
    private val clearButton: AppCompatImageView,
    private val fragment: OccupationModuleFragment,
    private val countries: List<CountryCodeData>,
    private val recyclerView: RecyclerView,
    private val noResultText: AppCompatTextView,
) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * Runs after every change, deletions included. An empty phrase keeps every country that has a
     * non-null name or code, because every string contains the empty string, so clearing the box
     * brings back the full list.
     */
    override fun afterTextChanged(editable: Editable) {
        if (editable.toString().isNotEmpty()) {
            clearButton.visibility = View.VISIBLE
        } else {
            clearButton.visibility = View.GONE
        }

        val searchPhrase = editable.toString()
        // Match on the country name (case-insensitive) or on the dialing code
        val filtered = ArrayList<CountryCodeData>()
        for (country in countries) {
            val nameMatches =
                country.countryName?.lowercase()?.contains(searchPhrase.lowercase(), false) == true
            // Only the name match ignores case. The code is compared with the phrase exactly as
            // typed.
            if (nameMatches || country.code?.contains(searchPhrase, false) == true) {
                filtered.add(country)
            }
        }
        fragment.countryListAdapter.updateCountryList(filtered)

        if (filtered.isEmpty()) {
            recyclerView.visibility = View.GONE
            noResultText.visibility = View.VISIBLE
            // The message repeats the typed text, so the user sees which phrase found nothing.
            noResultText.text = fragment.getString(R.string.no_result_for_word, editable.toString())
        } else {
            recyclerView.visibility = View.VISIBLE
            noResultText.visibility = View.GONE
        }
    }
}
