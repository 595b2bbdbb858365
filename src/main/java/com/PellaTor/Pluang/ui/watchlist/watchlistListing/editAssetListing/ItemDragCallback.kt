/*
 * Starts a manual drag of the given row; does nothing if itemTouchHelper is null.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import androidx.recyclerview.widget.RecyclerView

internal fun EditWatchlistFragment.itemDragCallback(): (RecyclerView.ViewHolder) -> Unit = {
    itemTouchHelper?.startDrag(it)
}
