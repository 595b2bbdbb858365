/*
 * Routes taps on the profile screen by an integer code fixed when the listener is made. The codes
 * are: 0 goes back, 1 opens the first card's bottom banner link, 2 opens fees and taxes, 3 opens
 * the community code screen unless the KYC status blocks it, 4 opens a web page through
 * createAuthIntent, and any other value opens identity verification. Each branch reads its data
 * from the ProfileActivity at tap time, so it sees the current account, user and config values.
 */
package app.profile.clicks

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.community.community.CommunityCodeActivity
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity

class ProfileClickListener(private val activity: ProfileActivity,private val detailAction: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(detailAction) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                val cardData = activity.oblaLixAccount?.cardData
                // A null list and an empty list both stop here, which keeps get(0) below within
                // range. A null target then also ends the tap silently.
                if (cardData.isNullOrEmpty()) return
                val target: String? = activity.oblaLixAccount?.cardData?.get(0)?.bottomBanner?.clickAction?.target
                if (target.isNullOrEmpty()) return
                activity.startActivity(WebViewActivity.createHeaderIntent(activity, target, false))
            }
            2 -> {
                activity.startActivity(Intent(activity, FeeAndTaxesActivity::class.java))
            }
            3 -> {
                // The event is logged before the status check, so it is recorded even when a
                // dialog blocks the community screen.
                activity.analyticsHelper.logEvent("external_community_clicked")
                // equals with ignoreCase true matches REJECTED or PENDING in any letter case. A
                // null status fails both checks and opens the community screen.
                if (activity.user?.bappebtiKycStatus != null &&
                    activity.user?.bappebtiKycStatus.equals(
                        "REJECTED",
                        true
                    )
                ) {
                    activity.showVerificationStatusDialog(
                        activity.getString(R.string.identity_verification_is_not_completed),
                        activity.getString(R.string.identity_verification_is_not_completed_desc)
                    )
                } else if (activity.user?.bappebtiKycStatus != null &&
                    activity.user?.bappebtiKycStatus.equals(
                        "PENDING",
                        true
                    )
                ) {
                    activity.showVerificationStatusDialog(
                        activity.getString(R.string.indentity_verification_is_in_process),
                        activity.getString(R.string.indentity_verification_is_in_process_desc)
                    )
                } else {
                    activity.startActivity(Intent(activity, CommunityCodeActivity::class.java))
                }
            }
            4 -> {
                // The page URL comes from remoteConfigHelper, and an empty string and true are
                // passed as the remaining arguments.
                val intent = WebViewActivity.createAuthIntent(
                    activity,
                    activity.remoteConfigHelper.webPageUrl, "", true,
                )
                activity.startActivity(intent)
            }
            else -> {
                activity.startActivity(
                    Intent(
                        activity,
                        IdentityVerificationActivity::class.java
                    )
                )
            }
        }
    }

}
