/*
 * Shows custom watchlist groups as editable rows with icon, name and asset count. Tapping a row's
 * remove icon reports the group through onRemoveItemClick, then deletes it from the caller's own
 * list object and animates the row out; a long press passes the row to onStartDrag, leaving the
 * dragging to the caller.
 */
package com.pellator.Pluang.ui.watchlist.watchlistGroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.PellaTor.R
import com.PellaTor.databinding.ItemEditWatchlistGroupBinding
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData

class EditWatchlistGroupDraggableAdapter(
    private val watchlists: List<CustomWatchlistData> ?,
    private val onStartDrag: (ViewHolder) -> Unit,
    private val onRemoveItemClick: (String?, Boolean, Boolean) -> Unit
) :
    Adapter<ViewHolder>() {

    override fun getItemCount(): Int = watchlists?.size ?: 0

    class EditWatchlistGroupViewHolder(val binding: ItemEditWatchlistGroupBinding) :
        ViewHolder(binding.root) {
        companion object {
            /** The only view type this adapter shows. */
            const val TYPE_GROUP = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_watchlist_group, parent, false)
        val binding = ItemEditWatchlistGroupBinding.bind(view)
        return EditWatchlistGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as EditWatchlistGroupViewHolder).apply {
            val group = watchlists?.get(position)
            group?.let {
                binding.run {
                    // A null icon clears the emoji text rather than leaving a recycled row's old
                    // one.
                    tvEmoji.text = it.icon?.let { it1 -> unicodeToEmoji(it1) }
                    tvName.text = it.name
                    // For example an assetCount of 5 gives 5, a space, then the assets string.
                    val assetCountString =
                        "${it.assetCount} ${root.context.getString(R.string.assets)}"
                    tvAssetCount.text = assetCountString
                    ivRemove.setOnClickListener {
                        // The last argument marks an empty group: assetCount 0 sends true, 3 sends
                        // false.
                        onRemoveItemClick(group.name, true, group.assetCount == 0)
                        // The row leaves the list, so the order saved on back no longer names it.
                        (watchlists as MutableList).remove(group)
                        // bindingAdapterPosition is read at tap time because positions shift after
                        // earlier removals; the position captured at bind could point at a
                        // different row.
                        notifyItemRemoved(bindingAdapterPosition)
                    }

                    // a long press on the row starts dragging it
                    root.setOnLongClickListener {
                        onStartDrag(this@apply)
                        // Returning true marks the long press as handled.
                        true
                    }
                }
            }
        }
    }
}
