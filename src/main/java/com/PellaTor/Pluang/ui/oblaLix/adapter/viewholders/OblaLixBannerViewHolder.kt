/*
 * Wraps an ItemOblaLixBannerBinding as a RecyclerView row holder, with no bind logic and
 * defaultViewType fixed at 0.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemOblaLixBannerBinding

class OblaLixBannerViewHolder(
    val binding: ItemOblaLixBannerBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultViewType: Int = 0
    }
}
