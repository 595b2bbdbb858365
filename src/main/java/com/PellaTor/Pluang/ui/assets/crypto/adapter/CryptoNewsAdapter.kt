/*
 * Shows a fixed, nullable list of crypto news articles as rows with a title, a relative age, a
 * source name, a banner and a source logo. A row click goes to the overview fragment, which must
 * implement OnItemClick, with the row's current adapter position and the article's title and link.
 * A null entry is bound as a blank row with placeholder images and no click action. Each row
 * decides from its position whether to show its separator.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetNewsBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.invisibleView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.utils.DateHelper

class CryptoNewsAdapter constructor(
    itemClick: CryptoAssetOverviewFragment,
    val newsList: List<CryptoNewsData?>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val itemClickListener: OnItemClick = itemClick
    
    interface OnItemClick {
        fun onNewsClicked(position: Int, title: String, url: String)
    }
    
    companion object {
        private const val itemType = 0
    }
    
    inner class ItemType0ViewHolder(itemBinding: ItemCryptoAssetNewsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoAssetNewsBinding = ItemCryptoAssetNewsBinding.bind(itemView)
    }
    
    override fun getItemCount(): Int {
        return newsList?.size ?: 0
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemType0ViewHolder(
            ItemCryptoAssetNewsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (newsList == null) return
        
        holder as ItemType0ViewHolder
        // A null entry clears the row and its click target, then returns.
        val data = newsList[position] ?: run {
            holder.binding.apply {
                txtTitle.text = ""
                txtDate.text = ""
                txtSource.text = ""
                ivBanner.setImageResource(R.drawable.ic_pluang_logo_circle)
                ivSource.setImageResource(R.drawable.ic_pluang_logo_circle)
                root.setOnClickListener(null)
            }
            return
        }
        holder.binding.apply {
            txtTitle.text = data.title.orEmpty()
            // A missing createdAt makes the let return null, which orEmpty turns into an empty
            // date. The %s format passes the time-ago text through unchanged.
            txtDate.text = data.createdAt?.let {
                String.format(
                    "%s",
                    DateHelper.getTimeAgo(it)
                )
            }.orEmpty()
            
            txtSource.text = String.format(
                "%s",
                data.mediaSource.orEmpty()
            )
            ImageHelper.loadImage(ivBanner.context, data.banner, ivBanner, R.drawable.ic_pluang_logo_circle)
            ImageHelper.loadImage(ivSource.context, data.mediaSourceImage, ivSource, R.drawable.ic_pluang_logo_circle)
            // The separator stays hidden under the last item
            view.apply {
                // With five items, the row at bindingAdapterPosition 4 (4 + 1 == 5) hides its
                // separator, while positions 0 to 3 show it.
                if(newsList.size == holder.bindingAdapterPosition+1){
                    invisibleView()
                }else{
                    showView()
                }
            }
            root.setOnClickListener {
                // The title and link fall back to empty strings. The position is read when the
                // click happens, not captured when the row is bound.
                itemClickListener.onNewsClicked(holder.bindingAdapterPosition,data.title.orEmpty(),data.link.orEmpty())
            }
        }
    }
}
