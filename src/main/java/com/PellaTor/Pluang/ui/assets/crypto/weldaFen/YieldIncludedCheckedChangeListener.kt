package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.view.View
import android.widget.CompoundButton
import com.PellaTor.databinding.ActivityCryptoCuanSimulatorBinding

/**
 * The simulator's "include price appreciation" switch. Case 0 of the merged
 * app.weldafen.observers.CheckedChangeDispatcher, whose other cases stay there.
 */
class YieldIncludedCheckedChangeListener(
    val firstRef: Any,
    val secondRef: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val activity = firstRef as WeldaFenSimulatorActivity
                val binding = secondRef as ActivityCryptoCuanSimulatorBinding
                if (isChecked) {
                    activity.isYieldIncluded = true
                    binding.seekBar.visibility = View.VISIBLE
                    binding.valueText7.visibility = View.VISIBLE
                    binding.valueText1.visibility = View.VISIBLE
                    binding.labelText3.visibility = View.VISIBLE
                    // The percent is taken from the seek bar's current position, so the estimate
                    // matches what the bar shows.
                    activity.appreciationPercent = binding.seekBar.progress
                } else {
                    binding.seekBar.visibility = View.GONE
                    binding.valueText7.visibility = View.GONE
                    binding.valueText1.visibility = View.GONE
                    binding.labelText3.visibility = View.GONE
                    activity.isYieldIncluded = false
                    // Hiding the yield controls also zeroes the percent, so the estimate below
                    // ignores appreciation.
                    activity.appreciationPercent = 0
                }
                // The estimate is recalculated in both states, using the current unit mode.
                activity.calculateEstimation(activity.isUnitMode)
    }
}
