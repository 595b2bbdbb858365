/*
 * Renders the referral reward summary from LiveData, or clears it on error, with the integer type
 * deciding which. Type 0 swaps the shimmer for the summary, stores the referral status on both the
 * activity and its pending fragment, and binds the three reward rows. The potential-rewards object
 * is also kept as rewardSummary for ReferralListClickListener. Other types read a pair of error
 * key and ErrorModel.
 */
package app.referral.callbacks

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.referral.RewardSummaryResponse

class ReferralListObserver(private val activity: ReferralListActivity, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val data = response as RewardSummaryResponse?
                with(activity.binding) {
                    summaryShimmerLayout.hideView()
                    clSummary.showView()
                    // A null summary hides the summary block after the shimmer is already hidden,
                    // leaving neither visible.
                    if (data != null) {
                        activity.userReferralStatus = data.userReferralStatus
                        activity.referralPendingFragment.setUserReferralStatus(data.userReferralStatus)
                        // Each row is shown and bound when its field is present and hidden when it
                        // is null, so rows can appear or vanish between updates.
                        data.incompleteReferrals?.let {
                            clIncompleteReferral.showView()
                            ReferralListActivity.bindRewardSummary(it, tvIncompleteReferralNumber, tvIncompleteReferral)
                        } ?: clIncompleteReferral.hideView()

                        data.potentialRewards?.let {
                            clPotentialReward.showView()
                            activity.rewardSummary = it
                            ReferralListActivity.bindRewardSummary(it, tvPotentialRewardNumber, tvPotentialReward)
                        } ?: clPotentialReward.hideView()

                        data.claimedRewards?.let {
                            clClaimedReward.showView()
                            ReferralListActivity.bindRewardSummary(it, tvClaimedRewardNumber, tvClaimedReward)
                        } ?: clClaimedReward.hideView()
                    } else {
                        clSummary.hideView()
                    }
                }
            }
            else -> {
                val pair = response as Pair<*, *>
                val error = pair.second as ErrorModel
                // Only a nonzero status code shows the error text, and only the summary error key
                // hides the shimmer and summary.
                if (error.statusCode != 0)
                    activity.showToast(0, error.message)
                if ((pair.first as String?) == "getReferralSummaryDataError") {
                    with(activity.binding) {
                        summaryShimmerLayout.hideView()
                        clSummary.hideView()
                    }
                }
            }
        }
    }
}
