package app.topup.click

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpConfirmationActivity

/**
 * Click handler for the top-up confirmation screen: [action] 0 and 1 go back,
 * any other value opens the terms and conditions page.
 */
class TopUpConfirmationClickListener(
    private val activity: TopUpConfirmationActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        TopUpConfirmationActivity.Companion
        // Actions 0 and 1 behave the same; any other value opens the terms page.
        when (action) {
            0 -> this.activity.onBackPressed()
            1 -> this.activity.onBackPressed()
            else -> {
                // Page title comes from the term_and_condition_text string resource.
                val termsUrl = this.activity.remoteConfigHelper.getTncUrl()
                this.activity.startActivity(
                    WebViewActivity.createIntent(
                        this.activity,
                        termsUrl,
                        this.activity.getString(R.string.term_and_condition_text)
                    )
                )
            }
        }
    }
}
