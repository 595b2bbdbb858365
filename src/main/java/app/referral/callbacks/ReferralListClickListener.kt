/*
 * Handles taps on the referral list screen: type 0 goes back, and any other type shows a sheet
 * with the status and message from rewardSummary, which ReferralListObserver sets, doing nothing
 * while either is null.
 */
package app.referral.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity

class ReferralListClickListener(private val activity: ReferralListActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.onBackPressed()
            else -> {
                activity.rewardSummary?.let {
                    if (it.rewardStatusType != null && it.message != null)
                        BaseSingleButtonBottomSheetDialog(activity, it.rewardStatusType, it.message, "").show()
                }
            }
        }
    }
}
