/*
 * Lets watchlist rows be reordered by vertical drag only: passing 0 swipe directions disables
 * swiping. Drags start only through ItemTouchHelper.startDrag, as itemDragCallback calls it. Each
 * move swaps entries in the fragment's watchlistItems, notifies the adapter, enables save and
 * marks the screen as changed.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class EditWatchlistSwipeCallback(private val fragment: EditWatchlistFragment) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
) {
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        fragment.watchlistItems?.let {
            // Dropping onto the last row swaps with the row before it, so the last row keeps its
            // place. For example, with 6 rows, moving row 2 onto row 5 swaps rows 2 and 4.
            if (toPosition == it.lastIndex) {
                Collections.swap(
                    it, fromPosition, toPosition - 1
                )
            } else {
                Collections.swap(
                    it, fromPosition, toPosition
                )
            }
        }

        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        fragment.binding!!.saveButton.apply {
            isActivated = true
            isEnabled = true
        }
        fragment.hasChanges = true
        // The move is already applied to watchlistItems and the adapter here. Returning false makes
        // ItemTouchHelper skip its onMoved callback.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
