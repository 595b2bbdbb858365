/*
 * Lists portfolio spread entries and binds each one through PortfolioOverviewViewHolder, passing
 * the onSpreadClick callbacks down to it. After binding, it attaches an
 * AssetAllocationClickListener to the asset header and to the pocket value row. Each listener gets
 * the adapter, the row position, the asset layout binding and a code: 0 for the header and 1 for
 * the pocket row.
 */
package com.pellator.Pluang.ui.portfolio.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemPortfolioAssetAllocationBinding
import com.pellator.domain.model.portfolio.PortfolioAssetCategoryData
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import app.portfolio.click.AssetAllocationClickListener

class PortfolioAssetAllocationAdapter(
    val spreads: List<PortfolioSpreadData?>?,
    private val onClick: onSpreadClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view holder fires these: currency toggle and info icon taps in the position layout, the
     * pocket arrow with the pocket sub-asset list, and the details arrow with the title.
     */
    interface onSpreadClick {
        fun onCurrencyToggle(currency: String)
        fun onInfoIconClick(description: String)
        fun onSubAssetsExpanded(assetType: String?, subAssets: List<*>?)
        fun onAssetClick(asset: String)
    }

   override fun getItemCount(): Int {
       return spreads?.count() ?: 0
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast holds because onCreateViewHolder only creates PortfolioOverviewViewHolder.
       holder as PortfolioOverviewViewHolder

       if (position!=-1){
           holder.bindData(spreads?.get(position), onClick)
           holder.rowBinding.assetLayout.apply {
               assetHeader.setOnClickListener(AssetAllocationClickListener(this@PortfolioAssetAllocationAdapter, position,this@apply, 0))
               pocketValueCl.setOnClickListener(AssetAllocationClickListener(this@PortfolioAssetAllocationAdapter, position,this@apply,1))
           }
       }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val binding = ItemPortfolioAssetAllocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return PortfolioOverviewViewHolder(binding)
   }
}
