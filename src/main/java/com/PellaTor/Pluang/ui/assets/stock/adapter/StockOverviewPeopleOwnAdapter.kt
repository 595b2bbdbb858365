/*
 * Shows asset recommendations as rows with a name, a symbol, a colour-coded price change, an icon
 * and a favourite star. The owning screen assigns recommendations and handles taps through
 * OnItemClick. A row tap passes the recommendation, and a star tap passes it together with the
 * row's current adapter position. The list starts empty, and a null list counts as zero rows.
 */
package com.pellator.Pluang.ui.assets.stock.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetRecommendationBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse

class StockOverviewPeopleOwnAdapter(
    itemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val itemClickListener: OnItemClick = itemClick
    // Assigned directly by the owning screen
    var recommendations: List<AssetRecommendationResponse>? = emptyList()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecommendationViewHolder
        // An out-of-range position or a null list returns early, which leaves the recycled row's
        // previous content in place.
        val recommendationItem = recommendations?.getOrNull(position) ?: return

        with(viewHolder.binding) {
            nameText.text = recommendationItem.assetName ?: ""
            symbolText.text = recommendationItem.assetSymbol ?: ""
            percentageText.text = recommendationItem.priceChangePercentage ?: ""
            ImageHelper.loadImage(companyIcon.context, recommendationItem.icon, companyIcon, R.color.graycc);
            // The sign is detected by substring, so "-2.5%" turns red and "3.1%" turns green. A
            // null percentage leaves the text colour unchanged.
            recommendationItem.priceChangePercentage?.let {
                if (it.contains("-")) {
                    percentageText.setTextColor(ContextCompat.getColor(percentageText.context,R.color.redFF5))
                } else {
                    percentageText.setTextColor(ContextCompat.getColor(percentageText.context,R.color.green1FC))
                }
            }
            // The icon is set on both branches, so a recycled row never shows the previous item's
            // star state.
            if (recommendationItem.isFavourite) {
                starIcon.setImageResource(R.drawable.ic_star_filled)
            } else {
                starIcon.setImageResource(R.drawable.ic_star_unfilled)
            }


            starIcon.setOnClickListener {
                // Taps that arrive after the row has left the adapter (NO_POSITION) are ignored.
                // The recommendation passed is the one captured when the row was bound, not one
                // re-read from the list.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) itemClickListener.onFavouriteClick(recommendationItem, viewHolder.bindingAdapterPosition)
            }
            rootLayout.setOnClickListener {
                // Unlike star taps, row taps are not checked against NO_POSITION.
                itemClickListener.onRecommendationClick(recommendationItem)
            }

        }
    }

    override fun getItemCount(): Int {
        return recommendations?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendationViewHolder(
            ItemAssetRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    interface OnItemClick {
        fun onRecommendationClick(recommendation: AssetRecommendationResponse)
        fun onFavouriteClick(recommendation: AssetRecommendationResponse, position: Int)
    }

    /**
     * The holder's root is the binding's rootLayout, which is also the view that receives the row
     * click listener.
     */
    inner class RecommendationViewHolder(itemBinding: ItemAssetRecommendationBinding) : RecyclerView.ViewHolder(itemBinding.rootLayout) {
        val binding: ItemAssetRecommendationBinding

        init {
            binding = itemBinding
        }
    }

}
