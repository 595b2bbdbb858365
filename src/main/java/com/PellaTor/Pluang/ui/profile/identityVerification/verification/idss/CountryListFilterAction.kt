/*
 * Filters the country picker as the search text changes, and switches between the list and a
 * no-result message. Each query is matched against the full list given at construction, not the
 * adapter's current contents, so widening a query brings hidden countries back.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

class CountryListFilterAction(
    val icon: AppCompatImageView,
    val fragment: WealthAndTrustedContactFragment,
    val countries: List<CountryCodeData>,
    val recyclerView: RecyclerView,
    val tvNoResult: AppCompatTextView
) :
    (String?) -> Unit {
    override fun invoke(query: String?) {
        // A null query changes nothing on screen.
        query?.let {
            if (it.isNotEmpty()) {
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            // Name matches ignore case in the default locale, while code matches are
            // case-sensitive. Example: "ind" matches a country named Indonesia.
            val filteredList = countries.filter { countryData ->
                (countryData.countryName?.lowercase(Locale.getDefault())
                    ?.contains(it.lowercase(Locale.getDefault())) == true) ||
                        (countryData.code?.contains(it) == true)
            }
            fragment.countryListAdapter.updateCountryList(ArrayList(filteredList))

            if (filteredList.isEmpty()) {
                recyclerView.visibility = View.GONE
                tvNoResult.visibility = View.VISIBLE
                tvNoResult.text =
                    fragment.getString(R.string.no_result_for_word, it)
            } else {
                recyclerView.visibility = View.VISIBLE
                tvNoResult.visibility = View.GONE
            }
        }
    }
}
