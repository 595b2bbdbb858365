/*
 * Shows a list of key/value entries as tappable rows and highlights the row at selectedPosition.
 * onCreateViewHolder inflates one row binding per holder; onBindViewHolder writes the entry's key,
 * sets the highlight, and attaches a MultiActionClickListener that is given the adapter, position,
 * holder and binding. onItemSelectedListener is lateinit, so it must be assigned before anything
 * reads it.
 */
package com.pellator.Pluang.ui.reports.tax

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.stock.buysell.MultiActionClickListener

import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.domain.model.assets.KeyValueModel

class AssetFilterAdapter(
    val items: List<KeyValueModel>?,
    var selectedPosition: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var onItemSelectedListener: (Int) -> Unit

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemHomeChooseAssetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ChooseAssetViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as ChooseAssetViewHolder
        val item = items?.get(position)
        val binding = viewHolder.binding
        binding.tvAsset.text = item?.key
        // -1 means no selection; with selectedPosition 2, only the row at position 2 is marked
        // selected.
        val isSelected = selectedPosition != -1 && selectedPosition == position
        binding.clIcon.isSelected = isSelected
        viewHolder.itemView.setOnClickListener(
            MultiActionClickListener(
                this,
                position,
                viewHolder,
                binding,
            ),
        )
    }

    class ChooseAssetViewHolder(
        val binding: ItemHomeChooseAssetBinding,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        companion object {
            /**
             * The fragment uses this as the starting selection, so the first entry is highlighted
             * before any choice.
             */
            const val DEFAULT_INDEX = 0
        }
    }
}
