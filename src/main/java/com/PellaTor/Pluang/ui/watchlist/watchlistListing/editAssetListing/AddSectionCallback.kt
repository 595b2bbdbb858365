/*
 * Returns the add-section handler. Clicks are ignored once the fragment is detached. A list over
 * the limit gets a snackbar with maxSections filled into the message. Otherwise the section dialog
 * opens for the clicked position and sectionAdded is set.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import com.PellaTor.R
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar

internal fun EditWatchlistFragment.addSectionCallback(): (Int) -> Unit = addSection@{
    if (!isAdded) return@addSection
    // Every row in watchlistItems, assets included, is counted against maxSections.
    if (watchlistItems!!.size > maxSections) {
        val errorMessage = getString(R.string.your_cant_add_more_section)
        val formattedMessage = String.format(errorMessage, maxSections.toString())
        activity?.getCustomSnackbar(
            SnackbarState.POSITIVE,
            SnackbarIconState.ICON_INFO,
            formattedMessage,
            providedView = requireView()
        )
    } else {
        eventHelper.trackEvent("edit_watchlist_add_section_clicked")
        dismissActivityDialog()
        watchlistDialogUtil.showSectionDialog(
            requireContext(), null,
            "AddSection",
            it, sectionNames, eventHelper
        )
        // handleWatchlistState clears this flag again after a successful save.
        sectionAdded = true
    }
}
