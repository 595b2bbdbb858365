package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * The search of the fund page's country-code picker (written from its caller, FundHomeDetailsAndGopayObserver, in
 * the shape of the fund buy's CountryCodeSearchWatcher): the picker lists the codes whose country name or
 * code holds the text typed.
 */
class CountryCodeTextWatcher(private val fragment: FundHomeOverviewFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val filter = s.toString().lowercase(Locale.getDefault())
        val codes = fragment.countryCodes ?: return
        fragment.countryCodeAdapter?.let { adapter ->
            adapter.countryCodes = codes.filter {
                it.countryName?.lowercase(Locale.getDefault())?.contains(filter) == true || it.code?.contains(filter) == true
            }
            adapter.notifyDataSetChanged()
        }
    }
}
