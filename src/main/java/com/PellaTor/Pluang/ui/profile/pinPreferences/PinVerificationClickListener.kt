/*
 * Handles a tap on the PIN preferences' verification sheet: for case 5 it closes the sheet and
 * opens basic KYC verification from the PIN preferences activity, and any other case does nothing.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

/**
 * "Verify now" on the PIN preferences' verification sheet: case 5 of the merged
 * app.kyc.click.ClickDispatcher (PinPreferencesActivity), moved here.
 */
class PinVerificationClickListener(val caseId: Int, val host: Any?, val extra: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            5 -> {
                // The host and extra must be these exact types, or the cast throws a
                // ClassCastException.
                val instance = host as PinPreferencesActivity
                val dialog = extra as BaseTwoButtonBottomSheetDialog

                dialog.dismiss()
                instance.startActivity(
                    KycLevelOneActivity.newIntent(instance, KycFlowType.BASIC_VERIFICATION, false, true)
                )
            }
        }
    }
}
