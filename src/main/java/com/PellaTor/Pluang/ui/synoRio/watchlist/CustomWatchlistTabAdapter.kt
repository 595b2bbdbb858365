/*
 * Renders watchlist tabs from a list of CustomWatchlistData, where an entry whose id is -1 becomes
 * an add-group button and every other entry becomes a tab. getItemViewType maps each entry to a
 * type number, onCreateViewHolder inflates the binding for that number, and onBindViewHolder fills
 * it and routes clicks to the two callbacks. Which tab looks selected comes only from each entry's
 * isSelected flag; the adapter never changes that flag.
 */
package com.pellator.Pluang.ui.synoRio.watchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCustomWatchlistTabBinding
import com.PellaTor.databinding.ItemSynoRioAddWatchlistGroupBinding
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData

class CustomWatchlistTabAdapter(
    val list: List<CustomWatchlistData>,

    val onCustomWatchlistTabClicked: (Int) -> Unit,
    val onAddWatchlistGroupClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Offset added to the tab holder's type: both holders declare viewType 0, so without it the
     * two kinds could not be told apart; tabs become 1 and the add entry stays 0.
     */
    val customViewType = 1

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        // Example: an entry with id -1 yields 0 and is built as the add-group button; an entry
        // with id 5 yields 0 + 1 = 1.
        return if (data.id == -1) {
            AddWatchlistViewHolder.viewType
        } else {
            CustomWatchlistTabViewHolder.viewType + customViewType
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int) {

        if (holder.itemViewType == AddWatchlistViewHolder.viewType) {
            (holder as AddWatchlistViewHolder).binding.run {
                root.setOnClickListener {
                    onAddWatchlistGroupClick.invoke()
                }
            }
        } else {

            val viewHolder = holder as CustomWatchlistTabViewHolder
            val data = list[position]
            data?.let {
                viewHolder.binding.run {
                    tvName.text = it.name
                    // Both branches set selection and text color because a recycled holder keeps
                    // whatever state the previous entry left.
                    if (it.isSelected) {
                        root.isSelected = true
                        tvName.setTextColor(ContextCompat.getColor(root.context, R.color.primaryColor))
                    } else {
                        root.isSelected = false
                        tvName.setTextColor(ContextCompat.getColor(root.context, R.color.textColor))
                    }
                    root.setOnClickListener {
                        // Reports the position captured when this holder was bound.
                        onCustomWatchlistTabClicked.invoke(position)
                    }

                }


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 inflates a tab; any other value, including 0, gets the add-group layout.
        if (viewType == customViewType + CustomWatchlistTabViewHolder.viewType) {
            val binding = ItemCustomWatchlistTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CustomWatchlistTabViewHolder(binding)
        } else {
            val binding = ItemSynoRioAddWatchlistGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AddWatchlistViewHolder(binding)
        }

    }

    class CustomWatchlistTabViewHolder(val binding: ItemCustomWatchlistTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }

    }


    class AddWatchlistViewHolder(val binding: ItemSynoRioAddWatchlistGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }

    }
}
