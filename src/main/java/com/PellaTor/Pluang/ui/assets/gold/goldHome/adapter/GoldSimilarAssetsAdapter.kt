/*
 * Renders similar-asset cards, each with a name or symbol, a percentage and an icon, and passes
 * the tapped item to onAssetSelected. showFullName is fixed at construction and puts every card in
 * one of two modes. In one mode the name goes in the symbol slot on two lines and nameText is
 * hidden. In the other the symbol sits on one line above the visible name. A null list shows
 * nothing.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetRecommendationBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem

class GoldSimilarAssetsAdapter(
    private val items: List<SimilarAssetItem>?,
    private val onAssetSelected: (SimilarAssetItem) -> Unit,
    private val showFullName: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val viewType = 0
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemTypeViewHolder(
            ItemAssetRecommendationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemTypeViewHolder
        // This early return leaves a recycled view with its previous item's content.
        val data = items?.get(position) ?: return

        itemHolder.binding.apply {
            // Both branches set the text, line counts and visibility, so a recycled view never
            // keeps the other mode's layout.
            if (showFullName) {
                nameText.text = data.name ?: ""

                symbolText.text = data.name ?: ""
                // Setting minLines and maxLines to 2 reserves two lines even when the name fits on
                // one.
                symbolText.maxLines = 2
                symbolText.minLines = 2
                nameText.hideView()
            } else {
                nameText.text = data.name ?: ""

                symbolText.text = data.displaySymbol ?: ""
                symbolText.maxLines = 1
                symbolText.minLines = 1
                nameText.showView()
            }

            percentageText.text = data.percentageDisplay ?: ""

            ImageHelper.loadImage(companyIcon.context, data.icon, companyIcon, R.color.graycc)
            // The text color changes only when percentageColor is present. Otherwise the color
            // from the view's previous binding stays.
            data.percentageColor?.let {
                val color = parseHexColor(it)
                percentageText.setTextColor(color)
            }

            rootLayout.setOnClickListener {
                data.let { onAssetSelected(it) }
            }
        }
    }

    inner class ItemTypeViewHolder(itemBinding: ItemAssetRecommendationBinding) :
        RecyclerView.ViewHolder(itemBinding.rootLayout) {
        val binding: ItemAssetRecommendationBinding = ItemAssetRecommendationBinding.bind(itemView)
    }
}
