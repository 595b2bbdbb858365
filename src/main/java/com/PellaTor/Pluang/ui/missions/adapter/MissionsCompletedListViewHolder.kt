/*
 * Holds an ItemMissionsBinding for one recycled row and exposes a DEFAULT_TYPE constant of 0.
 */
package com.pellator.Pluang.ui.missions.adapter

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemMissionsBinding

class MissionsCompletedListViewHolder(val binding: ItemMissionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
