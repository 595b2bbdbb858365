/*
 * Handles taps on both buttons of a watchlist delete bottom sheet. A nonzero action records a
 * "delete" click and, when watchlistId is nonzero, launches the deletion. Zero records "cancel".
 * The dialog is dismissed in every case.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import kotlinx.coroutines.launch

class BottomSheetButtonListener(private val fragment: WatchlistAssetListingFragment, private val dialog: BaseTwoButtonBottomSheetDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            action != 0 -> {
                fragment.trackDeleteClick("delete")
                if (fragment.watchlistId != 0) {
                    // The coroutine runs in the fragment's view lifecycle scope, so dismissing the
                    // dialog right after launching does not stop the deletion.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.deleteWatchlistAction()
                    }
                }
                dialog.dismiss()
            }
            else -> {
                fragment.trackDeleteClick("cancel")
                dialog.dismiss()
            }
        }
    }
}
