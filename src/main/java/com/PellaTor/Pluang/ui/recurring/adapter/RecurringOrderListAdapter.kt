/*
 * Shows a paged list that mixes recurring order rows with section title rows, each kind with its
 * own layout and view holder. getItemViewType maps each item to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills that layout and
 * wires taps on order rows to OnItemClick. COMPARATOR tells the paging adapter which old and new
 * items are the same row, so updates change only the rows that differ.
 */
package com.pellator.Pluang.ui.recurring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.PellaTor.databinding.ItemRecurringHistoryBinding
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.recurring.RecurringBuyOrderModel

class RecurringOrderListAdapter(
    private val context: Context,
    private val itemClickListener: OnItemClick
) : PagingDataAdapter<RecurringBuyOrderModel, RecyclerView.ViewHolder>(COMPARATOR) {




    /**
     * Order rows map to 0; separators and null placeholders both map to 1, so a placeholder is
     * built with the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RecurringBuyOrderModel.AssetResponse -> RecurringOrderListViewHolder.viewType
            else -> 1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is RecurringBuyOrderModel.AssetResponse -> {
                // If the holder is not an order holder, the row is left unbound instead of
                // throwing a cast exception.
                val viewHolder = holder as? RecurringOrderListViewHolder ?: return
                val asset = item.recurringOrder
                with(viewHolder.binding) {
                    tvAssetSymbol.text = asset?.assetSymbol

                    tvRecurringPrice.text = asset?.recurringAmount
                    tvRecurringFrequency.text = asset?.recurringFrequency
                    tvRecurringType.text = asset?.recurringStatus

                    ImageHelper.loadImageWithFade(
                        context,
                        asset?.icon,
                        ivAsset,
                        R.drawable.ic_gold
                    )

                    // The listener captures the asset from this bind; a missing assetId is sent as
                    // 0 and other missing fields as null.
                    root.setOnClickListener {
                        itemClickListener.onOrderClick(
                            asset?.orderId,
                            asset?.assetId ?: 0,
                            asset?.assetCategory,
                            asset?.assetType,
                            asset?.assetSymbol
                        )
                    }
                }
            }

            is RecurringBuyOrderModel.AssetSeparator -> {
                val viewHolder = holder as? AssetSepartorViewHolder ?: return
                val title = item.title
                with(viewHolder.binding) {
                    // The first row gets 8dp of top padding and any later separator gets 20dp, so
                    // a title further down sits apart from the rows above it; left is 20dp, right
                    // 0 and bottom 8dp in both cases.
                    if (position == 0) {
                        assetTitle.setPadding(dpToPxApp(20f), dpToPxApp(8f), 0, dpToPxApp(8f))
                    } else {
                        assetTitle.setPadding(dpToPxApp(20f), dpToPxApp(20f), 0, dpToPxApp(8f))
                    }
                    assetTitle.text = title
                }
            }

            // Placeholder rows are left untouched; they already use the header layout because of
            // getItemViewType.
            null -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      // View type 0 inflates the order row layout, and every other value inflates the header
      // layout.
      val holder = when (viewType) {

            RecurringOrderListViewHolder.viewType -> {
                val binding = ItemRecurringHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RecurringOrderListViewHolder(binding)
            }

            else -> {
                val binding = ItemExploreHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AssetSepartorViewHolder(binding)
            }
        }
        return holder
    }

    interface OnItemClick {
        fun onOrderClick(orderId: String?, assetId: Int, assetCategory: String?, assetType: String?, productName: String?)
    }

    class RecurringOrderListViewHolder(val binding: ItemRecurringHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    inner class AssetSepartorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Two order rows count as the same when their order ids match, and two separators when
         * their titles match. Equality of the two values then decides whether the contents changed.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<RecurringBuyOrderModel>() {
            override fun areItemsTheSame(oldItem: RecurringBuyOrderModel, newItem: RecurringBuyOrderModel): Boolean {
                // Pairs of different kinds, an order against a separator, fall through to plain
                // equality.
                return when {
                    // Two orders whose recurringOrder or orderId is null count as the same row,
                    // since null == null is true.
                    oldItem is RecurringBuyOrderModel.AssetResponse && newItem is RecurringBuyOrderModel.AssetResponse ->
                        oldItem.recurringOrder?.orderId == newItem.recurringOrder?.orderId
                    oldItem is RecurringBuyOrderModel.AssetSeparator && newItem is RecurringBuyOrderModel.AssetSeparator ->
                        oldItem.title == newItem.title
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: RecurringBuyOrderModel, newItem: RecurringBuyOrderModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
