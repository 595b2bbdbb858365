/*
 * Shows a paged list of recurring-buy assets, each row with a symbol, a name and an icon, and
 * passes row taps to the caller's OnItemClick. Paging supplies the items through getItem, and
 * COMPARATOR lets the adapter diff pages by asset id and by value equality. Whether the arrow icon
 * shows depends on the asset type and on showArrows. The flag is read only at bind time, so
 * changing it affects only rows bound afterwards unless the list is rebound.
 */
package com.pellator.Pluang.ui.recurring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemRecurringAssetBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.recurring.RecurringAsset

class RecurringAssetListAdapter(private val context: Context, private val itemClickListener: OnItemClick) :
    PagingDataAdapter<RecurringAsset, RecurringAssetListAdapter.RecurringAssetViewHolder>(COMPARATOR) {



    override fun onBindViewHolder(holder: RecurringAssetViewHolder, position: Int) {
        // getItem can return null for a placeholder row, so every field below is read with safe
        // calls and such a row shows empty text.
        val item = getItem(position)
        with(holder.binding) {

            val assetSymbol = item?.assetSymbol
            val assetName = item?.assetName
            tvAssetSymbol.text = assetSymbol
            tvAssetName.text = assetName

            ImageHelper.loadImageWithFade(
                context,
                item?.icon,
                ivAsset,
                R.color.graycc
            )
            // Type matching ignores case, so "stock_index" also counts as a stock index; a null
            // type makes both flags false.
            val isGlobalSingleStock = item?.assetType?.equals("GLOBAL_SINGLE_STOCK", ignoreCase = true) == true
            val isStockIndex = item?.assetType?.equals("STOCK_INDEX", ignoreCase = true) == true

            // Any other type, including a null type, always shows the arrow; only the two stock
            // types follow showArrows.
            if (!isGlobalSingleStock && !isStockIndex) {
                ivArrow.showView()
            } else {
                if (showArrows) {
                    ivArrow.showView()

                } else {
                    ivArrow.hideView()
                }
            }

            // The item is captured at bind time; a placeholder (null item) sends no type and id 0.
            root.setOnClickListener {
                itemClickListener.onAssetClick(
                    item?.assetType,
                    item?.assetId ?: 0,
                    item?.assetSymbol,
                    item?.assetName
                )
            }
        }
    }

    var showArrows = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecurringAssetViewHolder {
        return RecurringAssetViewHolder(
            ItemRecurringAssetBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    interface OnItemClick {
        fun onAssetClick(recurringAssetType: String?, id: Int, symbol: String?, name: String?)
    }

    class RecurringAssetViewHolder(val binding: ItemRecurringAssetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<RecurringAsset>() {
            // Rows are matched by assetId, so two items sharing an id are treated as one row
            // moving or changing; areContentsTheSame then relies on RecurringAsset's equality.
            override fun areItemsTheSame(oldItem: RecurringAsset, newItem: RecurringAsset) =
                oldItem.assetId == newItem.assetId

            override fun areContentsTheSame(oldItem: RecurringAsset, newItem: RecurringAsset) =
                oldItem == newItem
        }
    }
}
