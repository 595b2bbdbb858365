/*
 * Mirrors a check box's state into slot zero of an array the caller shares and reads by reference.
 */
package app.callbacks

import android.widget.CompoundButton

class CheckBoxCheckedListener(val isCheckBoxChecked: BooleanArray):
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isCheckBoxChecked[0] = isChecked
    }
}
