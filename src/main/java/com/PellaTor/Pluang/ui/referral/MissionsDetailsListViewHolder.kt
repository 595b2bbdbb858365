package com.pellator.Pluang.ui.referral

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemMissionsDetailsBinding

/**
 * Keeps the item binding so the adapter can reach the views directly.
 */
class MissionsDetailsListViewHolder(val binding: ItemMissionsDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        val DEFAULT_INDEX = 0
    }
}
