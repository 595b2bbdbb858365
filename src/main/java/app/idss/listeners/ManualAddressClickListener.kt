/*
 * Handles two kinds of click for the company address of an OccupationModuleFragment, and which
 * constructor is used fixes the mode and the type stored in target. The button form builds
 * AddressSubdistrictCallbacks from all the held fields and opens a CitySubDistrictDialog kept on
 * the fragment. The dialog form checks the fields through OccupationModuleFragment's
 * isTextFieldsFilled, copies company name, city and NPWP into the fragment and its binding, and
 * dismisses the dialog. If the check fails, a toast is shown and the dialog stays open.
 */
package app.idss.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.AddressSubdistrictCallbacks
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Mode 0 opens the city/sub-district picker, mode 1 confirms the manually filled company address.
class ManualAddressClickListener : View.OnClickListener {
    /**
     * Set only by the constructors: 0 by the button constructor, 1 by the dialog constructor, and
     * onClick casts target back by this value.
     */
    private var mode: Int
    private var parentLayout: TextInputLayout? = null
    private lateinit var fragment: OccupationModuleFragment
    private var detailField: TextInputEditText? = null
    /**
     * Declared as KeyEvent.Callback so one field can hold either the AppCompatButton or the
     * BaseFullScreenDialog that the two constructors assign.
     */
    private lateinit var target: KeyEvent.Callback
    private var primaryField: TextInputEditText? = null
    private var secondaryField: TextInputEditText? = null
    private var tertiaryField: TextInputEditText? = null

    constructor(
        target: AppCompatButton,
        fragment: OccupationModuleFragment,
        detailField: TextInputEditText?,
        primaryField: TextInputEditText?,
        secondaryField: TextInputEditText?,
        tertiaryField: TextInputEditText?,
        parentLayout: TextInputLayout?
    ) {
        this.mode = 0
        this.parentLayout = parentLayout
        this.fragment = fragment
        this.detailField = detailField
        this.target = target
        this.primaryField = primaryField
        this.secondaryField = secondaryField
        this.tertiaryField = tertiaryField
    }

    constructor(
        parentLayout: TextInputLayout?,
        detailField: TextInputEditText?,
        fragment: OccupationModuleFragment,
        primaryField: TextInputEditText?,
        secondaryField: TextInputEditText?,
        tertiaryField: TextInputEditText?,
        target: BaseFullScreenDialog
    ) {
        this.mode = 1
        this.parentLayout = parentLayout
        this.detailField = detailField
        this.fragment = fragment
        this.primaryField = primaryField
        this.secondaryField = secondaryField
        this.tertiaryField = tertiaryField
        this.target = target
    }

    override fun onClick(view: View) {
        val dialog: BaseFullScreenDialog
        val hasFilledFields: Boolean

        when (this.mode) {
            0 -> {
                // The picker opens only while parentLayout is gone, and a null
                // layout also makes the click do nothing.
                val shouldProceed = this.parentLayout?.visibility == View.GONE
                if (shouldProceed) {
                    val context = this.fragment.requireContext()
                    val button = this.target as AppCompatButton
                    // Each of the four fields and parentLayout is force-unwrapped here, so all
                    // must be non-null in mode 0 or the click throws NullPointerException.
                    val callback = AddressSubdistrictCallbacks(
                        button,
                        this.fragment,
                        this.detailField!!,
                        this.primaryField!!,
                        this.secondaryField!!,
                        this.tertiaryField!!,
                        this.parentLayout!!
                    )
                    
                    // The new dialog replaces any earlier one stored on the fragment before it is
                    // shown.
                    this.fragment.citySubDistrictDialog = CitySubDistrictDialog(context, callback)
                    
                    val dialogTitle = this.fragment.getString(R.string.city_or_subdistrict)
                    this.fragment.citySubDistrictDialog!!.showCitySubDistrictDialog(dialogTitle)
                }
                // Returning here skips the validation below, and it keeps dialog and
                // hasFilledFields assigned on every path that reaches it, which Kotlin's
                // definite-assignment check requires.
                return
            }
            else -> {
                dialog = this.target as BaseFullScreenDialog
                
                // The detail field only has to be filled while its layout is visible
                hasFilledFields = if (this.parentLayout?.visibility == View.VISIBLE) {
                    // A null detailField yields the text "null" from toString(), which counts as
                    // filled.
                    this.detailField?.text.toString().isNotEmpty()
                } else {
                    true
                }
            }
        }

        // run makes OccupationModuleFragment's companion the receiver, so its isTextFieldsFilled
        // extension can be called on primaryField with the other two fields and the detail-field
        // result.
        if (OccupationModuleFragment.run { primaryField.isTextFieldsFilled(
                this@ManualAddressClickListener.secondaryField,
                this@ManualAddressClickListener.tertiaryField,
                hasFilledFields
            ) }
        ) {
            // The fields map as secondary to company name, primary to city and tertiary to NPWP; a
            // null field becomes the text "null".
            val nameValue = this.secondaryField?.text.toString()
            val cityValue = this.primaryField?.text.toString()
            val npwpValue = this.tertiaryField?.text.toString()
            
            this.fragment.companyName = nameValue
            this.fragment.companyCity = cityValue
            this.fragment.applyNpwpData(npwpValue)
            
            val binding = this.fragment.binding
            // binding must be non-null when confirming; after the force-unwrap, the next line uses
            // it without another check.
            binding!!.secondInputField.setText(this.fragment.companyName)
            
            binding.inputField.setText(this.fragment.companyCity)
            
            // Dismissed only on success, so a failed check leaves the dialog open behind the
            // toast.
            dialog.dismiss()
        } else {
            Toast.makeText(
                this.fragment.requireContext(),
                this.fragment.getString(R.string.please_fill_all_required_data),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
