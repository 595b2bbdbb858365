/*
 * Renders one group's key–value pairs as rows and reports a tap on a row to the OnInfoIconClick
 * listener, passing that row's strings.
 */
package com.pellator.Pluang.ui.assets.stock.financialsSection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemObnoDexChildBinding
import com.pellator.domain.model.assets.stock.KeyRatioChild

class ObnoDexChildAdapter(
    private val items: List<KeyRatioChild>?,
    val onInfoIconClick: OnInfoIconClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KeyRatioItemViewHolder
        items?.let {
            val item = it[position]
            viewHolder.apply {
                binding.apply {
                    // A missing key or value shows as "-", and the click below sends the same
                    // fallbacks, so the listener always receives non-null text.
                    title.text = item?.key ?: "-"
                    value.text = item?.value ?: "-"
                    root.setOnClickListener {
                        onInfoIconClick.onInfoIconClick(item?.key ?: "-", item?.value ?: "-")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewBinding's bind checks that the inflated item_key_ratios_child layout contains the
        // views ItemObnoDexChildBinding expects, and throws if one is missing.
        val binding = ItemObnoDexChildBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_key_ratios_child, parent, false)
        )
        return KeyRatioItemViewHolder(binding)
    }

    inner class KeyRatioItemViewHolder(itemBinding: ItemObnoDexChildBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * itemView is itemBinding's root, so this second binding points at the same views.
         */
        val binding: ItemObnoDexChildBinding = ItemObnoDexChildBinding.bind(itemView)
    }

    interface OnInfoIconClick {
        fun onInfoIconClick(key: String, value: String)
    }

    companion object {
        private const val initialIndex = 0
    }
}
