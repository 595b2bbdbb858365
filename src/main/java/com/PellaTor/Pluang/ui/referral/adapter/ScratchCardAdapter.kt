/*
 * Shows one card image for each drawable resource id in imageResIds. A null array counts as an
 * empty list, so no card is created or bound in that case.
 */
package com.pellator.Pluang.ui.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemReferralCardBinding

class ScratchCardAdapter(
    private val imageResIds: IntArray?,
    private val onClick: onItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ScratchCardViewHolder(internal val binding: ItemReferralCardBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReferralCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScratchCardViewHolder(binding)
    }

    /**
     * For example, an array of three ids gives three cards, and a null array gives none.
     */
    override fun getItemCount(): Int = imageResIds?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ScratchCardViewHolder
        imageResIds?.let {
            viewHolder.binding.run {
                // The id comes from the holder's absoluteAdapterPosition, which is used as the
                // index into the array.
                imageView.setImageResource(it[holder.absoluteAdapterPosition])
                imageView.setOnClickListener { }
            }
        }
    }

    interface onItemClick
}
