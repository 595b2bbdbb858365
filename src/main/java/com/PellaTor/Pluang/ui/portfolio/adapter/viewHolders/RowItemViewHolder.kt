/*
 * Binds one portfolio asset tile to its row view: names, an optional leverage label, price,
 * percentage change, icon and an optional coloured label tag. Holders are recycled, so each
 * optional part is shown on one branch and hidden on the other, so that no state is left over from
 * an earlier item. Row clicks pass the tile info and its click action to the onAssetSelected
 * callback given at construction.
 */
package com.pellator.Pluang.ui.portfolio.adapter.viewHolders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

class RowItemViewHolder(
    val binding: ItemPortfolioAssetBinding,
    private val onAssetSelected: (tileInfo: TileInfo, action: ClickAction, isNewTagType: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: AssetCategoryData?) {

        // The listener is set again on every bind and reads the item passed to that bind. It fires
        // only when both tileInfo and clickAction are non-null, and isNewTagType is always false
        // here.
        binding.root.setOnClickListener {
            item?.let {
                it.tileInfo?.let { tileInfo ->
                    it.clickAction?.let { tileAction ->
                        onAssetSelected.invoke(tileInfo, tileAction, false)
                    }
                }
            }
        }

        //vars
        val tvFullName = binding.tvFullName
        val tvShortName = binding.tvShortName

        // The category match ignores case. A null item or category takes the else branch, and
        // orEmpty turns the missing texts into empty strings.
        if (item?.tileInfo?.category.equals("pocket", true)) {
            // set pocket name
            tvFullName.text = item?.tileInfo?.name.orEmpty()
            tvShortName.text = item?.tileInfo?.displayCategory.orEmpty()
        } else {
            tvFullName.text = item?.tileInfo?.symbol.orEmpty()
            tvShortName.text = item?.tileInfo?.name.orEmpty()
        }

        // With a leverage text, the symbol moves to the separate leverage name view and the plain
        // full-name view becomes invisible but keeps its space. This overrides the texts set just
        // above.
        if (!item?.tileInfo?.leverageText.isNullOrEmpty()) {
            setVisibilityOnViews(VISIBLE, binding.tvFullNameLeverage, binding.tvShortName)
            val tvFullNameLeverage = binding.tvFullNameLeverage
            tvShortName.text = item?.tileInfo?.name
            tvFullName.setInvisible()
            tvFullNameLeverage.text = item?.tileInfo?.symbol
            binding.tvLeverage.showView()
            binding.tvLeverage.text = item?.tileInfo?.leverageText
        } else {
            setVisibilityOnViews(VISIBLE, tvFullName)
            // INVISIBLE keeps these views in the layout, so the row does not shift between
            // leveraged and plain items.
            setVisibilityOnViews(INVISIBLE, binding.tvLeverage, binding.tvFullNameLeverage)
        }

        val tvPrice = binding.tvPrice
        // This one object supplies both the price here and the percentage below. When it is null,
        // the price view is hidden.
        val lastPriceAndPercentageChange = item?.display?.valueAndProfit
        if (lastPriceAndPercentageChange != null) {
            tvPrice.text = lastPriceAndPercentageChange.value
            tvPrice.showView()
            tvPrice.setTextColor(lastPriceAndPercentageChange.valueColor.parseHexColor())
        } else {
            tvPrice.hideView()
        }

        //percentage
        val tvPercentage = binding.tvPercentage
        val ivProfit = binding.ivProfit
        // By default the percentage is shown and the profit icon is hidden. A label tag below can
        // hide the percentage again.
        tvPercentage.setVisibility(VISIBLE)
        ivProfit.setVisibility(GONE)
        tvPercentage.text = lastPriceAndPercentageChange?.profitValue
        tvPercentage.setTextColor(lastPriceAndPercentageChange?.percentageColor.parseHexColor())

        val ivAsset = binding.ivAsset
        ivAsset.let {
            ImageHelper.loadImageWithFade(it.context,
                item?.tileInfo?.icon,
                ivAsset,
                R.drawable.ic_gold)
        }

        val tvLabelTag = binding.tvLabelTag
        item?.labelData?.let { labelData ->
            tvLabelTag.showView()
            tvPercentage.hideView()
            ivProfit.hideView()

            tvLabelTag.setBackgroundResource(R.drawable.background_rect_purple1ea_100_solid_body)
            // mutate() gives this view its own drawable state, so the colour change does not leak
            // to other views that use the same resource. The cast expects the resource to be a
            // GradientDrawable shape.
            val drawable = tvLabelTag.background.mutate() as GradientDrawable
            // The background colour is parsed the same way as the text colours.
            drawable.setColor(labelData.backgroundColor.parseHexColor())
            tvLabelTag.setTextColor(labelData.textColor.parseHexColor())
            tvLabelTag.text = labelData.name
        } ?: kotlin.run {
            // Without label data the percentage stays visible, as set above.
            tvLabelTag.hideView()
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
