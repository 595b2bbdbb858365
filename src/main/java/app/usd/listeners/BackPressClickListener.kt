/*
 * Click listener that returns from the confirmation activity; both mode branches call
 * onBackPressed, so the mode value never changes the result.
 */
package app.usd.listeners

import android.view.View
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity

class BackPressClickListener(
    val activity: UsdMarginConfirmationActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> with(UsdMarginConfirmationActivity.Companion) {
                activity.onBackPressed()
            }
            else -> with(UsdMarginConfirmationActivity.Companion) {
                activity.onBackPressed()
            }
        }
    }
}
