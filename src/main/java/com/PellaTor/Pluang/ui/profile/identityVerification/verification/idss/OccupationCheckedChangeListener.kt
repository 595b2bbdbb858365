package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.PellaTor.R

/**
 * Case 14 of the merged app.crypto.overview.CheckedChangeDispatcher (lines unchanged): the
 * occupation step's check box that takes the identity card number as the NPWP number
 * (OccupationModuleObserver sets it on the fragment's check box); target is the fragment.
 */
class OccupationCheckedChangeListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            14 -> with(target as OccupationModuleFragment) {
                val fragmentBinding = binding
                val dropdownLayout = fragmentBinding.npwpNumberInputLayout
                val dropdownInput = fragmentBinding.npwpNumberEt
                if (isChecked) {
                    val context = getContext()
                    if (context != null) {
                        dropdownLayout.setBoxBackgroundColor(ContextCompat.getColor(context, R.color.grayE6))
                    }
                    // Checking locks the dropdown with occupationId as its text. Unchecking clears
                    // it and makes it editable again.
                    dropdownInput.setText(identityCardNumber)
                    dropdownInput.setEnabled(false)
                    isCompanyAddressManual = true
                } else {
                    val context = getContext()
                    if (context != null) {
                        dropdownLayout.setBoxBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                    // Setting an already unchecked box to false fires no change, so this does not
                    // re-enter the listener.
                    fragmentBinding.checkBox.setChecked(false)
                    dropdownInput.setText("")
                    dropdownInput.setEnabled(true)
                    isCompanyAddressManual = false
                }
            }
        }
    }
}
