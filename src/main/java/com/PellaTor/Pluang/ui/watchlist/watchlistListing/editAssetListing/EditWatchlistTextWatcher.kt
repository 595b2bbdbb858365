/*
 * Watches the watchlist name field. Save is enabled only when the text is 1 to 24 characters long
 * and differs from originalName, and empty text disables it.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.text.Editable
import android.text.TextWatcher

class EditWatchlistTextWatcher(
    private val fragment: EditWatchlistFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            fragment.setSaveEnabled(false)
        } else {
            if (s.length in 1..24 && s.toString() != fragment.originalName) {
                fragment.setSaveEnabled(true)
            } else {
                fragment.setSaveEnabled(false)
            }
        }
        // hasChanges is set on every edit, even when save ends up disabled.
        fragment.hasChanges = true
    }

    override fun afterTextChanged(s: Editable?) {}
}
