/*
 * Each text change cancels the pending job and starts a new one in the lifecycle's coroutine
 * scope. That job waits 300 ms before passing the text on, so only the last edit in a burst
 * reaches the callback.
 */
package com.pellator.Pluang.utils

import android.text.Editable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceEditTextListener(lifecycle: Lifecycle, private val onDebounceQueryTextChange: (String) -> Unit) : SimpleTextWatcher() {

    private val debounceDelayMillis: Long = 300

    private val lifecycleScope = lifecycle.coroutineScope

    private var debounceJob: Job? = null

    override fun afterTextChanged(editable: Editable?) {
        debounceJob?.cancel()
        debounceJob = lifecycleScope.launch {
            // The text is read after the delay, so the callback gets the content as it is when the
            // delay ends.
            editable?.let {
                delay(debounceDelayMillis)
                onDebounceQueryTextChange.invoke(it.toString())
            }
        }
    }
}
