/*
 * Paged RecyclerView adapter for asset search results on the price-alert screen, built the same
 * way as the add-alert adapter. Type 0 rows show an asset and type 1 rows show a section header.
 * It differs in which categories get the single-name layout, in hiding a missing display symbol,
 * in using a smaller top padding for the first header, and in always showing header text. Taps are
 * passed to SearchClickListener.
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

class PriceAlertAssetsSearchAdapter(
    private val context: Context,
    val onAssetClick: SearchClickListener
) : PagingDataAdapter<ExploreAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Null placeholders and every non-asset item become type 1 headers, which is why
        // onBindViewHolder can cast the holder after checking the item's type.
        return if (item !is ExploreAssetModel.AssetResponse) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ExploreAssetModel.AssetResponse) {
            val assetViewHolder = holder as SearchAssetViewHolder
            val subAsset = item.subAssetItem
            ImageHelper.loadImage(
                context,
                subAsset.info?.icon,
                assetViewHolder.binding.assetIcon,
                R.drawable.ic_gold
            )
            val nameMf = assetViewHolder.binding.tvMfAssetName
            val assetName = assetViewHolder.binding.tvAssetName
            val assetCode = assetViewHolder.binding.tvAssetCode
            // Both "fund" and "indonesian_equity", matched ignoring case, show only the
            // single-line name, with the code and two-line name hidden.
            if (subAsset.assetCategory.equals("fund", true) ||
                subAsset.assetCategory.equals("indonesian_equity", true)) {
                hideView(assetCode)
                hideView(assetName)
                showView(nameMf)
                nameMf.text = subAsset.info?.name
            } else {
                showView(assetName)
                hideView(nameMf)
                // Outside those categories, the code line appears only when a display symbol
                // exists; with a null displaySymbol, the row shows just the name.
                if (subAsset.info?.displaySymbol != null) {
                    showView(assetCode)
                    assetCode.text = subAsset.info?.displaySymbol?.uppercase(Locale.getDefault())
                } else {
                    hideView(assetCode)
                }
                assetName.text = subAsset.info?.name
            }
            // Rebinding the listener each time keeps recycled rows pointing at their current
            // asset.
            assetViewHolder.binding.container.setOnClickListener {
                onAssetClick.onAssetClick(subAsset)
            }
        } else if (item is ExploreAssetModel.AssetSeparator) {
            val assetViewHolderSeperator = holder as AssetSepratorViewHolder
            val sectionName = item.title
            with(assetViewHolderSeperator) {
                // Only the header at adapter position 0 gets 8dp top padding instead of 20dp; left
                // stays 20dp, right 0 and bottom 8dp in both branches.
                if(position == 0) {
                    val endPadding = dpToPxApp(20f)
                    val topPadding = dpToPxApp(8f)
                    val startPadding = dpToPxApp(8f)

                    binding.assetTitle.setPadding(endPadding, topPadding, 0, startPadding)
                }
                else{
                    val endPadding = dpToPxApp(20f)
                    val topPadding = dpToPxApp(20f)
                    val startPadding = dpToPxApp(8f)

                    binding.assetTitle.setPadding(endPadding, topPadding, 0, startPadding)
                }
                // The title is never hidden here, so an empty or null section name leaves a blank
                // but padded header.
                binding.assetTitle.text = sectionName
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
            SearchAssetViewHolder(binding)
        } else {
            val binding = ItemExploreHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            AssetSepratorViewHolder(binding)
        }
    }

    class SearchAssetViewHolder(val binding: ItemAddPriceAlertBinding) :
        RecyclerView.ViewHolder(binding.container)

    /**
     * This holder's root is the header layout's root view, while asset rows use their container
     * view as the root.
     */
    inner class AssetSepratorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<ExploreAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Separators never match, so DiffUtil replaces them instead of updating them;
                // assets match when their watchlistAssetCode values are equal.
                return if (oldItem is ExploreAssetModel.AssetResponse && newItem is ExploreAssetModel.AssetResponse) {
                    oldItem.subAssetItem.info?.watchlistAssetCode == newItem.subAssetItem.info?.watchlistAssetCode
                } else false
            }

            override fun areContentsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Reached only for items already judged the same, and it relies on
                // ExploreAssetModel's equals.
                return oldItem == newItem
            }
        }
    }

    /**
     * The parameter is nullable, but onBindViewHolder always passes the row's subAssetItem.
     */
    interface SearchClickListener {
        fun onAssetClick(subAsset: SubAssetItem?)
    }
}
