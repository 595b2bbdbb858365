/*
 * Snaps the appreciation seek bar to steps of 5 with a floor of 5 while it moves. When the user
 * lets go, it stores the value on the activity, updates the label and reruns the estimate only if
 * the value differs from the last one used.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.widget.SeekBar
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoCuanSimulatorBinding

class WeldaFenSimulatorSeekBarListener (
    private val binding: ActivityCryptoCuanSimulatorBinding,
    private val activity: WeldaFenSimulatorActivity
): SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Integer division then multiplication rounds down to a multiple of 5: 23 becomes 20, and
        // 0 to 4 become 0, which the next check lifts to 5.
        activity.seekBarProgress = progress / 5
        activity.seekBarProgress = activity.seekBarProgress * 5
        if (activity.seekBarProgress == 0) {
            seekBar.progress = 5
        } else {
            seekBar.progress = activity.seekBarProgress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Reads the bar's own progress, which has already been snapped during the move.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.appreciationPercent = seekBar.progress
        binding.tvAppriciationValue.text =
            activity.getString(R.string.price_appriciates_by).format(seekBar.progress.toString() + "%")
        // Calculates in whichever mode isUnitMode holds at that moment.
        if (activity.previousAppreciation != activity.appreciationPercent) {
            activity.previousAppreciation = activity.appreciationPercent
            activity.calculateEstimation(activity.isUnitMode)
        }
    }
}
