package com.pellator.Pluang.ui.profile.identityVerification.map

import android.text.Editable
import app.dispatch.DispatchRunnable
import java.util.Timer
import java.util.TimerTask

/**
 * run executes on the Timer's background thread. If the fragment has no activity, the text is
 * dropped.
 */
internal class SearchAddressTimerTask(
    private val fragment: SearchAddressFragment,
    private val editable: Editable,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        timer.cancel()
        // Hands the typed text back to the fragment on the UI thread
        fragment.activity?.runOnUiThread(DispatchRunnable(11, fragment, editable))
    }
}
