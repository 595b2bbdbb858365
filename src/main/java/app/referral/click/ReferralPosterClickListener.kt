/*
 * Handles clicks on the referral poster screen. clickType picks between going back, handing a
 * target package and an optional intent action to sharePoster, or sharing the referral code as
 * plain text through the system chooser.
 */
package app.referral.click

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.referral.ReferralPosterActivity

class ReferralPosterClickListener(
    val activity: ReferralPosterActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // clickType selects the share target; any value above 4 shares the code as text
        when (clickType) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.sharePoster("com.whatsapp", null)
            }

            2 -> {
                // Cases 2 and 3 target the same package and differ only in the action string.
                activity.sharePoster(
                    "com.instagram.android",
                    "com.instagram.share.ADD_TO_STORY"
                )
            }

            3 -> {
                activity.sharePoster("com.instagram.android", "com.instagram.share.ADD_TO_FEED")
            }

            4 -> {
                activity.sharePoster("com.facebook.katana", null)
            }

            else -> {
                // The remote config message is a format string whose first placeholder is filled
                // by referralCode; a null code is formatted as the text null.
                val message = String.format(
                    activity.remoteConfigHelper.remoteConfig.getString("SHARE_REFERRAL_CODE_MESSAGE_V2"),
                    activity.referralCode
                )
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                activity.startActivity(Intent.createChooser(sendIntent, "Share"))
            }
        }
    }
}
