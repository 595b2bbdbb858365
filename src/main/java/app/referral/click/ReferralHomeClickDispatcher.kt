/*
 * Handles two clicks on ReferralActivity, chosen by caseId. One opens the referee terms URL in the
 * in-app web view. The other asks the view model to claim the reward for the home response's id
 * and logs the tab click. host and extra swap roles between the two cases.
 */
package app.referral.click

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.domain.model.referral.ReferralHomeResponse

/**
 * The referral page's referee terms link and claim button: cases 14 and 15 of the merged
 * app.kyc.click.ClickDispatcher (ReferralActivity), moved here.
 */
class ReferralHomeClickDispatcher(val caseId: Int, val host: Any?, val extra: Any?) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            14 -> {
                val instance = host as ReferralActivity
                val tncLink = extra as String

                val intent = WebViewActivity.createIntent(
                    instance,
                    tncLink,
                    instance.getString(R.string.term_and_condition_text)
                )
                instance.startActivity(intent)
            }

            15 -> {
                val instance = host as ReferralHomeResponse
                val host = extra as ReferralActivity

                // With a null id, no loader is shown and no request is sent, yet the "claim
                // rewards" click is still tracked.
                instance.id?.let { id ->
                    host.showLoading()
                    host.viewModel.referralRewardById(false, id.toLong())
                }
                host.trackTabClick("claim rewards")
            }
        }
    }
}
