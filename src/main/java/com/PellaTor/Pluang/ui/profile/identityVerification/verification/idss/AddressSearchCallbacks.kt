/*
 * Connects the sub-district search dialog to the fragment. Typed queries go to the view model,
 * whose results return through the fragment's citySubDistrictDataList observer. A chosen item
 * fills the city field.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import androidx.appcompat.widget.AppCompatButton
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddressSearchCallbacks(
    dialogButton: AppCompatButton,
    val fragment: WealthAndTrustedContactFragment,
    val citySubdistrictEditText: TextInputEditText,
    val addressDetailsEditText: TextInputEditText,
    val countryEditText: TextInputEditText,
    val countryParentLayout: TextInputLayout
) : CitySubDistrictDialog.CitySubdistrictCallbacks {
    private val dialogButton: AppCompatButton = dialogButton
    override fun onQueryChanged(searchQuery: String) {
        fragment.viewModel.getCityOrSubDistrictData(searchQuery)
    }

    override fun onItemSelected(item: SubDistrictData) {
        // The field gets the full detail and the postal code joined by a comma, for example "Sub,
        // 12345". The dialog button is then re-checked with updateAddressButton.
        val toSetValueInAddressCity =
            item.subDistrictFullDetail + ", " + item.postalCode
        citySubdistrictEditText.setText(toSetValueInAddressCity)
        fragment.updateAddressButton(
            dialogButton,
            addressDetailsEditText,
            citySubdistrictEditText,
            countryEditText,
            countryParentLayout
        )
    }

}
