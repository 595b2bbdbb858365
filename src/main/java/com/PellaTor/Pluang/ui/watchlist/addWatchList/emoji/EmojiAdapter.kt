/*
 * Renders a list of stored emoji codes as tappable cells: each bind converts a code with
 * unicodeToEmoji for display, and a tap hands the unconverted code to the onEmojiClick callback
 * given at construction.
 */
package com.pellator.Pluang.ui.watchlist.addWatchList.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemWatchlistEmojiBinding
import com.pellator.Pluang.utils.unicodeToEmoji

class EmojiAdapter(private val onEmojiClick: (emoji: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val emojis: List<String>? = null



    /**
     * While the list is null this reports zero rows, so RecyclerView binds nothing.
     */
    override fun getItemCount(): Int = emojis?.size ?: 0


    inner class EmojiViewHolder(val itemBinding: ItemWatchlistEmojiBinding) :
        RecyclerView.ViewHolder(itemBinding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_watchlist_emoji, parent, false)

        val binding = ItemWatchlistEmojiBinding.bind(view)
        return EmojiViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmojiViewHolder).apply {
            val emoji = emojis?.get(position)
            itemBinding.run {
                // A null entry leaves the cell's previous text in place and makes its tap do
                // nothing.
                emoji?.let {
                    itemBinding.tvUnicode.text = unicodeToEmoji(it)
                }
            }
            itemBinding.root.setOnClickListener {
                emoji?.let {
                    onEmojiClick(it)
                }
            }
        }
    }
}
