/*
 * Starts a drag on long press by handing the bound view holder to the onStartDrag callback. The
 * type value states which adapter's holder class the holder must be: group, header or watchlist
 * item. Returning true consumes the long click.
 */
package watchlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupDraggableAdapter
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.DraggableWatchlistAdapter

class DragStartLongClickListener(
    private val onStartDrag: Function1<RecyclerView.ViewHolder, *>,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Type 0 expects a group holder, type 1 a header holder, and any other value an item
        // holder. A mismatched holder throws ClassCastException before the drag starts.
        when (type) {
            0 -> {
                val groupHolder = holder as EditWatchlistGroupDraggableAdapter.EditWatchlistGroupViewHolder
                val vt = EditWatchlistGroupDraggableAdapter.EditWatchlistGroupViewHolder.TYPE_GROUP
                onStartDrag(groupHolder)
            }
            1 -> {
                val headerHolder = holder as DraggableWatchlistAdapter.DraggableWatchHeaderViewHolder
                val vt = DraggableWatchlistAdapter.DraggableWatchHeaderViewHolder.VIEW_TYPE
                onStartDrag(headerHolder)
            }
            else -> {
                val itemHolder = holder as DraggableWatchlistAdapter.DraggableWatchlistViewHolder
                val vt = DraggableWatchlistAdapter.DraggableWatchlistViewHolder.VIEW_TYPE
                onStartDrag(itemHolder)
            }
        }
        // Returning true marks the long click as consumed, so the view does not treat the press as
        // handled elsewhere.
        return true
    }
}
