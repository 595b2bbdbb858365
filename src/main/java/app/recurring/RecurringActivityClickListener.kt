/*
 * Handles clicks on two recurring screens, with the integer type choosing the action. Type 0 goes
 * back and type 1 starts KYC level one in the GSS flow; any other type goes back from a
 * RecurringCompletedActivity.
 */
package app.recurring

import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import com.pellator.Pluang.ui.recurring.RecurringCompletedActivity
import com.pellator.domain.utils.KycFlowType

class RecurringActivityClickListener(
    private val activity: BaseAppCompatActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each branch casts the activity, so a type that does not match the activity's class
        // throws ClassCastException on click.
        when (type) {
            0 -> {
                (activity as RecurringAssetListActivity).onBackPressed()
            }
            1 -> {
                (activity as RecurringAssetListActivity).startActivity(
                    KycLevelOneActivity.newIntent(
                        activity,
                        KycFlowType.GSS
                    )
                )
            }
            else -> {
                (activity as RecurringCompletedActivity).onBackPressed()
            }
        }
    }
}
