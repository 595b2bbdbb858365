/*
 * Handles clicks on the edit-watchlist screen, choosing what to do from the action code fixed at
 * construction and acting only through the fragment's state and methods.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.view.View
import com.pellator.Pluang.utils.hideSoftKeyboard

class EditWatchlistActionListener(
    val fragment: EditWatchlistFragment,
    val action: Int,
) : View.OnClickListener {

    // 0: back, 1: pop back, 2: show dialog, anything else: hide keyboard and close
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // In edit mode with watchlistId 0 the click does nothing; otherwise removedAssets
                // is emptied before callUpdateWatchlistApi runs.
                if (fragment.isEditMode) {
                    if (fragment.watchlistId != 0) {
                        if(fragment.removedAssets.isNotEmpty()) {
                            fragment.removedAssets.clear()
                        }
                        fragment.callUpdateWatchlistApi()
                    }
                } else {
                    fragment.dismiss()
                }
            }

            1 -> {
                // Dismissing only while an activity is attached skips clicks that arrive after
                // detaching.
                if (fragment.activity != null) {
                    fragment.dismiss()
                }
            }

            2 -> {
                fragment.watchlistDialogUtil.openEmojiDialog(fragment.context)
            }

            else -> {
                // The keyboard is hidden from the name field before dismissing, and neither
                // happens without an activity.
                fragment.activity?.let { activity ->
                    hideSoftKeyboard(activity, fragment.binding.etWatchlistName)
                    fragment.dismiss()
                }
            }
        }
    }
}
