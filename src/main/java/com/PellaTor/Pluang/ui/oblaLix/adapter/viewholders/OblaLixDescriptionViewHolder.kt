/*
 * Wraps an ItemOblaLixHowYouGetAsPriorityUserBinding as a RecyclerView row holder and adds no bind
 * logic.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemOblaLixHowYouGetAsPriorityUserBinding

class OblaLixDescriptionViewHolder(
    val binding: ItemOblaLixHowYouGetAsPriorityUserBinding
) : RecyclerView.ViewHolder(binding.root)
