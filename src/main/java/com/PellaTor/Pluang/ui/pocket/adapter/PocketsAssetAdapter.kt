/*
 * Shows a pocket's assets, one row each, with an icon, a sparkline image, code, description and
 * two right-hand values. The two values are coloured from hex strings on the item. Each row is
 * bound directly from the assets list at the given position, and a null list gives no rows. The
 * holder only keeps the binding, so all work happens in onBindViewHolder.
 */
package com.pellator.Pluang.ui.pocket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPocketDetailAssetBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.domain.model.pocket.PocketAssetItem

class PocketsAssetAdapter(
    var assets : MutableList<PocketAssetItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return assets?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).apply {
            // A null list or item skips binding and leaves the reused row's previous content.
            assets?.get(position)?.run {
                binding.apply {

                    ImageHelper.loadImageWithFade(root.context, assetIcon, ivAsset, R.drawable.ic_gold)
                    // The sparkline goes through the cached loader, while the icon uses the fading
                    // one; both pass ic_gold as the drawable argument.
                    ImageHelper.loadImageWithCache(root.context, graph, ivSparkline, R.drawable.ic_gold)

                    tvAssetName.text             = assetCode
                    tvAssetDesc.text             = displayInfo
                    tvAssetValue.text            = topRightPlaceHolder
                    tvAssetPercentage.text       = bottomRightPlaceHolder


                    // The top value falls back to green06 when no colour is given; the bottom
                    // value has no fallback and always parses bottomRightPlaceHolderColor.
                    topRightPlaceHolderColor?.let {
                        tvAssetValue.setTextColor(it.parseHexColor())
                    } ?: tvAssetValue.setTextColor(ContextCompat.getColor(tvAssetValue.context,
                        R.color.green06))


                    tvAssetPercentage.setTextColor(bottomRightPlaceHolderColor.parseHexColor())
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemPocketDetailAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    /**
     * Nested rather than inner, since it needs nothing from the adapter.
     */
    class DataViewHolder(val binding: ItemPocketDetailAssetBinding) : RecyclerView.ViewHolder(binding.root)

}
