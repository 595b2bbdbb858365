/*
 * Wraps an ItemMinoTroBinding as a RecyclerView row holder, adding no bind logic.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemMinoTroBinding

class MinoTroViewHolder(
    val binding: ItemMinoTroBinding
) : RecyclerView.ViewHolder(binding.root)
