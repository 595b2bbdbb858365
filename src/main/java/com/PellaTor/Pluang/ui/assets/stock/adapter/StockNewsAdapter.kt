/*
 * Binds stock news items into rows inflated from item_news, each showing the description, a source
 * logo, a "source • timestamp" line and an optional news image. The owning screen sets newsList
 * and handles taps through OnItemClick, which receives a row position and the item's target URL.
 */
package com.pellator.Pluang.ui.assets.stock.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemNewsBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.StockNews

class StockNewsAdapter(val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    // Assigned directly by the owning screen
    var newsList : List<StockNews>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        // The item is read at bindingAdapterPosition, while the click listener below reports the
        // position argument captured at bind time.
        val newsItem = newsList?.get(viewHolder.bindingAdapterPosition)

        viewHolder.binding.apply {
            tvDesc.text = newsItem?.description
            ImageHelper.loadImage(ivNewsSource.context, newsItem?.sourceImage, ivNewsSource, R.drawable.ic_pluang_logo_circle)
            // Missing parts become empty strings, so a null source with timestamp "10:00" renders
            // " • 10:00".
            val newsSource = "${newsItem?.source ?: ""} \u2022 ${newsItem?.timestamp ?: ""}"
            tvNewsSource.text = newsSource
            // The news image is loaded when the item has one, and cleared otherwise.
            newsItem?.image?.let {
                ImageHelper.loadImage(ivNewsItem.context, it, ivNewsItem, R.color.graycc)
            } ?: ivNewsItem.setImageDrawable(null)

            root.setOnClickListener {
                // A null target URL is passed on as an empty string.
                onItemClick.onNewsClick(position, newsItem?.targetUrl.orEmpty())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news, parent, false)
        return MyViewHolder(ItemNewsBinding.bind(view))
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so nothing is bound until newsList is assigned.
        return newsList?.size ?: 0
    }

    inner class MyViewHolder(itemBinding: ItemNewsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemNewsBinding
        init {
            // The binding wraps itemView, which is the root of the binding passed in.
            binding = ItemNewsBinding.bind(itemView)
        }
    }

    interface OnItemClick {
        fun onNewsClick(position: Int, link: String)
    }
}
