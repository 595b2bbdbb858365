/*
 * Feeds paged crypto news into a RecyclerView through PagingDataAdapter, using the same row layout
 * as the non-paged news list. PagingData submitted by the caller is diffed with COMPARATOR. Each
 * bound row sends clicks to the supplied OnClickListener with the article itself and its current
 * adapter position. Binding returns early for any position whose item is still null.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetNewsBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.utils.DateHelper

class CryptoNewsPaginationAdapter constructor(val clickListener: OnClickListener) :
    PagingDataAdapter<CryptoNewsData, RecyclerView.ViewHolder>(COMPARATOR) {

    inner class NewsViewHolder(itemNewsBinding: ItemCryptoAssetNewsBinding) :
        RecyclerView.ViewHolder(itemNewsBinding.root) {
        val binding: ItemCryptoAssetNewsBinding = ItemCryptoAssetNewsBinding.bind(itemView)
    }

    companion object {
        private const val itemType = 0

        /**
         * Rows are matched by equals, since articles of one asset share the same idAsset. A
         * matched row is rebound only when equals reports a difference between the old and new item.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<CryptoNewsData>() {
            override fun areItemsTheSame(
                oldItem: CryptoNewsData,
                newItem: CryptoNewsData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CryptoNewsData,
                newItem: CryptoNewsData
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    interface OnClickListener {
        fun onNewsItemClicked(item: CryptoNewsData, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(
            ItemCryptoAssetNewsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NewsViewHolder
        // getItem also tells the pager which position is being read. A null result, such as a
        // placeholder, stops binding without changing the views.
        val item = getItem(position) ?: return
        holder.binding.apply {
            txtTitle.text = item.title.orEmpty()
            // When createdAt is null, the let is skipped and run clears the date, so a recycled
            // row does not keep an older article's age.
            item.createdAt?.let {
                txtDate.text = String.format(
                    "%s",
                    DateHelper.getTimeAgo(it)
                )
            } ?: run { txtDate.text = "" }
            txtSource.text = String.format(
                "%s",
                item.mediaSource.orEmpty()
            )
            ImageHelper.loadImage(ivBanner.context, item.banner, ivBanner, R.drawable.ic_pluang_logo_circle)
            ImageHelper.loadImage(ivSource.context, item.mediaSourceImage, ivSource, R.drawable.ic_pluang_logo_circle)
            root.setOnClickListener {
                // The item is captured when the row is bound, while the position is read when the
                // click happens, so the position reflects any shifts made after binding.
                clickListener.onNewsItemClicked(item, holder.bindingAdapterPosition)
            }
        }
    }

}
