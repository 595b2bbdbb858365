/*
 * Builds a list of rows, each holding its own nested grid of emoji cells; every nested
 * EmojiAdapter gets the same onEmojiClick, so a tap in any grid reaches one callback.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemWatchlistEmojiDialogBinding

class GridViewEmojiAdapter(private val onEmojiClick: (emoji: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val emojiValues: List<EmojiValue>? = null

    override fun getItemCount(): Int = emojiValues?.size ?: 0


    inner class EmojiHeaderViewHolder(val itemBinding: ItemWatchlistEmojiDialogBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watchlist_emoji_dialog, parent, false)
        val binding = ItemWatchlistEmojiDialogBinding.bind(view)
        return EmojiHeaderViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmojiHeaderViewHolder).apply {
            val emoji = emojiValues?.get(position)

            holder.itemBinding.run {
                name.text = null
                // A fresh adapter and layout manager are made on every bind, so a recycled row
                // drops its previous grid state.
                val emojiAdapter = EmojiAdapter(onEmojiClick)
                emojiRv.adapter = emojiAdapter
                // Six columns fill row by row, so 14 cells would lay out as 6, 6 and 2.
                emojiRv.layoutManager =
                    GridLayoutManager(itemBinding.root.context, 6, GridLayoutManager.VERTICAL, false)
            }

        }
    }
}
