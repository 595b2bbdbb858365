/*
 * Saves the poster image through the activity, then passes the returned path to the share method
 * that clickType picks.
 */
package app.referral.click

import com.pellator.Pluang.ui.referral.ReferralPosterActivity

class ReferralPosterRunnable(
    val activity: ReferralPosterActivity,
    val clickType: Int
) : Runnable {
    override fun run() {
        // The save runs before every branch. Cases 0 and 1 skip sharing when it returns null,
        // while the else branch passes the path without that check.
        val imagePath = activity.savePosterImage()
        // 0 shares to Facebook, 1 to WhatsApp, any other value to Instagram
        when(clickType){
            1 -> {
                if (imagePath != null) {
                    activity.shareToWhatsapp(imagePath)
                }
            }
            0 -> {
                if (imagePath != null) {
                    activity.shareToFacebook(imagePath, "com.facebook.katana")
                }
            }
            else -> {
                activity.shareToInstagram(imagePath, "com.instagram.android")
            }
        }
    }
}
