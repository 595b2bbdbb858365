/*
 * Filters the country picker as the user types, acting as a (String?) -> Unit callback: a null
 * query changes nothing; otherwise the clear icon shows only for non-empty text, the fragment's
 * country adapter receives the matching countries, and the list is swapped for a no-result message
 * when nothing matches.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

class CountrySearchListener(
    private val clearIcon: AppCompatImageView, private val fragment: OccupationModuleFragment,
    private val countries: List<CountryCodeData>,
    private val countryRecyclerView: RecyclerView,
    private val emptyResultText: AppCompatTextView
) : (String?) -> Unit {

    override fun invoke(query: String?) {
            query?.let {
                if (it.isNotEmpty()) {
                    clearIcon.visibility = View.VISIBLE
                } else {
                    clearIcon.visibility = View.GONE
                }

                // A country matches when its name contains the query ignoring case in the default
                // locale, or its code contains the query as typed; an empty query matches every
                // country with a non-null name or code.
                val filteredList = countries.filter { country ->
                    country.countryName?.lowercase(Locale.getDefault())
                        ?.contains(it.lowercase(Locale.getDefault())) == true ||
                            country.code?.contains(it) == true
                }

                fragment.countryListAdapter.updateCountryList(ArrayList(filteredList))

                if (filteredList.isEmpty()) {
                    countryRecyclerView.visibility = View.GONE
                    emptyResultText.visibility = View.VISIBLE
                    emptyResultText.text =
                        fragment.getString(R.string.no_result_for_word, query)
                } else {
                    countryRecyclerView.visibility = View.VISIBLE
                    emptyResultText.visibility = View.GONE
                }
        }
    }
}
