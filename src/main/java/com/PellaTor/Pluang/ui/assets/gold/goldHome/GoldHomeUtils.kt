/*
 * Shows a bottom sheet telling the user that verification is needed for gold. Its single button
 * closes the sheet and opens the level-one KYC screen in the basic verification flow.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.app.Activity
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

class GoldHomeUtils {
    companion object{
        fun showVerificationRequiredDialog(activity: Activity) {
            BaseSingleButtonBottomSheetDialog(
                activity,
                activity.getString(R.string.verification_required_text),
                activity.getString(R.string.gold_kyc_verification_desc),
                activity.getString(R.string.verify_now_text),
            ).apply {
                // The button is looked up by id inside the dialog's own layout. If it is not
                // found, the sheet still shows, but its button has no click listener.
                val btn = findViewById<View>(R.id.ok_btn)
                btn?.setOnClickListener() {
                    dismiss()
                    activity.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.BASIC_VERIFICATION, false))
                }
                show()
            }
        }
    }
}
