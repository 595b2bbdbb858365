package app.mf.switching

import android.view.View
import com.PellaTor.databinding.ActivitySwitchHomeBinding
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * Kind 0 of FocusChangeHandler (the switch screen's amount field), which cannot come in whole yet
 * (its kind 1 serves the pocket allocation stepper, still out). Lines unchanged but the flag, which
 * the screen holds as isAmountInputShown.
 */
class SwitchAmountFocusChangeHandler(private val kind: Int,
                         private val target: Any,
                         private val extra: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
                val binding = target as ActivitySwitchHomeBinding
                val activity = extra as SwitchMutualFundsHomeActivity
                // Gaining focus shows the slider and hides the switch button. Losing focus hands
                // cleanup to hideAmountInput.
                if (hasFocus) {
                    binding.llSlider.showView()
                    activity.isAmountInputShown = true
                    binding.switchButtonLayout.hideView()
                } else {
                    activity.hideAmountInput()
                }
    }
}
