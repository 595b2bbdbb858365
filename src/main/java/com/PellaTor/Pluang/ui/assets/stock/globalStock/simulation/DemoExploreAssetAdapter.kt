/*
 * Shows a list of demo assets in a RecyclerView, one row per item of the list passed in, and
 * reports taps to the owner. Each row is inflated in onCreateViewHolder and filled in
 * bindDummyExploreAsset with the asset's icon, name and display symbol, and with its price and
 * change when the item has them. A tap passes the item's info object, which may be null, to the
 * ClickListener.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.globalStock.DemoSubAssetInfo
import com.pellator.domain.model.assets.stock.globalStock.DemoSubAssetItem

class DemoExploreAssetAdapter(
    val onClick: ClickListener,
    val assetList: List<DemoSubAssetItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callback supplied by the owner; it receives the tapped row's info, or null when the item has
     * none.
     */
    interface ClickListener {
        fun onItemClick(info: DemoSubAssetInfo?)
    }

    override fun getItemCount(): Int = assetList.size

    inner class DummyExploreAssetViewHolder(
        val binding: ItemExploreAssetBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreAssetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DummyExploreAssetViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detailItem = assetList[position]
        // The cast holds because onCreateViewHolder builds only DummyExploreAssetViewHolder,
        // whatever the view type.
        bindDummyExploreAsset(holder as DummyExploreAssetViewHolder, detailItem)
    }

    private fun bindDummyExploreAsset(
        holder: DummyExploreAssetViewHolder,
        assetItem: DemoSubAssetItem
    ) {
        with(holder.binding) {
            ImageHelper.loadImageWithFade(
                root.context,
                assetItem.info?.icon,
                ivAsset,
                R.drawable.ic_gold
            )
            val assetName = assetItem.info?.name
            val assetCode = assetItem.info?.displaySymbol
            // Each view is shown or hidden on every bind, because a recycled holder may still have
            // the visibility that another row left on it. mfLayout is always hidden in this list.
            tvFullName.showView()
            tvFullName.text = assetName
            tvAssetCode.text = assetCode
            mfLayout.hideView()
            tvPrice.showView()
            tvPercentage.showView()
            // The fallbacks "Rp 0" and "0,00%" apply only when the price object exists but a field
            // is null. With no price object, the price and percentage views are hidden.
            assetItem.display?.lastPriceAndPercentageChange?.apply {
                tvPrice.text = (value ?: "Rp 0")
                tvPercentage.text = (percentage ?: "0,00%")
                tvPercentage.setTextColor(parseHexColor(percentageColor))
            } ?: run {
                tvPrice.hideView()
                tvPercentage.hideView()
            }
            // The listener is set again on each bind, so a recycled row reports the item now bound
            // to it and not an earlier one.
            root.setOnClickListener {
                onClick.onItemClick(assetItem.info)
            }
        }
    }
}
