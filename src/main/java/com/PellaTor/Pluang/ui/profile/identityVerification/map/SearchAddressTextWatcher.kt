/*
 * Debounces typing in the search field. Each change cancels the pending timer. After the change,
 * the clear icon and margins are updated and a SearchAddressTimerTask is scheduled on a new Timer
 * stored in fragment.timer. The task runs only once 300 ms pass with no further edit.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pellator.Pluang.utils.setMarginsInDp
import java.util.Timer

internal class SearchAddressTextWatcher(private val fragment: SearchAddressFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling here too means a task that has not yet fired never runs for text that is
        // already stale.
        fragment.timer?.cancel()
    }

    override fun afterTextChanged(editable: Editable?) {
        // If the editable is null, nothing is rescheduled. The old timer was already cancelled in
        // onTextChanged.
        if (editable != null) {
            fragment.run {
                binding!!.inputAddressManuallyTv.visibility = View.VISIBLE
                if (editable.isNotEmpty()) {
                    binding!!.etSearch.setMarginsInDp(20f, 17f, 0f, 0f)
                    binding!!.clearTextIv.visibility = View.VISIBLE
                } else {
                    binding!!.etSearch.setMarginsInDp(20f, 17f, 20f, 0f)
                    binding!!.clearTextIv.visibility = View.GONE
                }
                // A cancelled Timer cannot be scheduled again, so each edit needs a new one.
                val newTimer = Timer()
                timer = newTimer
                // For example, typing "a" and then "b" 100 ms apart cancels the first task, and
                // only the "b" task fires, 300 ms after the last edit.
                newTimer.schedule(
                    SearchAddressTimerTask(
                        fragment,
                        editable,
                        newTimer
                    ), 300
                )
            }
        }
    }
}
