/*
 * Debounces search input: each edit clears anything pending on the activity's shared
 * searchHandler, then a new main-thread handler posts a search runnable carrying the current text
 * after 300 ms.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Restarts a delayed search task on every text change.
 */
class SearchTextWatcher(val activity: SpotAccountDetailActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.searchHandler?.let {
            activity.searchHandler?.removeCallbacksAndMessages(null)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        //add delay
        s?.let {
            activity.searchHandler = Handler(Looper.getMainLooper())
            // An edit within 300 ms of the previous one cancels this post in onTextChanged, so
            // only the settled text is searched.
            activity.searchHandler?.postDelayed(SpotAccountSearchRunnable(it, activity), 300)
        }
    }
}
