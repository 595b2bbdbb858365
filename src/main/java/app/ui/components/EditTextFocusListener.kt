/*
 * Recolours the helper text of one input layout in the edit-text demo binding as its field gains
 * or loses focus: the primary colour while focused, a grey resource otherwise. The type fixed at
 * construction picks the layout, 0 for inputLayoutThree and any other value for inputLayoutOne, so
 * one class serves both fields.
 */
package app.ui.components

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentEditTextComponentBinding

// Highlights the helper text of an input layout while its field has focus
class EditTextFocusListener(private val binding: DialogFragmentEditTextComponentBinding, private val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                if (hasFocus) {
                    // The colour is resolved through ContextCompat and wrapped in a single-colour
                    // ColorStateList because setHelperTextColor takes a state list, so the same
                    // colour applies in every view state.
                    binding.inputLayoutThree.setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.inputLayoutThree.context,
                                R.color.primaryColor
                            )
                        )
                    )
                } else
                    binding.inputLayoutThree.setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.inputLayoutThree.context,
                                R.color.grayA0A4AB
                            )
                        )
                    )
            }
            else -> {
                // The colour lookup here still uses inputLayoutThree's context. That view must
                // therefore be present in the binding even when only inputLayoutOne is recoloured.
                if (hasFocus) {
                    binding.inputLayoutOne.setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.inputLayoutThree.context,
                                R.color.primaryColor
                            )
                        )
                    )
                } else
                    binding.inputLayoutOne.setHelperTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.inputLayoutThree.context,
                                R.color.grayA0A4AB
                            )
                        )
                    )
            }
        }

    }
}
