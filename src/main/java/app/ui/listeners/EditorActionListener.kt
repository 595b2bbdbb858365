/*
 * Handles the keyboard action key for three screens, with the tag choosing what target is cast to.
 * A target of another type makes the cast throw. Only IME_ACTION_DONE has an effect: the fund
 * simulation hides the keyboard, the switch-funds screen hides its amount input, and registration
 * hides the keyboard and submits.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeSimulationFragment
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.utils.hideSoftKeyboard

class EditorActionListener (
    val target: Any,
    // Selects the screen served: 0 = fund simulation, 1 = switch funds, otherwise registration
    val tag: Int
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (tag) {
            0 -> {
                val fragment = target as FundHomeSimulationFragment
                // Returning true consumes IME_ACTION_DONE so the
                // default editor action does not also run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val activity = fragment.requireActivity()
                    hideSoftKeyboard(activity, fragment.binding!!.etAmount)
                    true
                } else false
            }

            1 -> {
                // This branch always returns false, so the editor's default handling of the action
                // still runs after hideAmountInput.
                val activity = target as SwitchMutualFundsHomeActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> activity.hideAmountInput()
                }

                false
            }

            else -> {
                val activity = target as RegistrationActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    BaseAppCompatActivity.hideKeyboard(activity)
                    // Submits through validateAndSubmit, passing the submit button as its view
                    // argument, and true then consumes the action.
                    activity.validateAndSubmit(activity.binding!!.btnSubmit)
                    true
                } else false
            }


        }
    }
}
