/*
 * Shows coin symbols for choosing a wallet, and a tap on an item passes that coin to the click
 * handler. The constructor takes a CryptoChooseWalletActivity and stores it as OnItemClick, so the
 * activity must implement that interface. The coin list is fixed when the adapter is built and may
 * be null.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoWalletPopularCoinsBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData

class CryptoWalletPopularCoinsAdapter(itemClick: CryptoChooseWalletActivity,
                                      private val coins: List<CryptoChooseWalletData>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity is reached only through this callback.
     */
    private val itemClick: OnItemClick = itemClick

    inner class ResourceViewHolder(itemBinding: ItemCryptoWalletPopularCoinsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoWalletPopularCoinsBinding

        init {
            binding = ItemCryptoWalletPopularCoinsBinding.bind(itemBinding.root)
        }
    }

    interface OnItemClick {
        fun onCoinClick(coin: CryptoChooseWalletData)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is shown.
        return coins?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ResourceViewHolder
        // Both a null list and a null entry skip binding, so that row sets no text and no click
        // listener.
        coins?.get(position)?.let { coin ->
            viewHolder.binding.apply {
                symbolText.text = coin.displaySymbol ?: ""
                // The whole item is clickable, and the listener captures the coin for this
                // position.
                root.setOnClickListener { itemClick.onCoinClick(coin) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent; RecyclerView attaches it later.
        return ResourceViewHolder(ItemCryptoWalletPopularCoinsBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_crypto_wallet_popular_coins, parent, false)))
    }
}
