/*
 * Shows watchlist groups in a RecyclerView, mixing group rows with a create-watchlist row chosen
 * by each item's viewType. getItemViewType reads that viewType, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder either fills a group row through
 * WatchlistGroupViewHolder.bind or wires the create row to onCreateWatchlistClick. Tapping a group
 * row reports its position, id and assetPresent to onItemClick. selectionEnabled decides which
 * trailing icon each group row shows.
 */
package com.pellator.Pluang.ui.watchlist.watchlistGroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCreateWatchlistGroupBinding
import com.PellaTor.databinding.ItemWatchlistGroupBinding
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import java.util.Locale

class WatchlistGroupListAdapter(
    val items: List<CustomWatchlistData>?,
    private val onItemClick: (Int, String, Boolean) -> Unit,
    private val onCreateWatchlistClick: () -> Unit,
    private val selectionEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list is shown as zero rows instead of failing.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Falls back to 1, the create-row type, whenever no item value is found here.
        return items?.get(position)?.viewType ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both holder classes declare VIEW_TYPE as 0, so this branch handles type 0; type 1 is
            // matched by its literal, and any other type also gets a group row.
            WatchlistGroupViewHolder.VIEW_TYPE -> WatchlistGroupViewHolder(
                ItemWatchlistGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> WatchlistCreateViewHolder(
                ItemCreateWatchlistGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> WatchlistGroupViewHolder(
                ItemWatchlistGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            WatchlistGroupViewHolder.VIEW_TYPE -> {
                // The cast holds because onCreateViewHolder built a group holder for type 0.
                holder as WatchlistGroupViewHolder
                val item = items?.get(position)
                holder.bind(item, onItemClick, selectionEnabled)
            }

            1 -> {
                holder as WatchlistCreateViewHolder
                // The listener is set again on every bind, replacing any listener left on a
                // recycled view.
                holder.binding.root.setOnClickListener { onCreateWatchlistClick.invoke() }
            }
        }
    }

    class WatchlistCreateViewHolder(val binding: ItemCreateWatchlistGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Keeps no state beyond its binding, so each bind overwrites every view it sets.
     */
    class WatchlistGroupViewHolder(
        val binding: ItemWatchlistGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        fun bind(
            item: CustomWatchlistData?,
            onItemClick: (Int, String, Boolean) -> Unit,
            selectionEnabled: Boolean,
        ) = with(binding) {
            val context = root.context

            nameText.text = item?.name
            // Example: an assetCount of 5 and an assets string reading "Assets" give "5 assets";
            // the label is lowercased with the device's default locale.
            assetCount.text = buildString {
                append(item?.assetCount)
                append(' ')
                append(root.resources.getString(R.string.assets).lowercase(Locale.getDefault()))
            }

            emojiText.text = item?.icon?.let { unicodeToEmoji(it) }

            // bindingAdapterPosition is read at tap time, not at bind time, so the reported
            // position follows later moves. A missing id is sent as an empty string and a missing
            // assetPresent as false.
            root.setOnClickListener {
                onItemClick(
                    bindingAdapterPosition,
                    item?.id?.toString().orEmpty(),
                    item?.assetPresent ?: false
                )
            }

            // With selection on, the icon shows a tick when the group holds the asset and an add
            // sign when it does not; with selection off, a chevron is shown regardless of
            // assetPresent.
            if (selectionEnabled) {
                if (item?.assetPresent == true) {
                    selectIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_circular_white_tick_fill_purple_24)
                    )
                } else {
                    selectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_blue_24))
                }
            } else {
                selectIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_right))
            }
        }
    }
}
