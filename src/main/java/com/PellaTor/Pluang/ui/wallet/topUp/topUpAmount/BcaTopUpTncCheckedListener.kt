package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import android.widget.CompoundButton
import com.PellaTor.databinding.DialogBcaTopUpInfoBinding
import com.pellator.Pluang.utils.setButtonEnabled

/**
 * The terms check box of the BCA transfer sheet: the DialogBcaTopUpInfoBinding branch (kind 17)
 * of the merged app.crypto.overview.CheckedChangeDispatcher, moved here.
 */
class BcaTopUpTncCheckedListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            else -> with(target as DialogBcaTopUpInfoBinding) {
                // The second button is enabled and activated only while the box is checked.
                if (isChecked) {
                    secondBtn.setButtonEnabled(true)
                    secondBtn.setActivated(true)
                } else {
                    secondBtn.setButtonEnabled(false)
                    secondBtn.setActivated(false)
                }
            }
        }
    }
}
