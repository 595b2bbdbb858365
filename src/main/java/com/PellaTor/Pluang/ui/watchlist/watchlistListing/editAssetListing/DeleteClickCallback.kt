/*
 * Returns the delete handler. Every call closes any open dialog, enables save and sets hasChanges,
 * whatever the outcome. When res is true it only warns that one watchlist must remain; otherwise
 * it logs an analytics event picked by type.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import com.PellaTor.R
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar

internal fun EditWatchlistFragment.deleteClickCallback(): (String, Boolean) -> Unit = { type, res ->
    dismissActivityDialog()
    binding!!.saveButton.apply {
        isActivated = true
        isEnabled = true
    }
    hasChanges = true
    if (res) {
        // getString and requireView throw once the fragment is detached, hence the isAdded check.
        if (isAdded) {
            activity?.getCustomSnackbar(
                SnackbarState.POSITIVE,
                SnackbarIconState.ICON_INFO,
                getString(R.string.you_have_keep_atlest_one_watchlist),
                providedView = requireView(),
            )
        }
    } else {
        if (type == "section") {
            eventHelper.trackEvent("delete_asset_clicked")
        }else{
            eventHelper.trackEvent("delete_section_clicked")
        }
    }
}
