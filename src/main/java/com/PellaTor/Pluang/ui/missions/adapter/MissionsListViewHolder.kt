/*
 * Wraps an ItemMissionsBinding as one mission card row, which MissionsPagingAdapter fills.
 */
package com.pellator.Pluang.ui.missions.adapter

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemMissionsBinding

class MissionsListViewHolder(val binding: ItemMissionsBinding) :
    RecyclerView.ViewHolder(binding.root)
