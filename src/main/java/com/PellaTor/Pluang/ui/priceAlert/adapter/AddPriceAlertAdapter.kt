/*
 * Paged RecyclerView adapter for picking an asset to add a price alert to, mixing asset rows with
 * section headers. getItemViewType maps asset responses to type 0 and everything else to type 1.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * checking the item's type. A tapped asset row passes its SubAssetItem to the ClickListener.
 * COMPARATOR matches assets by watchlistAssetCode so paging diffs can keep rows stable.
 */
package com.pellator.Pluang.ui.priceAlert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAddPriceAlertBinding
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.explore.SubAssetItem
import java.util.Locale

class AddPriceAlertAdapter(
    private val context: Context,
    val onClick: ClickListener
) : PagingDataAdapter<ExploreAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Anything that is not an asset, including a null placeholder from getItem, maps to type
        // 1, the header layout; onCreateViewHolder must use these same 0/1 values or the casts in
        // onBindViewHolder fail.
        return if (item !is ExploreAssetModel.AssetResponse) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ExploreAssetModel.AssetResponse) {
            val assetViewHolder = holder as PriceAlertAssetViewHolder
            val subAsset = item.subAssetItem
            ImageHelper.loadImage(
                context,
                subAsset.info?.icon,
                assetViewHolder.binding.assetIcon,
                R.drawable.ic_gold
            )
            // Matched ignoring case, so "fund", "Fund" and "FUND" all switch to the single-line
            // name layout instead of showing a code above a name.
            val isMfSummary = subAsset.assetCategory.equals("fund", true)
            val nameMf = assetViewHolder.binding.tvMfAssetName
            val assetCodeText = assetViewHolder.binding.tvAssetCode
            val assetNameText = assetViewHolder.binding.tvAssetName
            if (isMfSummary) {
                hideView(assetCodeText)
                hideView(assetNameText)
                showView(nameMf)
                nameMf.text = subAsset.info?.name
            } else {
                showView(assetCodeText)
                showView(assetNameText)
                hideView(nameMf)
                // Uppercased with the device's default locale, so a symbol such as "btc" shows as
                // "BTC".
                assetCodeText.text = subAsset.info?.displaySymbol?.uppercase(Locale.getDefault())
                assetNameText.text = subAsset.info?.name
            }
            // The listener is set on every bind so that a recycled row reports the asset it
            // currently shows, not the one it showed before.
            assetViewHolder.binding.container.setOnClickListener {
                onClick.onAssetClicked(subAsset)
            }

        } else if (item is ExploreAssetModel.AssetSeparator) {
            val assetViewHolderSeperator = holder as AssetSepratorViewHolder
            val sectionName = item.title
            val message = item.items
            with(assetViewHolderSeperator) {
                hideView(binding.ivLogoTwoHeader)
                hideView(binding.ivLogoHeader)
                val endPadding = dpToPxApp(20f)
                val topPadding = dpToPxApp(20f)
                val startPadding = dpToPxApp(8f)
                // setPadding takes left, top, right, bottom, so the title gets 20dp left, 20dp
                // top, 0 right and 8dp bottom.
                binding.assetTitle.setPadding(endPadding, topPadding, 0, startPadding)
                // A null or empty section title hides the header text; both logos stay hidden
                // either way.
                if (sectionName.isNullOrEmpty()) hideView(binding.assetTitle)
                else {
                    showView(binding.assetTitle)
                    binding.assetTitle.text = sectionName
                }
                hideView(binding.ivLogoHeader)
                hideView(binding.ivLogoTwoHeader)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemAddPriceAlertBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            PriceAlertAssetViewHolder(binding)
        } else {
            val binding = ItemExploreHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            AssetSepratorViewHolder(binding)
        }
    }

    /**
     * The row's container is both the holder's root view and the click target set in
     * onBindViewHolder.
     */
    class PriceAlertAssetViewHolder(val binding: ItemAddPriceAlertBinding) :
        RecyclerView.ViewHolder(binding.container)

    inner class AssetSepratorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<ExploreAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Separators are never reported as the same item, so DiffUtil handles changed
                // separators as a removal plus an insertion rather than an in-place update.
                return if (oldItem is ExploreAssetModel.AssetResponse && newItem is ExploreAssetModel.AssetResponse) {
                    oldItem.subAssetItem.info?.watchlistAssetCode == newItem.subAssetItem.info?.watchlistAssetCode
                } else false
            }

            override fun areContentsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Called only for pairs already judged the same item, and it depends on
                // ExploreAssetModel's own equals.
                return oldItem == newItem
            }
        }
    }

    /**
     * Implemented by the host screen to receive the SubAssetItem of a tapped asset row.
     */
    interface ClickListener {
        fun onAssetClicked(subAssetItem: SubAssetItem)
    }
}
