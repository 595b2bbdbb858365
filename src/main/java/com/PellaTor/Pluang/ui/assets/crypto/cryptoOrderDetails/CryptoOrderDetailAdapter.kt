/*
 * Binds a list of TransactionDetailListData into rows, each showing an item's key and value in two
 * text views. getItemCount derives the row count from the list size through toIntOrZero.
 * onCreateViewHolder builds a MyViewHolder for every row, and onBindViewHolder casts back to it to
 * fill the two texts.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemCryptoOrderDetailsBinding
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData

class CryptoOrderDetailAdapter(
    context: Context, val items: List<TransactionDetailListData>?
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    inner class MyViewHolder(val binding: ItemCryptoOrderDetailsBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemCount(): Int {
        return items?.size.toIntOrZero()
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        val myViewHolder = holder as MyViewHolder
        // With a null list, binding is skipped; the position always falls below the size that
        // getItemCount reported.
        items?.get(position)?.apply {
            myViewHolder.binding.orderDetailItemTv.text = key
            myViewHolder.binding.orderDetailItemValueTv.text = value
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Inflating with a null parent drops the layout root's own layout params, so the row is
        // given a MATCH_PARENT width and WRAP_CONTENT height explicitly.
        return MyViewHolder(
            ItemCryptoOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), null, false)
        ).apply{
            itemView.layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(
                androidx.recyclerview.widget.RecyclerView.LayoutParams.MATCH_PARENT,
                androidx.recyclerview.widget.RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
