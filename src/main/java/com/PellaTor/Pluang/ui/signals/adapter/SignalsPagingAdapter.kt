package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemSignalsBinding
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.signals.SignalsAssetItem

/**
 * Paging adapter for signal rows. isLive is fixed at construction, so every row uses the same bind
 * mode, and all taps go to onClick.
 */
class SignalsPagingAdapter(
    private val context: Context,
    private val onAnalystClick: onPlaceOrderClick,
    val onClick: onPlaceOrderClick,
    private val isLive: Boolean,
) :
    PagingDataAdapter<SignalsAssetItem, RecyclerView.ViewHolder>(COMPARATOR) {
    /**
     * getItem can return null for a paging placeholder. bindItem accepts null, and each listener
     * below does nothing when the item is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItemViewType is not overridden, so every holder reports 0. That matches
        // SignalsListViewHolder.viewType.
        when (holder.itemViewType) {
            SignalsListViewHolder.viewType -> {
                (holder as SignalsListViewHolder).bindItem(context, item, isLive, false)
                // Listeners are reattached on every bind and capture this item. A recycled holder
                // never reports the item it showed before.
                holder.binding.btnPlaceOrder.setOnClickListener {
                    // An order is only sent when the item has a symbol. Other missing fields fall
                    // back to "", 0 or 0.0. stopLoss is parsed from text, so "12.5" gives 12.5 and
                    // unparsable text gives 0.0. takeProfit comes from take_profit_raw, not from
                    // the displayed takeProfit.
                    item?.symbol?.let { it1 ->
                        onClick.onOrderPlaced(
                            symbol = it1,
                            exchange = item.exchange ?: "",
                            orderType = item.orderType ?: "",
                            lotCount = item.lotCount ?: 0,
                            quantity = item.quantity ?: 0,
                            currency = item.currency ?: "",
                            assetName = item.assetName ?: "",
                            price = item.price ?: 0.0,
                            stopLoss = item.stopLoss?.toDoubleOrNull() ?: 0.0,
                            takeProfit = item.take_profit_raw ?: 0.0,
                            limit = item.limit ?: 0.0,
                        )
                    }
                }

                // The analyst area needs a referenceType. It passes a fixed title string, an empty
                // icon and position 0, not the row's position.
                holder.binding.percentageAnalyticsLayout.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onSymbolClicked(
                            it1,
                            item.assetId,
                            item.assetType,
                            context.getString(R.string.you_might_also_like_text),
                            "",
                            0,
                        )
                    }
                }

                // From here on, each tappable view calls onItemAction with referenceType, the live
                // adapter position and a SignalInfoType marker naming the view. The position may
                // be NO_POSITION (-1) if the row is gone. A null signalType arrives as the text
                // "null", because toString is called on a nullable value.
                holder.binding.assetIcon.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.ASSETICON,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.assetTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.ASSETTITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.currentPriceValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.CURRENTPRICEVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.clPriceActionBreakout.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.PRICEACTIONBREAKOUT,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.currentPriceTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.CURRENTPRICETITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.targetPriceValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.TARGETPRICEVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.targetPriceTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.TARGETPRICETITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.upsideTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.UPSIDETITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.upsideValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.UPSIDEVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvWinRate.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.WINRATE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvWinRateValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.WINRATEVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvSignalUpsideTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.SIGNALUPSIDETITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvSignalUpsideValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.SIGNALUPSIDEVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvMaxDrawDownTitle.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.MAXDRAWDOWNTITLE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.tvMaxDrawDownValue.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.MAXDRAWDOWNVALUE,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.infoTargetPriceIcon.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.INFOTARGETPRICEICON,
                            item.signalType.toString(),
                        )
                    }
                }

                holder.binding.infoUpsideIcon.setOnClickListener {
                    item?.referenceType?.let { it1 ->
                        onClick.onItemAction(
                            it1,
                            holder.bindingAdapterPosition,
                            SignalInfoType.INFOUPSIDEICON,
                            item.signalType.toString(),
                        )
                    }
                }

            }
        }
    }

    /**
     * Callbacks for taps on a signal row.
     */
    interface onPlaceOrderClick {
        fun onSymbolClicked(
            referenceType: String,
            assetId: Int?,
            assetType: String,
            title: String,
            icon: String,
            position: Int
        )

        fun onOrderPlaced(
            symbol: String,
            exchange: String,
            orderType: String,
            lotCount: Int,
            quantity: Int,
            currency: String,
            assetName: String,
            price: Double,
            stopLoss: Double,
            takeProfit: Double,
            limit: Double,
        )

        fun onBottomSheetInfo(info: BottomSheetInfoResponse)
        fun onInfoClicked(info: InfoDetails)

        /**
         * marker receives one of the SignalInfoType constants, identifying which view was tapped.
         */
        fun onItemAction(action: String,position: Int,marker:String,signalType:String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSignalsBinding = ItemSignalsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Every viewType gets the same holder, since this adapter has only one row type.
        return SignalsListViewHolder(binding)
    }

    companion object {
        private val COMPARATOR =
            object : DiffUtil.ItemCallback<SignalsAssetItem>() {
                override fun areContentsTheSame(
                    oldItem: SignalsAssetItem,
                    newItem: SignalsAssetItem
                ): Boolean {
                    // Relies on SignalsAssetItem's equals. If equals says two items differ, the
                    // row is rebound.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: SignalsAssetItem,
                    newItem: SignalsAssetItem
                ): Boolean {
                    // Row identity is assetId alone. Two items with the same assetId, or with both
                    // null, count as the same row, and only their contents are compared.
                    return oldItem.assetId == newItem.assetId
                }

            }
    }
}
