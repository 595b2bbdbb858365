/*
 * Displays a nullable list of crypto key statistics in a RecyclerView, one row per entry, showing
 * its key and its value rendered as HTML. The overview fragment passed in is stored as the
 * OnItemClick listener, so it must implement that interface. Only an entry with a non-empty field
 * description shows the info icon, and only such a row reports a tap. A null list gives zero rows,
 * and binding then does nothing.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoAssetKeyStatsBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse

class CryptoKeyStatsAdapter constructor(
    itemClick: CryptoAssetOverviewFragment,
    val keyStats: List<AssetKeyStatsResponse?>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * This assignment compiles only because the fragment implements OnItemClick, and it is the
     * only target for row taps.
     */
    val itemClickListener: OnItemClick = itemClick
    
    interface OnItemClick {
        fun onStatsClicked(data: AssetKeyStatsResponse?)
    }
    
    companion object {
        private const val itemType = 0
    }
    
    inner class ItemType0ViewHolder(itemBinding: ItemCryptoAssetKeyStatsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoAssetKeyStatsBinding = ItemCryptoAssetKeyStatsBinding.bind(itemView)
    }
    
    override fun getItemCount(): Int {
        return keyStats?.size ?: 0
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemType0ViewHolder(
            ItemCryptoAssetKeyStatsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (keyStats == null) return
        
        holder as ItemType0ViewHolder
        val data = keyStats[position]
        holder.binding.apply {
            if (data != null) {
                txtName.text = data.key ?: ""
                tvStatsValue.setHtmlText(data.value)
                run {
                    // An entry without a description shows no info icon and, through the click
                    // check below, ignores taps. An entry with a description shows the icon and
                    // loads data.icon into imgIcon, using the logo drawable as the fallback.
                    if (!data.fieldDescription.isNullOrEmpty()) {
                        infoIcon.visibility = View.VISIBLE
                        ImageHelper.loadImage(imgIcon.context, data.icon, imgIcon, R.drawable.ic_pluang_logo_circle)
                    } else {
                        infoIcon.visibility = View.GONE
                    }
                }
                divider.visibility = View.INVISIBLE
            }
            
            root.setOnClickListener {
                // The safe call treats a null entry as having no description, so tapping such a
                // row does nothing.
                if (!data?.fieldDescription.isNullOrEmpty()) {
                    itemClickListener.onStatsClicked(data)
                }
            }
        }
    }

}
