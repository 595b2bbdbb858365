/*
 * Filters a fixed country list as the user types, puts the matches into the list's adapter, and
 * switches between the list and a no-result message. Each call filters the full countryList again,
 * so deleting characters widens the results. The clear icon shows only while the query is not
 * empty.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

/**
 * The country dialog's debounced search (MapsObserver, WealthAndTrustedContactObserver): filters
 * countryList by name or code into the list's CountryListAdapter, as MapsFragment's own country
 * dialog does, and shows noResultTv when nothing matches.
 */
class CountrySearchCallback(
    private val clearIcon: AppCompatImageView?,
    private val fragment: Fragment,
    private val countryList: List<CountryCodeData>,
    private val listItems: RecyclerView?,
    private val noResultTv: AppCompatTextView?,
) : (String) -> Unit {
    override fun invoke(query: String) {
        clearIcon?.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
        // Names are compared lowercased in the default locale, but codes are compared as given, so
        // the code match is case-sensitive. An empty query keeps every entry that has a name or a
        // code.
        val filteredList = countryList.filter { countryData ->
            countryData.countryName?.lowercase(Locale.getDefault())
                ?.contains(query.lowercase(Locale.getDefault())) == true ||
                    (countryData.code?.contains(query) == true)
        }
        (listItems?.adapter as? CountryListAdapter)?.updateCountryList(ArrayList(filteredList))
        if (filteredList.isEmpty()) {
            listItems?.visibility = View.GONE
            noResultTv?.visibility = View.VISIBLE
            noResultTv?.text = fragment.getString(R.string.no_result_for_word, query)
        } else {
            listItems?.visibility = View.VISIBLE
            noResultTv?.visibility = View.GONE
        }
    }
}
