/*
 * Shows a fixed list of recommended assets, one row each, with name, symbol, price-change
 * percentage, icon and a favourite star. Taps on the row or the star are passed through
 * OnItemClick. The constructor takes a CryptoAssetOverviewFragment and stores it as OnItemClick,
 * so that fragment must implement the interface. There is only one view type, so every holder is
 * cast to ItemType0ViewHolder on bind.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetRecommendationBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse

class CryptoRecommendationAdapter(itemClick: CryptoAssetOverviewFragment,
                                  private val keyStatsList: List<AssetRecommendationResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is used only through this interface. The assignment compiles only because the
     * fragment type implements OnItemClick.
     */
    val itemClick: OnItemClick = itemClick

    inner class ItemType0ViewHolder(itemBinding: ItemAssetRecommendationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemAssetRecommendationBinding

        init {
            // Binds again to the root of the binding that was already inflated, so both bindings
            // refer to the same views.
            binding = ItemAssetRecommendationBinding.bind(itemBinding.root)
        }
    }

    interface OnItemClick {
        fun onAssetClick(response: AssetRecommendationResponse)

        fun onFavouriteClick(response: AssetRecommendationResponse, position: Int)
    }

    override fun getItemCount(): Int {
        return keyStatsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemType0ViewHolder
        // The list is passed to the constructor and never replaced, so a position always indexes
        // the same entry.
        val response: AssetRecommendationResponse? = keyStatsList[position]
        if (response != null) {
            viewHolder.binding.apply {
                nameText.text = response.assetName ?: ""
                symbolText.text = response.assetSymbol ?: ""
                percentageText.text = response.priceChangePercentage ?: ""
                ImageHelper.loadImage(companyIcon.context, response.icon, companyIcon, R.color.graycc)
                response.priceChangePercentage?.let {
                    // The colour depends only on whether a minus sign appears anywhere in the
                    // text. For example, "-2.5%" is shown in red and "3.1%" in green. A null
                    // percentage leaves the colour unchanged.
                    if (it.contains("-")) {
                        percentageText.setTextColor(ContextCompat.getColor(percentageText.context, R.color.redFF5))
                    } else {
                        percentageText.setTextColor(ContextCompat.getColor(percentageText.context, R.color.green1FC))
                    }
                }
                starIcon.apply {
                    if (response.isFavourite)
                        setImageResource(R.drawable.ic_star_filled)
                    else
                        setImageResource(R.drawable.ic_star_unfilled)
                    // The position is read at click time, so it reflects moves since binding. A
                    // row since removed (RecyclerView.NO_POSITION) reports nothing.
                    setOnClickListener { if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) itemClick.onFavouriteClick(response, viewHolder.adapterPosition) }
                }
                // The listener is set again on each bind, so the lambda captures the response for
                // the current position.
                rootLayout.setOnClickListener { itemClick.onAssetClick(response) }
            }
        }
    }

    /**
     * Every row is inflated from the same layout and attached to the parent only when RecyclerView
     * lays it out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemType0ViewHolder(ItemAssetRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
