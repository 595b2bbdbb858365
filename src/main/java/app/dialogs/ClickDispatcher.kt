package app.dialogs

import android.app.Activity
import android.view.View

/**
 * Clicks of the dialogs and onboarding screens, chosen by mode. Mode 8: the crypto earn
 * onboarding's back button leaves the screen.
 */
class ClickDispatcher(val host: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            8 -> (host as Activity).onBackPressed()
        }
    }
}
