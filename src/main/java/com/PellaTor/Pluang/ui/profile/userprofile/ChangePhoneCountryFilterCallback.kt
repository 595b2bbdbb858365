/*
 * Filters the country list by search text and shows the matches in the fragment's adapter, or a
 * "no result" label when nothing matches. It is called as a function with the current text, and a
 * null text leaves every view unchanged.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import java.util.Locale

class ChangePhoneCountryFilterCallback(
    private val clearButton: AppCompatImageView, 
    private val fragment: ChangePhoneFragment, 
    private val countries: List<CountryCodeData>, 
    private val recyclerView: RecyclerView, 
    private val noResultText: AppCompatTextView
):(String?)->Unit {
    override fun invoke(text:String?) {
        text?.let {
            // The clear button is shown only while there is text to clear.
            clearButton.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // A country matches if its name contains the text, ignoring case under the default
            // locale, or if its code contains the text exactly as typed; a null name or code never
            // matches. For example, "ind" matches "Indonesia", and an empty text matches every
            // country that has a name or a code.
            val filteredList = countries.filter { countryCodeData ->
                countryCodeData.countryName?.lowercase(Locale.getDefault())?.contains(it.lowercase(Locale.getDefault())) == true ||
                        countryCodeData.code?.contains(it) == true
            }
            // The adapter is optional here, so an absent adapter just skips the list update while
            // the views below still change.
            fragment.countryListAdapter?.updateCountryList(ArrayList(filteredList))
            if (filteredList.isEmpty()) {
                recyclerView.visibility = View.GONE
                noResultText.apply {
                    visibility = View.VISIBLE
                    // The typed text is put into the message, so "xyz" gives the no-result string
                    // formatted with "xyz".
                    this.text = fragment.getString(R.string.no_result_for_word,it)
                }
            } else {
                recyclerView.visibility = View.VISIBLE
                noResultText.visibility = View.GONE
            }
        }
    }

}
