package com.pellator.Pluang.utils

import android.view.View

/**
 * A Debouncing OnClickListener
 * Rejects clicks that are too close together in time.
 */
class DebouncingOnClickListener(
        private val debounceInterval: Long,
        private val doClick: (View) -> Unit
) : View.OnClickListener {

    /**
     * The flag lives in the companion, so one click blocks every instance until the reset runs.
     */
    companion object {
        private var enabled = true
        private val resetRunnable = Runnable { enabled = true }
    }

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.postDelayed(resetRunnable, debounceInterval)
            doClick.invoke(v)
        }
    }
}
