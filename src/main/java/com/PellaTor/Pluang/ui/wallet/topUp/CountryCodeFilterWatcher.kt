/*
 * Narrows the country-code list as the user types: after each edit, the full country list kept on
 * TopUpActivity is filtered and given to that activity's adapter, which is then refreshed as a
 * whole.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.text.Editable
import android.text.TextWatcher
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.ArrayList
import java.util.Locale

class CountryCodeFilterWatcher(val activity: TopUpActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val characterText = editable.toString()
        val items = getFilteredList(characterText)
        activity.countryCodeListAdapter.countryCodes = items
        activity.countryCodeListAdapter.notifyDataSetChanged()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // no op
    }

    private fun getFilteredList(countryCodeQuery: String): List<CountryCodeData> {
        val items = ArrayList<CountryCodeData>()
        for (item in activity.countryCodes) {
            // The query is lowercased for both tests, but only the name is lowercased before
            // comparing. An empty query matches every entry. Any entry with a null name or code
            // throws.
            if (item.countryName!!.lowercase(Locale.getDefault())
                    .contains(countryCodeQuery.lowercase(Locale.getDefault())) ||
                item.code!!.contains(countryCodeQuery.lowercase(Locale.getDefault()))) {
                items.add(item )
            }
        }
        return items
    }
}
