/*
 * Switches an address form between the inside-Indonesia and outside-Indonesia layouts each time it
 * is clicked, using the current label text as the only record of which layout is showing. The
 * constructor receives every view it touches, and the mode picks which fragment type the generic
 * fragment is cast to and which fragment method re-checks the submit button. Each click flips the
 * label, shows or hides the country layout, turns the city field into a typed field or an
 * arrow-marked field and swaps its hint. It then hands the same views back to the fragment for a
 * button-state check and drops focus from the address fields.
 */
package app.idss.listeners

import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.WealthAndTrustedContactFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Toggles between an address inside and outside Indonesia.
// Mode 0 handles the company address, any other mode the trusted contact address.
class AddressCountryClickListener(
    private val fragment: BaseAndroidFragment, 
    private val addressView: AppCompatTextView, 
    private val countryLayout: TextInputLayout, 
    private val cityField: TextInputEditText,
    private val cityLayout: TextInputLayout, 
    private val submitButton: AppCompatButton,
    private val firstAddressField: TextInputEditText,
    private val secondAddressField: TextInputEditText, 
    private val postalCodeField: TextInputEditText, 
    private val mode: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // A bare cast smart-casts fragment for the rest of this branch, so mode 0 must be
                // paired with an OccupationModuleFragment or the click throws ClassCastException.
                fragment as OccupationModuleFragment
                fragment.selectedCountry = "Indonesia"
                
                // Only an exact match with the localized outside label switches to the inside
                // layout; any other label text, including the inside label, switches to outside.
                if (addressView.text.toString() == fragment.getString(R.string.company_address_outside_indonesia)) {
                    addressView.text = fragment.getString(R.string.company_address_in_indonesia)
                    countryLayout.showView()
                    // Both focus flags are restored and the arrow removed so the city can be typed
                    // again after the outside layout made it unfocusable.
                    cityField.isFocusable = true
                    cityField.isFocusableInTouchMode = true
                    cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    cityLayout.hint = fragment.getString(R.string.city)
                } else {
                    addressView.text = fragment.getString(R.string.company_address_outside_indonesia)
                    countryLayout.hideView()
                    // The trailing arrow icon marks the city field as a picker, and it becomes
                    // NOT_FOCUSABLE only on API 26 and above; older devices keep their focus
                    // flags.
                    cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_black_arrow_down, 0)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        cityField.focusable = View.NOT_FOCUSABLE
                    }
                    cityLayout.hint = fragment.getString(R.string.city_or_subdistrict)
                    // The city is cleared so a value entered under the other layout is not carried
                    // over.
                    cityField.setText("")
                }
                
                // Runs after the label, the country layout and the city text have changed, so the
                // button state reflects the cleared city and the new country layout visibility.
                fragment.updateButtonState(
                    submitButton, 
                    firstAddressField, 
                    secondAddressField, 
                    cityField, 
                    postalCodeField, 
                    countryLayout
                )
                secondAddressField.clearFocus()
                firstAddressField.clearFocus()
            }
            else -> {
                // Smart-casts for the non-zero modes, so any other mode needs a
                // WealthAndTrustedContactFragment or the click throws.
                fragment as WealthAndTrustedContactFragment
                fragment.selectedCountry = "Indonesia"
                
                if (addressView.text.toString() == fragment.getString(R.string.trusted_contact_address_outside_indonesia)) {
                    addressView.text = fragment.getString(R.string.trusted_contact_address_in_indonesia)
                    countryLayout.showView()
                    cityField.isFocusable = true
                    cityField.isFocusableInTouchMode = true
                    cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    cityLayout.hint = fragment.getString(R.string.city)
                } else {
                    addressView.text = fragment.getString(R.string.trusted_contact_address_outside_indonesia)
                    countryLayout.hideView()
                    cityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_black_arrow_down, 0)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        cityField.focusable = View.NOT_FOCUSABLE
                    }
                    cityLayout.hint = fragment.getString(R.string.city_or_subdistrict)
                    cityField.setText("")
                }
                
                // A different fragment method with a different argument order; the postal code
                // field is not passed here, unlike in mode 0.
                fragment.updateAddressButton(
                    submitButton, 
                    firstAddressField, 
                    cityField, 
                    secondAddressField, 
                    countryLayout
                )
                // This branch clears focus from the postal code and first fields, where mode 0
                // clears the second and first fields.
                postalCodeField.clearFocus()
                firstAddressField.clearFocus()
            }
        }
    }
}
