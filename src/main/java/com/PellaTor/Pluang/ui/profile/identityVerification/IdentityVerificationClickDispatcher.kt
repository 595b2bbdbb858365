package com.pellator.Pluang.ui.profile.identityVerification

import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.domain.utils.KycFlowType

/**
 * Cases 28 and 29 (the else branch) of the merged app.click.ClickDispatcher, the ones that
 * IdentityVerificationActivity and its click listener construct: the mission link of the US stock
 * fee dialog, and the basic-KYC-required dialog's button. first, second and third hold the values
 * the case casts them to.
 */
class IdentityVerificationClickDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            28 -> {
                val activity = first as IdentityVerificationActivity
                val missionId = second as String
                val dialog = third as BaseBottomSheetDialog
                HashMap<String, Any>()["cta_type"] = "secondary"
                Bundle().putString("cta_type", "secondary")
                // missionId must be a decimal number. Otherwise toLong throws before any
                // navigation or preference write.
                val id = missionId.toLong()
                activity.startActivity(MissionsDetailsActivity.createIntent(activity, id))
                // Saved after starting the mission screen so the dialog is marked as shown.
                activity.sharedPreferenceHelper.samplePreference.setBooleanValue("is_gss_verification_mission_dialog_shown", true)
                dialog.dismiss()
            }
            else -> {
                val activity = first as IdentityVerificationActivity
                val dialog = second as BaseSingleButtonBottomSheetDialog
                val showEdd = third as Boolean
                dialog.dismiss()
                // The additional flow runs only when showEdd is true and eddStatus is present.
                // Otherwise basic KYC starts.
                if (showEdd && activity.user.eddStatus != null) {
                    AdditionalVerification.openEddVerification(
                        activity, activity.sharedPreferenceHelper, activity.user.eddStatus)
                } else {
                    activity.startKycLevelOne(KycFlowType.BASIC_VERIFICATION)
                }
            }
        }
    }
}
