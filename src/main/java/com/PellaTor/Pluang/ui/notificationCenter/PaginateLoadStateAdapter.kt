/*
 * Draws a header or footer row for a paged list's load state. onCreateViewHolder inflates the
 * loading-item layout into a LoadStateViewHolder. onBindViewHolder shows its progress bar only
 * while the state is Loading and hides it for NotLoading and Error.
 */
package com.pellator.Pluang.ui.notificationCenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemLoadingItemBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class PaginateLoadStateAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        // This smart cast holds because onCreateViewHolder only ever returns a
        // LoadStateViewHolder.
        holder as LoadStateViewHolder
        val progressBar = holder.binding.progressBar
        if (loadState is LoadState.Loading) {
            progressBar.showView()
        } else {
            progressBar.hideView()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder = LoadStateViewHolder(
        ItemLoadingItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
    )

    class LoadStateViewHolder(val binding: ItemLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
