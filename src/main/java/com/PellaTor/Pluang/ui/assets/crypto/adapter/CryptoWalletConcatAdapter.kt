/*
 * Wraps the popular-coins adapter in a single row. That row holds a nested RecyclerView that lays
 * the coins out as a grid. The grid's layout manager is attached when the row is created, and the
 * inner adapter is attached when the row is bound.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.LayoutCryptoWalletPopularCoinsBinding

class CryptoWalletConcatAdapter(private val context: Context,
                                private val adapter: CryptoWalletPopularCoinsAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The number of columns in the nested grid.
     */
    private val spanCount: Int = 4

    inner class ConcatViewHolder(itemBinding: LayoutCryptoWalletPopularCoinsBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: LayoutCryptoWalletPopularCoinsBinding

        init {
            binding = LayoutCryptoWalletPopularCoinsBinding.bind(itemBinding.root)
        }
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whether or not the inner adapter has any coins.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ConcatViewHolder
        viewHolder.binding.apply {
            // Each bind sets the same inner adapter instance again on the nested list.
            coinsRecyclerView.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutCryptoWalletPopularCoinsBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_crypto_wallet_popular_coins, parent, false))
        // Set once for each created holder. It uses the context given to the constructor, not the
        // parent's context.
        binding.coinsRecyclerView.layoutManager = GridLayoutManager(
            context, spanCount)
        return ConcatViewHolder(binding)
    }
}
