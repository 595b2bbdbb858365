/*
 * Keeps a shared one-element flag and an optional button's enabled and activated state in step
 * with a checkbox: checking turns both on, unchecking turns both off.
 */
package app.ui.components

import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonWithRadioButtonBottomSheetDialog

// Enables the confirm button only while the checkbox is checked
class CheckBoxEnableListener(private val isChecked: BooleanArray, private val bottomSheetDialog: BaseSingleButtonWithRadioButtonBottomSheetDialog, private val button: AppCompatButton?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        // Only index 0 is used; the caller keeps the same array, so it can read the latest state.
        isChecked[0] = checked
        if (checked) {
            // A null button is skipped by the safe calls, but the flag is still updated.
            button?.isEnabled = true
            button?.isActivated = true
        } else {
            button?.isEnabled = false
            button?.isActivated = false
        }
    }
}
