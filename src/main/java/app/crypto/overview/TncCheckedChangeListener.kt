package app.crypto.overview

import android.widget.CompoundButton
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity

/**
 * The T&C screen's checked-change callback of the merged class CheckedChangeDispatcher, taken out of
 * it so that the log-in does not wait for every screen that CheckedChangeDispatcher's other callbacks
 * act on. [kind] 8 is the T&C agree box on [target].
 */
class TncCheckedChangeListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            8 -> with(target as TncActivity) {
                if (isChecked) {
                    // In defi mode only the activity's isChecked follows the box. Otherwise the agree
                    // button's colour and activated state do.
                    if (isWeldaFenMode()) {
                        this.isChecked = true
                    } else {
                        binding.acceptButton.setTextColor(resources.getColor(R.color.white))
                        binding.acceptButton.setActivated(true)
                    }
                } else if (isWeldaFenMode()) {
                    this.isChecked = false
                } else {
                    binding.acceptButton.setTextColor(resources.getColor(R.color.secondaryTextColor))
                    binding.acceptButton.setActivated(false)
                }
            }
        }
    }
}
