/*
 * Handles focus changes for three kinds of field, chosen by kind, and casts target and extra to
 * the types that kind expects. Kind 0 swaps the switch screen's button bar for its amount slider.
 * Kind 1 keeps the stepper row's holder attached as a text watcher only while the percent field
 * has focus. Any other kind hands focus to a custom number keyboard. If target or extra does not
 * match the kind, the first focus change throws a ClassCastException.
 */
package app.mf.switching

import android.view.View
import android.widget.EditText
import com.PellaTor.databinding.ActivitySwitchHomeBinding
import com.PellaTor.databinding.ItemPocketAllocationStepperBinding
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.ui.pocket.adapter.CreatePocketAllocationStepperAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout

class FocusChangeHandler(private val kind: Int,
                         private val target: Any,
                         private val extra: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val binding = target as ActivitySwitchHomeBinding
                val activity = extra as SwitchMutualFundsHomeActivity
                // Gaining focus shows the slider, marks the amount input as shown and hides the
                // switch button; losing focus leaves all of that to the activity's
                // hideAmountInput.
                if (hasFocus) {
                    binding.llSlider.showView()
                    activity.isAmountInputShown = true
                    binding.switchButtonLayout.hideView()
                } else {
                    activity.hideAmountInput()
                }
            }
            1 -> {
                val binding = target as ItemPocketAllocationStepperBinding
                val holder = extra as CreatePocketAllocationStepperAdapter.ViewHolder
                when {
                    hasFocus -> {
                        // The watcher is added on each focus gain and removed on each loss, so as
                        // long as focus alternates the holder is never registered twice.
                        binding.etPercent.addTextChangedListener(holder)
                    }
                    else -> {
                        val etPercent = binding.etPercent
                        // An empty or below-one value falls back to 1
                        if ((etPercent.text.isNullOrEmpty()) || (etPercent.text.toString()
                                .toInt() < 1)) {
                            holder.updatePercentage(1)
                        }
                        // The watcher is removed after the fallback, so the holder is still
                        // attached while updatePercentage(1) runs.
                        etPercent.removeTextChangedListener(holder)
                    }
                }
            }
            else -> {
                val layout = target as NumberKeyboardLayout
                val text = extra as EditText
                // hasFocus is passed straight through, and the layout decides whether to show or
                // hide its keyboard for this field.
                layout.showCustomKeyboard(text, hasFocus)
            }
        }
    }
}
