/*
 * Inflates one row per top mover from a nullable list and hands each tapped row's item back to the
 * caller's listener. Assigning a new list to items does not by itself refresh the rows.
 */
package com.pellator.Pluang.ui.synoRio.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.domain.model.synoRio.feed.TopMoverItem

/**
 * The top movers row: each asset's symbol and its price change in the change's colour; a tap is
 * reported to the click listener.
 */
class HomeTopMoversAdapter(
    var items: List<TopMoverItem>?,
    private val click: onTopMoverItemClick
) : RecyclerView.Adapter<HomeTopMoversAdapter.TopMoverViewHolder>() {

    fun interface onTopMoverItemClick {
        fun onTopMoverClicked(data: TopMoverItem)
    }

    class TopMoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: AppCompatTextView = view.findViewById(R.id.tv_name)
        val change: AppCompatTextView = view.findViewById(R.id.tv_change)
    }

    /**
     * A null list counts as zero rows, so no row is ever bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TopMoverViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_top_mover, parent, false)
    )

    override fun onBindViewHolder(holder: TopMoverViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        // Falls back to the name when there is no display symbol.
        holder.name.text = item.tileInfo?.displaySymbol ?: item.tileInfo?.name
        holder.change.text = item.priceChange?.displayValue
        // Without a colour, the text colour is left as it was.
        item.priceChange?.color?.let { holder.change.setTextColor(parseHexColor(it)) }
        // The listener captures this bind's item, so each rebind replaces it.
        holder.itemView.setOnClickListener { click.onTopMoverClicked(item) }
    }
}
