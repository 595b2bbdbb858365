/*
 * Shows a fixed, non-paged list of asset categories as rows, reusing the search asset layout. The
 * item count follows the size of categories and is 0 when categories is null. Each bind fills the
 * icon, symbol and name, and passes a row tap to onItemClick only when the tile info and the click
 * action are both present.
 */
package com.pellator.Pluang.ui.explore.exploreListing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemSearchAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.AssetCategoriesData
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo

class SearchHistoryAdapter(
    val categories: List<AssetCategoriesData>?,
    val onItemClick: (TileInfo,ClickAction) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is always true, so every row shows the arrow.
     */
    private val showArrow = true
    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    inner class SearchHistoryViewHolder(
        val binding: ItemSearchAssetBinding
    ): RecyclerView.ViewHolder(binding.root) {
        val viewType = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return SearchHistoryViewHolder(
            ItemSearchAssetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchHistoryViewHolder
        // When categories is null the count is 0 and no bind happens, so position here is always
        // inside the list.
        val item = categories?.get(position)
        holder.binding.apply {
            if(showArrow)
                showView(ivArrow)
            else
                hideView(ivArrow)

            ImageHelper.loadImageWithFade(
                root.context,
                item?.info?.icon,
                assetIcon,
                R.color.greyF0
            )

            // The symbol and the name are each shown when non-null and hidden otherwise. This way
            // a recycled row never keeps text from the row it showed before.
            item?.info?.displaySymbol?.let {
                tvAssetCode.text = it
                showView(tvAssetCode)
            } ?: run {
                hideView(tvAssetCode)
            }

            item?.info?.name?.let {
                tvAssetName.text = it
                showView(tvAssetName)
            } ?: run {
                hideView(tvAssetName)
            }
            // A tap on a row with no info or no click action does nothing.
            root.setOnClickListener {
                val tileInfo = item?.info
                val clickAction = item?.clickAction
                if (tileInfo != null && clickAction != null) {
                    onItemClick(tileInfo, clickAction)
                }
            }
        }
    }
}
