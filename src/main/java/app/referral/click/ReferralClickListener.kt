/*
 * Maps clicks on the referral screen to actions on ReferralActivity, chosen by the clickType fixed
 * at construction. Most branches start another screen, and some also finish this one and report a
 * tab click. Two branches use the activity's referral code, either copying it to the clipboard or
 * opening the poster screen with it. The KYC level one screen is always opened with the basic
 * verification flow type and false.
 */
package app.referral.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.referral.ReferralPosterActivity
import com.pellator.Pluang.ui.referral.listing.ReferralListActivity
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.utils.KycFlowType

class ReferralClickListener(
    val activity: ReferralActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val param = KycFlowType.BASIC_VERIFICATION
        // clickType selects which view of the referral screen was clicked
        when (clickType) {
            0 -> {
                // A KYC_REQUIRED status, in any letter case, sends the user to verification
                // instead of sharing. The share event is tracked either way.
                if (activity.referralStatus.equals("KYC_REQUIRED", ignoreCase = true)) {
                    activity.startActivity(KycLevelOneActivity.newIntent(activity, param, false))
                } else {
                    val referralCode = activity.referralCode
                    // With no referral code loaded, this branch opens nothing.
                    if (referralCode != null) {
                        activity.startActivity(
                            ReferralPosterActivity.createIntent(activity, null, referralCode, "referral_home_activity")
                        )
                    }
                }
                activity.eventHelper.trackEvent("referral_share_clicked")
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
               activity.onBackPressed()
            }
            3 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is whatever tvLabel5 currently shows, and the clip is labeled
                // with the copied-message string.
                val clip = ClipData.newPlainText(activity.getString(R.string.referral_code_copied), activity.binding.tvLabel5.text)
                clipboard.setPrimaryClip(clip)
                showToast(activity, 0, activity.getString(R.string.referral_code_copied))
                activity.eventHelper.trackEvent("referral_copy_clicked")
            }
            4 -> {
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        activity.remoteConfigHelper.remoteConfig.getString("REFERRAL_TNC"),
                        ""
                    )
                )
            }
            5 -> {
                activity.startActivity(ReferralListActivity.createIntent(activity))
            }
            6 -> {
                activity.startActivity(HomeActivity.createIntent(activity, "cryptocurrency", null))
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back on the new screen does not return here.
                activity.finish()
                activity.trackTabClick("explore assets")
            }
            else -> {
                activity.startActivity(KycLevelOneActivity.newIntent(activity, param, false))
                activity.finish()
                activity.trackTabClick("verify")
            }
        }
    }
}
