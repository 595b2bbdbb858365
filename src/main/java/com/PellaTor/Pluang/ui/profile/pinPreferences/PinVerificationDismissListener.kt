package com.pellator.Pluang.ui.profile.pinPreferences

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

/**
 * "Maybe later" on the PIN preferences' verification sheet only closes it: case 18 of the merged
 * draverel.BottomSheetDismissListener (PinPreferencesActivity), moved here.
 */
class PinVerificationDismissListener(
    val dialog: BaseTwoButtonBottomSheetDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            18 -> {
                PinPreferencesActivity.DEFAULT_CODE
                dialog.dismiss()
            }
        }
    }
}
