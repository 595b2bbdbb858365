/*
 * Handles the two buttons of a bottom-sheet dialog shown over the mission detail screen,
 * dismissing the dialog first in both cases. detailAction 0 starts the GSS KYC flow with source
 * "Mission". Any other value opens the missions list and finishes the detail screen.
 */
package app.missions.clicks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.missions.MissionsActivity
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

class MissionsDetailsDialogClickListener(
    private val dialog: BaseBottomSheetDialog,
    private val activity: MissionsDetailsActivity,
    private val detailAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            when (detailAction) {
                0 -> {
                    dialog.dismiss()
                    val intent = KycLevelOneActivity.newIntent(this, KycFlowType.GSS, source = "Mission")
                    startActivity(intent)
                }
                else -> {
                    dialog.dismiss()
                    startActivity(MissionsActivity.createIntent(this))
                    // Finishing here removes the detail screen, so going back from the missions
                    // list does not show it again.
                    finish()
                }
            }
        }
    }
}
