/*
 * Wraps the sort-by holdings row binding in a RecyclerView view holder and keeps the sort callback
 * passed in by its creator.
 */
package com.pellator.Pluang.ui.portfolio.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemSortByPortfolioHoldingsBinding
import kotlin.reflect.KFunction

class SortByViewHolder(
    val binding: ItemSortByPortfolioHoldingsBinding,
    private val onSortSelected: Function<Unit>
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultPosition = 0
    }
}
