/*
 * Filters the activity's country list as the user types: it keeps each entry whose lowercased name
 * contains the lowercased query or whose code contains it, then puts that list into the activity's
 * adapter and redraws it.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import android.text.Editable
import android.text.TextWatcher
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

class CountryCodeSearchWatcher(private val activity: FundsBuyAmountConfirmationActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val filter = s.toString().lowercase(Locale.getDefault())
        val requestedCodes = ArrayList<CountryCodeData>()
        if (activity.countryCodes != null) {
            for (cd in activity.countryCodes!!) {
                // The code is matched against the lowercased query without being lowercased
                // itself, and an empty query matches every entry that has a name or a code.
                if (cd.countryName != null && cd.countryName!!.lowercase(Locale.getDefault()).contains(
                        filter
                    ) || (cd.code != null && cd.code!!.contains(filter))
                ) {
                    requestedCodes.add(cd)
                }
            }
            if (activity.countryCodeListAdapter != null) {
                activity.countryCodeListAdapter!!.countryCodes = (requestedCodes)
                activity.countryCodeListAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
