package com.pellator.Pluang.ui.profile.pinPreferences

import android.view.View

/**
 * The back arrow of the PIN duration dialog closes it: case 0 of the merged
 * app.listeners.ClickDispatchListener (PinDuration), moved here.
 */
class PinDurationBackClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as PinDuration).baseFullScreenDialog.dismiss()
        }
    }
}
