/*
 * Handles clicks in a bottom sheet opened over MissionsCompletedFragment: each click first
 * dismisses the sheet, and then the type picks the next screen. Type 0 starts the level-one KYC
 * flow in GSS mode with source "Mission". Any other value starts MissionsActivity and finishes the
 * current activity.
 */
package app.missions.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.missions.MissionsActivity
import com.pellator.Pluang.ui.missions.listing.MissionsCompletedFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType

class MissionsDialogClickListener(
    private val dialog: BaseBottomSheetDialog, private val fragment: MissionsCompletedFragment,
    private val type: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.apply {
                    dialog.dismiss()
                    // When the fragment is detached, activity is null, so only the dismiss takes
                    // effect.
                    activity?.let { context ->
                        startActivity(
                            KycLevelOneActivity.newIntent(
                                context,
                                KycFlowType.GSS,
                                source = "Mission"
                            )
                        )
                    }
                }
            }

            else -> {
                fragment.apply {
                    dialog.dismiss()
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    startActivity(MissionsActivity.createIntent(requireActivity()))
                    activity?.finish()
                }
            }
        }
    }

}
