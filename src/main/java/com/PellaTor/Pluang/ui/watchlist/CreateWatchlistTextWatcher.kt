/*
 * Enables the confirm button through WatchlistDialogUtil only while the text has 1 to 24
 * characters, and disables it when the text is null. The other two callbacks do nothing.
 */
package com.pellator.Pluang.ui.watchlist

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton

class CreateWatchlistTextWatcher(
    private val dialogUtil: WatchlistDialogUtil,
    private val confirmButton: AppCompatButton?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            // The length counts untrimmed characters, so a field of only spaces still enables the
            // button.
            dialogUtil.setButtonEnabledState(confirmButton, 1 <= it.length && it.length < 25)
        } ?: run {
            dialogUtil.setButtonEnabledState(confirmButton, false)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
