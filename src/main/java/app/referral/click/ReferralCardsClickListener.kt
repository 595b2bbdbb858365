/*
 * Dispatches clicks on the referral cards screen to the activity's own members: tracking events,
 * the scratch animation, going back, or building a shareable poster. For the poster, it writes the
 * card image to an app-private file named by the current time, then opens the poster screen with
 * that file name and the referral code.
 */
package app.referral.click

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.referral.ReferralPosterActivity
import com.pellator.Pluang.utils.ErrorLogger
import java.io.ByteArrayOutputStream
import java.util.Calendar

class ReferralCardsClickListener(
    val activity: ReferralCardsActivity,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // clickType selects which view of the cards screen was clicked
        when (clickType) {
            0 -> {
                activity.eventHelper.trackEvent("referral_claim_skip")
                activity.playScratchAnimation()
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                activity.eventHelper.trackEvent("referral_claim_done")
                activity.onBackPressed()
            }
            3 -> {
                val rewardResponse = activity.rewardResponse
                if (rewardResponse != null && rewardResponse.referralCode != null) {
                    // The card's drawable must be a BitmapDrawable for this cast to succeed.
                    val bitmap = (activity.binding.ivCard.drawable as BitmapDrawable).bitmap
                    // The current time in epoch milliseconds is the file name, so each save gets a
                    // fresh name unless two saves happen in the same millisecond.
                    var name: String? = Calendar.getInstance().timeInMillis.toString()
                    val stream: ByteArrayOutputStream
                    try {
                        stream = ByteArrayOutputStream()
                        // The image is first encoded in memory as JPEG at quality 100, and those
                        // bytes are then written to the private file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        activity.openFileOutput(name, Context.MODE_PRIVATE).use { inputStream ->
                            inputStream.write(stream.toByteArray())
                        }
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        // On any failure the name is cleared, and the poster screen still opens
                        // but receives null instead of a file name.
                        name = null
                    }
                    // The response is read again, and the code must also be non-empty before the
                    // poster screen starts.
                    val rewardResponse = activity.rewardResponse
                    if (rewardResponse != null && rewardResponse.referralCode != null && !rewardResponse.referralCode!!
                        .isEmpty()
                    ) {
                        val referralCode = rewardResponse.referralCode!!
                        activity.startActivity(
                            ReferralPosterActivity.createIntent(
                                activity,
                                name,
                                referralCode, "card_activity"
                            )
                        )
                    }
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
