/*
 * Shows a grid of emojis from EmojiData items, converting each unicode string with unicodeToEmoji
 * and reporting taps through ImojiClickListener. A null list counts as empty.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemImojiBinding
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.domain.model.pocket.EmojiData

class GridViewCommonAdapter(
    private val emojis: MutableList<EmojiData>?,
    private val clickListener: ImojiClickListener
) :
    RecyclerView.Adapter<GridViewCommonAdapter.ImojiViewHolder>() {

    override fun getItemCount(): Int {
        return if (emojis != null)  emojis.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImojiViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ImojiViewHolder(ItemImojiBinding.bind(layoutInflater.inflate(R.layout.item_imoji,parent,false)))
    }

    override fun onBindViewHolder(holder: ImojiViewHolder, position: Int) {
        emojis?.get(position)?.let { emojiData ->
            holder.binding.run {
                // An item with null unicode gets no text set, and tapping it does nothing.
                emojiData.unicode?.let {
                    tvUnicode.text = unicodeToEmoji(it)
                }
                tvUnicode.setOnClickListener {
                    // The item is found by adapterPosition at click time rather than by the bound
                    // position, so taps after list changes report the current item. getOrNull
                    // yields null for NO_POSITION (-1).
                    emojis?.getOrNull(holder.adapterPosition)?.unicode?.let { clickListener.onEmojiClick(unicodeToEmoji(it)) }
                }
            }
        }
    }

    inner class ImojiViewHolder(val binding: ItemImojiBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val viewType = 0
    }
}
