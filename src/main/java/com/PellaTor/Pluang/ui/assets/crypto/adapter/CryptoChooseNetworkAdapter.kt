/*
 * Shows a list of crypto deposit networks, one row per network with its name and a suspended
 * label, and reports taps to the supplied listener. onCreateViewHolder inflates each row into a
 * MyViewHolder, onBindViewHolder hands that holder the network at its position, and bindItems
 * fills the row and attaches the click handler. A null list is treated as an empty one.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoChooseNetworkBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoDepositNetworks

class CryptoChooseNetworkAdapter(
    private val itemClickListener: OnItemClick,
    private val networks: List<CryptoDepositNetworks>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows, so onBindViewHolder is never asked for a position inside
     * it.
     */
    override fun getItemCount() = networks?.count() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        val viewHolder = holder as MyViewHolder
        networks?.also { list ->
            viewHolder.bindItems(list[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return MyViewHolder(
            ItemCryptoChooseNetworkBinding
                .bind(LayoutInflater.from(parent.context).inflate(R.layout.item_crypto_choose_network, parent, false))
        )
    }

    interface OnItemClick {
        fun onItemClick(networks: CryptoDepositNetworks?)
    }

    inner class MyViewHolder(itemBinding: ItemCryptoChooseNetworkBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoChooseNetworkBinding = ItemCryptoChooseNetworkBinding.bind(itemView)

        fun bindItems(data: CryptoDepositNetworks?) {
            // A missing item or a null flag counts as not suspended, so the label stays hidden.
            val isAssetSuspended = (data?.isAssetSuspended ?: false)

            with(binding) {
                // Both branches set visibility because a recycled row may still show the label
                // left over from an earlier network.
                if (isAssetSuspended) {
                    tvSuspended.showView()
                } else {
                    tvSuspended.hideView()
                }

                tvName.text = data?.networkName.orEmpty()

                // The listener is set again on every bind so that a reused row reports the network
                // it shows now.
                root.setOnClickListener {
                    itemClickListener.onItemClick(data)
                }
            }
        }
    }
}
