/*
 * Copies a checkbox's checked state into a BooleanArray owned by the caller, so any code holding
 * the same array reference sees the latest toggle without querying the view.
 */
package app.crypto.buysell

import android.widget.CompoundButton

/**
 * The array must have at least one element; caseId picks a branch of the when, and every branch,
 * including else, stores the new state into element 0.
 */
class CheckBoxStateListener(
    private val isCheckBoxChecked: BooleanArray,
    private val caseId: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Runs on each checked-state change of the attached button; with an empty array the write
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(caseId){
            0 -> {
                isCheckBoxChecked[0] = isChecked
            }

            1 -> {
                isCheckBoxChecked[0] = isChecked
            }
            2 -> {
                isCheckBoxChecked[0] = isChecked
            }

            3 -> {
                isCheckBoxChecked[0] = isChecked
            }

            4 -> {
                isCheckBoxChecked[0] = isChecked
            }

            5 -> {
                isCheckBoxChecked[0] = isChecked
            }

            6 -> {
                isCheckBoxChecked[0] = isChecked
            }
            else -> {
                isCheckBoxChecked[0] = isChecked
            }
        }
    }
}
