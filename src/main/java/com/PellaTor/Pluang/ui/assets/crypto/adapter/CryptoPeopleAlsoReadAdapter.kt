/*
 * Binds a list of community items into rows that show a description and an icon. Tapping a row
 * passes its item to OnItemClick.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoPeopleAlsoReadBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.CommunityItem

class CryptoPeopleAlsoReadAdapter(
    val listener: OnItemClick, val items: List<CommunityItem>?
) : RecyclerView.Adapter<CryptoPeopleAlsoReadAdapter.ResourceViewHolder>() {
    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        // When items is null, getItemCount returns 0, so this bind is never reached for a null
        // list.
        items?.get(position)?.let { item ->
            val binding = holder.binding
            binding.tvDescription.text = item.description
            // The app logo drawable is passed to the image loader along with the item's icon.
            ImageHelper.loadImage(
                binding.ivIcon.context,
                item.icon,
                binding.ivIcon,
                R.drawable.ic_pluang_logo_circle
            )
            // The listener captures this bind's item, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                listener.onCommunityItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val binding = ItemCryptoPeopleAlsoReadBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_crypto_people_also_read, parent, false
            )
        )
        return ResourceViewHolder(binding)
    }

    /**
     * A null list behaves like an empty one.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class ResourceViewHolder(val binding: ItemCryptoPeopleAlsoReadBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClick {
        fun onCommunityItemClick(item: CommunityItem?)
    }
}
