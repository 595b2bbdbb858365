/*
 * Connects the city/subdistrict search dialog to the occupation screen: typed queries go to the
 * fragment's view model for lookup, and a picked item fills the manual-address city field, after
 * which the dialog's proceed button is re-checked through updateButtonState.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import androidx.appcompat.widget.AppCompatButton
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddressSubdistrictCallbacks(
    private val button: AppCompatButton,
    private val fragment: OccupationModuleFragment,
    private val citySubdistrictEt: TextInputEditText,
    private val addressDetailsEt: TextInputEditText,
    private val companyNameEt: TextInputEditText,
    private val countryEt: TextInputEditText,
    private val countryParentLayout: TextInputLayout
) : CitySubDistrictDialog.CitySubdistrictCallbacks {

    override fun onQueryChanged(searchQuery: String) {
            fragment.viewModel.getCityOrSubDistrictData(searchQuery)
        }

        override fun onItemSelected(item: SubDistrictData) {
            // The field gets the full subdistrict text, a comma and the postal code; for example
            // "A, B" with postal code "12345" gives "A, B, 12345".
            citySubdistrictEt.setText(item.subDistrictFullDetail + ", ${item.postalCode}")
            fragment.updateButtonState(
                button,
                addressDetailsEt,
                companyNameEt,
                citySubdistrictEt,
                countryEt,
                countryParentLayout
            )
        }

}
