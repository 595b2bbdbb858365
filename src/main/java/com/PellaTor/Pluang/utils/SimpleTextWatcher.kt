/*
 * Gives empty before-change and on-change callbacks, so a subclass only has to implement
 * afterTextChanged.
 */
package com.pellator.Pluang.utils

import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
