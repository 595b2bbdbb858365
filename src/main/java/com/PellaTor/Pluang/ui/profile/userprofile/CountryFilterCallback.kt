/*
 * Filters the country picker's list as the user types and pushes the matches into the fragment's
 * countryListAdapter. It is called as a function with the search term, and a null term changes
 * nothing. Each call rebuilds the match list from the full countries list, shows the clear icon
 * only for a non-empty term, and switches between the list and a no-result message.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

class CountryFilterCallback(
    private val clearIcon: AppCompatImageView,
    private val fragment: ChangeEmailFragment,
    private val countries: ArrayList<CountryCodeData>,
    private val recyclerView: RecyclerView,
    private val emptyResultText: AppCompatTextView
    ) : (String?) -> Unit {
    override fun invoke(term: String?) {
        term?.let {
            // An empty term also matches every country, because contains("") is always true.
            clearIcon.visibility = if (term.isNotEmpty()) View.VISIBLE else View.GONE
            // Matches the country name ignoring case, or the country code as typed
            val list = ArrayList<CountryCodeData>()
            for (data in countries) {
                val nameMatches = data.countryName?.lowercase(Locale.getDefault())
                    ?.contains(term.lowercase(Locale.getDefault())) == true
                // The code test is case-sensitive. For example, "in" matches "India" by name
                // whatever the case of either.
                if (nameMatches || data.code?.contains(term) == true) {
                    list.add(data)
                }
            }
            // When the adapter is null the list is not updated, but visibility still changes.
            fragment.countryListAdapter?.updateCountryList(list)
            if (list.size == 0) {
                recyclerView.visibility = View.GONE
                emptyResultText.visibility = View.VISIBLE
                // The message includes the term that found nothing.
                emptyResultText.text = fragment.getString(R.string.no_result_for_word, term)
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyResultText.visibility = View.GONE
            }
        }
    }
}
