/*
 * Shows paged Values items as list rows. Paging feeds pages into the adapter, and
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands each item, the
 * click and share callbacks and the current sectionType to the holder. COMPARATOR lets DiffUtil
 * match items by id and redraw a row only when the item is no longer equal.
 */
package com.pellator.Pluang.ui.oblaLix.pagination

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemOblaLixListViewBinding
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixListViewHolder
import com.pellator.domain.model.Values

class OblaLixListingAdapters(val onListItemClick: (id: String?, type: String?,listType:String?,isOpenDirectBoost:Boolean?) -> Unit,
                                private val onShareClick: (contentUrl: String, heading: String,  imageUrl: String?) -> Unit,
                                var sectionType:String?): PagingDataAdapter<Values, RecyclerView.ViewHolder>(COMPARATOR){
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and that null is passed to bind
        // unchanged.
        val data = getItem(position)
        (holder as OblaLixListViewHolder).bind(data, onListItemClick,onShareClick,sectionType,false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOblaLixListViewBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return OblaLixListViewHolder(binding)
    }


    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<Values>() {
            override fun areItemsTheSame(oldItem: Values, newItem: Values): Boolean {
                // Identity is the id alone, so two items with null ids count as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Values,
                newItem: Values
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
