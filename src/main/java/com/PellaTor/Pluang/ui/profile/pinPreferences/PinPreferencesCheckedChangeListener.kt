package com.pellator.Pluang.ui.profile.pinPreferences

import android.widget.CompoundButton
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.pinScreen.BiometricManager
import com.pellator.Pluang.ui.pinScreen.PinActivity

/**
 * The biometric switch of the PIN preferences: case 16 of the merged
 * app.crypto.overview.CheckedChangeDispatcher (PinPreferencesActivity), moved here.
 */
class PinPreferencesCheckedChangeListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            16 -> with(target as PinPreferencesActivity) {
                // Only reacts while the switch is pressed. A setChecked call made from code while
                // the switch is not pressed therefore starts no PIN or biometric flow.
                if (buttonView!!.isPressed()) {
                    if (BiometricManager.isBiometricAvailable(this)) {
                        // Records the requested switch state before the PIN check. The result for
                        // request code 2 is handled outside this listener.
                        biometricRequested = binding.enableBiometricSwitch.isChecked()
                        startActivityForResult(PinActivity.createIntent(this, "ValidatePin"), 2)
                    } else {
                        // With no biometrics available, the switch is turned back off and a
                        // single-button sheet explains why.
                        binding.enableBiometricSwitch.setChecked(false)
                        BaseSingleButtonBottomSheetDialog(
                            this, this.getString(R.string.biometric_not_found),
                            this.getString(R.string.biometrics_not_found_desc), this.getString(R.string.ok_text)
                        ).show()
                    }
                }
            }
        }
    }
}
