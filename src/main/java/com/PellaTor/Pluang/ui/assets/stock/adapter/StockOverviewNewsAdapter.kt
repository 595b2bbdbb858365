/*
 * Renders stock news items as ItemCryptoAssetNewsBinding rows, each showing the description,
 * source name, timestamp, a news image and a source logo. The list is fixed at construction and
 * may be null, in which case the adapter shows no rows. Row taps go to the listener passed in,
 * with the row's adapter position at tap time, the description and the target URL.
 */
package com.pellator.Pluang.ui.assets.stock.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetNewsBinding
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.StockNews

class StockOverviewNewsAdapter (
    itemClick: StockOverviewFragment,
    private val newsList: List<StockNews>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is stored as an OnItemClick, so StockOverviewFragment has to implement this
     * interface.
     */
    private val itemClickListener: OnItemClick = itemClick

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list the bind does nothing, and getItemCount returns zero in that case.
        newsList?.let {
            val itemHolder = holder as ItemType0ViewHolder
            val news = it[position]
            news?.let { model ->

                itemHolder.binding.apply {
                    // Null text fields are written as empty strings so that a recycled row does
                    // not keep the previous item's text.
                    tvDesc.text = model.description ?: ""
                    // The timestamp view is cleared when the item has no timestamp.
                    tvTimestamp.text = model.timestamp ?: ""
                    tvNewsSource.text = "${model.source ?: ""}"
                    // The news image and the source logo both pass the same circular logo resource
                    // to ImageHelper along with their URLs.
                    ImageHelper.loadImage(ivNewsItem.context, model.image, ivNewsItem, R.drawable.ic_pluang_logo_circle)
                    ImageHelper.loadImage(ivNewsSource.context, model.sourceImage, ivNewsSource, R.drawable.ic_pluang_logo_circle)

                    root.setOnClickListener {
                        // The position is read when the tap happens rather than at bind time, so
                        // it follows later moves in the list. A null description or URL arrives as
                        // an empty string.
                        itemClickListener.onNewsClick(
                            itemHolder.bindingAdapterPosition,
                            model.description.orEmpty(),
                            model.targetUrl.orEmpty()
                        )
                    }
                }
            }
        }


    }

    interface OnItemClick {
        fun onNewsClick(position: Int, text: String, link: String)
    }

    override fun getItemCount(): Int {
        return newsList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemType0ViewHolder(
            ItemCryptoAssetNewsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ItemType0ViewHolder(itemBinding: ItemCryptoAssetNewsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoAssetNewsBinding
        init {
            binding = itemBinding
        }
    }

}
