/*
 * Handles two clicks on the USD yield onboarding fragment. Mode 0 closes the screen through the
 * host's back handling and tracks a "Close" event. Any other mode opens the terms-and-conditions
 * web view.
 */
package app.wallet.listeners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment

class UsdYieldClickListener(val fragment: UsdYieldOnBoardingFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (fragment.activity as? UsdYieldOnBoardingActivity)?.onBackPressed()
                // The event is tracked even when the host is some other activity type and nothing
                // closes.
                fragment.trackEvent("Close")
            }
            else -> {
                val context = fragment.context ?: return
                val activity = fragment.activity ?: return
                // A missing context, activity or sourceName makes the click return silently
                // without opening anything.
                context.startActivity(
                    WebViewActivity.createIntent(activity,
                        fragment.sourceName ?: return, fragment.getString(R.string.term_and_condition_text))
                )
            }
        }
    }
}
