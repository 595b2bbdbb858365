/*
 * Returns the rename handler: if the fragment is attached, it opens the section dialog in
 * EditSection mode for that position and name. The click event is logged even when detached.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

internal fun EditWatchlistFragment.sectionNameCallback(): (Int, String?) -> Unit = { sectionPosition, name ->
    if (isAdded) {
        dismissActivityDialog()
        watchlistDialogUtil.showSectionDialog(
            requireContext(),
            name,
            "EditSection",
            sectionPosition,
            sectionNames,
            eventHelper
        )
    }
    eventHelper.trackEvent("edit_section_name_clicked")
}
