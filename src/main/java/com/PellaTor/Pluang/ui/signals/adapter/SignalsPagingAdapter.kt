/*
 * Feeds paged SignalsAssetItem data into signal cards. PagingDataAdapter diffs incoming pages with
 * COMPARATOR, and onCreateViewHolder inflates a SignalsListViewHolder. onBindViewHolder fills the
 * card through bindItem in the adapter's fixed isLive mode, then wires each tappable view to a
 * SignalsPagingClickListener tagged with a number. The analysts' share goes straight to
 * onAnalystClick, while the other listeners receive the adapter itself.
 */
package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemSignalsBinding
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.SignalsAssetItem
import signals.click.SignalsPagingClickListener

/**
 * isLive is fixed for the adapter's life, so showing the other layout needs a new adapter; context
 * is the one passed to every bindItem call.
 */
class SignalsPagingAdapter(
    private val context: Context,
    private val onAnalystClick: onPlaceOrderClick,
    val onClick: onPlaceOrderClick,
    private val isLive: Boolean,
) :
    PagingDataAdapter<SignalsAssetItem, RecyclerView.ViewHolder>(COMPARATOR) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a position not yet loaded when placeholders are enabled, and
        // both bindItem and the analyst lambda accept that null. Calling getItem also signals
        // which position is on screen, which drives loading further pages.
        val item = getItem(position)
        // getItemViewType is not overridden, so every holder reports 0, which matches
        // SignalsListViewHolder.viewType, and this branch always runs.
        when (holder.itemViewType) {
            // isOrderPlaced is always passed as false, so a live card always shows the active
            // place-order button.
            SignalsListViewHolder.viewType -> {
                (holder as SignalsListViewHolder).bindItem(context, item, isLive, false)
                // Listeners are reattached on every bind and capture this item. A recycled holder
                // never reports the item it showed before. SignalsPagingClickListener routes each
                // view's tap to onClick by its action code: 0 places the order, 10 and 11 open the
                // asset, 13 the strategy info, the others report the tapped figure.
                holder.binding.btnPlaceOrder.setOnClickListener(SignalsPagingClickListener(item, this, holder))
                // Every listener below gets the same holder, adapter and item, and only the
                // trailing number tells them apart. The place-order button's listener takes its
                // arguments in another order and has no number.
                holder.binding.upsideTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 1))
                holder.binding.tvWinRate.setOnClickListener(SignalsPagingClickListener(holder, this, item, 2))
                holder.binding.tvWinRateValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 3))
                holder.binding.tvSignalUpsideTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 4))
                holder.binding.tvSignalUpsideValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 5))
                holder.binding.tvMaxDrawDownTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 6))
                holder.binding.tvMaxDrawDownValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 7))
                holder.binding.targetPriceTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 8))
                holder.binding.upsideValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 9))
                holder.binding.assetIcon.setOnClickListener(SignalsPagingClickListener(holder, this, item, 10))
                holder.binding.assetTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 11))
                holder.binding.currentPriceTitle.setOnClickListener(SignalsPagingClickListener(holder, this, item, 12))
                holder.binding.clPriceActionBreakout.setOnClickListener(SignalsPagingClickListener(holder, this, item, 13))
                holder.binding.currentPriceValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 14))
                holder.binding.targetPriceValue.setOnClickListener(SignalsPagingClickListener(holder, this, item, 15))
                holder.binding.infoTargetPriceIcon.setOnClickListener(SignalsPagingClickListener(holder, this, item, 16))
                holder.binding.infoUpsideIcon.setOnClickListener(SignalsPagingClickListener(holder, this, item, 17))
                // The analysts' share opens the analysts' info through the adapter's analyst
                // callback (as case 23 of app.kyc.click.ClickDispatcher does).
                holder.binding.percentageAnalyticsLayout.setOnClickListener { onAnalystClick.onInfoClicked(item?.analystsInfo) }
            }
        }
    }

    /**
     * Host callbacks for a card; onAnalystClick and onClick share this type and may be one object
     * or two.
     */
    interface onPlaceOrderClick {
        fun onSymbolClicked(
            name: String?,
            assetId: Int?,
            symbol: String?,
            assetCategory: String?,
            analystSignalId: String?,
            position: Int
        )

        /**
         * Unlike the fields of onSymbolClicked, assetId and the four prices are non-null here, so
         * a caller must supply values for them.
         */
        fun onPlaceOrder(
            assetCategory: String?,
            symbol: String?,
            name: String?,
            assetId: Int,
            position: Int,
            signalId: String?,
            analystSignalId: String?,
            stopPrice: Double,
            limitPrice: Double,
            takeProfit: Double,
            stopLoss: Double,
        )

        fun onBottomSheetInfo(info: BottomSheetInfoResponse?)
        fun onInfoClicked(info: InfoDetails?)

        /**
         * action names the tapped figure (onUpsideClick, onWinRateClick, ...).
         */
        fun onItemAction(action: String, position: Int, symbol: String?, assetCategory: String?)

    }

    /**
     * viewType is ignored because only one kind of row exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSignalsBinding = ItemSignalsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SignalsListViewHolder(binding)
    }

    companion object {
        /**
         * Rows are matched by assetId and then compared with ==. An item that returns with the
         * same assetId but a changed price is rebound in place rather than removed and reinserted,
         * and two items sharing an assetId would be taken for the same row.
         */
        private val COMPARATOR =
            object : DiffUtil.ItemCallback<SignalsAssetItem>() {
                override fun areContentsTheSame(
                    oldItem: SignalsAssetItem,
                    newItem: SignalsAssetItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: SignalsAssetItem,
                    newItem: SignalsAssetItem
                ): Boolean {
                    return oldItem.assetId == newItem.assetId
                }

            }
    }
}
