/*
 * Feeds a RecyclerView of asset transaction history from a fixed list of TransactionsListData. It
 * draws four kinds of rows: a section header, a see-all button, a plain transaction row, and a row
 * that also shows stop loss and take profit prices. getItemViewType picks each position's row
 * kind, overriding the item's own viewType whenever its meta carries a nonzero stop loss or take
 * profit. onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. Plain
 * rows first run updateLineVisibility, which writes line flags into the item from neighbours
 * sharing its tableId, and then read those flags to draw connecting lines; taps go to the
 * OnSeeAllClick listener given at construction.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.PellaTor.databinding.ItemAssetTransactionHistorySlTpBinding
import com.PellaTor.databinding.ItemSeeAllTransactionButtonLayoutBinding
import com.PellaTor.databinding.ItemTransactionHistoryHeaderLayoutBinding
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionMapper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

class ProcessTransactionAdapter(
    private val transactionsListData: List<TransactionsListData>,
    val seeAllClick: OnSeeAllClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same list reference as the constructor argument, not a copy, so the line flags this adapter
     * writes into items are visible to whoever holds the list.
     */
    private val transactions = transactionsListData

    /**
     * Called at view creation and again at every bind, so one rule picks both the holder class and
     * the binding branch. Example: meta with stopLoss 0.0 and takeProfit 5.0 fails the first pair
     * but passes the second, giving 10. With meta null both pairs fail and the item's own viewType
     * is used.
     */
    override fun getItemViewType(position: Int): Int {
        val transactionItem = getItemViewData(position)
        // 10 is the view type of items with a stop loss or take profit
        return if (transactionItem.meta != null && transactionItem.meta?.stopLoss != 0.0 || (transactionItem.meta != null && transactionItem.meta?.takeProfit != 0.0)) 10 else getItemViewData(position).viewType
    }

    class ProcessTransactionViewHolder(val binding: ItemAssetTransactionHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TransactionStopLossTakeProfitViewHolder(val binding: ItemAssetTransactionHistorySlTpBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val headerBinding: ItemTransactionHistoryHeaderLayoutBinding) :
        RecyclerView.ViewHolder(headerBinding.root)

    class SeeAllViewHolder(val itemSeeAllTransactionButtonLayoutBinding: ItemSeeAllTransactionButtonLayoutBinding) :
        RecyclerView.ViewHolder(itemSeeAllTransactionButtonLayoutBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: header, 2: see all button, 10: stop loss / take profit item
        return when (viewType) {
            1 -> HeaderViewHolder(ItemTransactionHistoryHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> SeeAllViewHolder(ItemSeeAllTransactionButtonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            10 -> TransactionStopLossTakeProfitViewHolder(ItemAssetTransactionHistorySlTpBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ProcessTransactionViewHolder(ItemAssetTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The row kind is recomputed rather than read from the holder. Branches 1, 2 and else
     * hard-cast the holder to the class onCreateViewHolder made for that kind, so the two methods
     * must keep the same numbers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemList = getItemViewData(position)
        when (getItemViewType(position)) {
            1 -> {
                val header = holder as HeaderViewHolder
                header.headerBinding.apply {
                    val context = root.context
                    // Both labels are reset on every bind because a recycled header view keeps
                    // whatever visibility its previous item left.
                    separatorDescriptionSecond.visibility = View.GONE
                    separatorDescription.visibility = View.VISIBLE
                    separatorDescription.text = context.getString(R.string.open_text)

                    // A header in the final position shows the past-transactions label instead of
                    // the open label.
                    if (position == transactions.lastIndex) {
                        separatorDescription.visibility = View.GONE

                        separatorDescriptionSecond.visibility = View.VISIBLE
                        separatorDescriptionSecond.text = context.getString(R.string.past_transactions)
                    }
                }
            }

            10 -> {
                (holder as? TransactionStopLossTakeProfitViewHolder)?.apply {
                    val itemObj = itemList.meta
                    val holderBind = binding
                    val context = holderBind.root.context
                    // Same mapping the plain row uses, giving the four corner texts and the icon.
                    val originalTransactionData = TransactionMapper.toTransactionModel(itemList, context)
                    holderBind.bottomLeft.text = originalTransactionData.BottomLeft
                    holderBind.bottomRight.text = originalTransactionData.BottomRight
                    holderBind.topLeft.text = originalTransactionData.topLeft
                    holderBind.topRight.text = originalTransactionData.topRight

                    ImageHelper.loadImageWithFade(context, originalTransactionData.imageIcon, holderBind.icon, R.drawable.ic_gold)
                    // Type 10 already requires non-null meta, so itemObj is set here. A stopLoss
                    // of exactly 0.0 hides the stop loss group and any other value shows it; both
                    // branches set visibility because the holder may come from a row in the
                    // opposite state.
                    when (itemObj?.stopLoss == 0.0) {
                        false -> {
                            with(holderBind) {
                                showView(ivStopLoss)
                                showView(tvStopLoss)
                                showView(tvStopLossValue)
                                showView(viewStopLoss)
                                tvStopLoss.text = context.resources.getString(R.string.stop_loss)

                                // The price is rounded by roundToTwoDecimalsBig with argument 0,
                                // formatted for the locale, then placed in the at_usd_price
                                // string; defaultValue 0 is used only if stopLoss is null.
                                tvStopLossValue.text =
                                    context.resources.getString(
                                        R.string.at_usd_price,
                                        NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(itemObj?.stopLoss ?: defaultValue.toDouble(), 0).toString()),
                                    )
                            }
                        }
                        true -> {
                            with(holderBind) {
                                hideView(ivStopLoss)
                                hideView(tvStopLoss)
                                hideView(tvStopLossValue)
                                hideView(viewStopLoss)
                            }
                        }
                    }
                    // Take profit follows the same rule, decided independently of stop loss.
                    when (itemObj?.takeProfit == 0.0) {
                        false -> {
                            with(holderBind) {
                                showView(ivTakeProfit)
                                showView(tvTakeProfit)
                                showView(tvTakeProfitValue)
                                showView(viewSlTp)
                                tvTakeProfit.text = context.resources.getString(R.string.take_profit)
                                tvTakeProfitValue.text =
                                    context.resources.getString(
                                        R.string.at_usd_price,
                                        NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(itemObj?.takeProfit ?: defaultValue.toDouble(), 0).toString()),
                                    )
                            }
                        }
                        true -> {
                            with(holderBind) {
                                hideView(ivTakeProfit)
                                hideView(tvTakeProfit)
                                hideView(tvTakeProfitValue)
                                hideView(viewSlTp)
                            }
                        }
                    }
                }
                // Replaces any listener a recycled root had and reports the item bound now.
                val holder = holder as? TransactionStopLossTakeProfitViewHolder
                holder?.let {
                    it.binding.root.setOnClickListener { seeAllClick.onTransactionClick(itemList) }
                }
            }
            // The see-all button uses no item data and only signals the listener.
            2 -> {
                holder as SeeAllViewHolder
                holder.itemSeeAllTransactionButtonLayoutBinding.sellAllButton.setOnClickListener {
                    seeAllClick.onSeeAllClick()
                }
            }

            else -> {
                holder as ProcessTransactionViewHolder
                with(itemList) {
                    // Line flags are computed only for connected items. With meta present,
                    // meta.isConnected decides; with no meta, the type must be usd or
                    // leverageWallet (any case) and the item's own isConnected must be true.
                    if (meta != null) {
                        if (meta?.isConnected == true) {
                            updateLineVisibility(position, transactions, itemList)
                        }
                    } else if ((
                            itemList.type.equals(
                                "usd",
                                ignoreCase = true,
                            ) || itemList.type.equals("leverageWallet", ignoreCase = true)
                        ) &&
                        isConnected
                    ) {
                        updateLineVisibility(position, transactions, itemList)
                    }
                }

                holder.binding.apply {
                    val context = root.context
                    val originalTransactionData = TransactionMapper.toTransactionModel(itemList, context)
                    bottomLeft.text = originalTransactionData.BottomLeft
                    bottomRight.text = originalTransactionData.BottomRight
                    topLeft.text = originalTransactionData.topLeft
                    topRight.text = originalTransactionData.topRight

                    // The flags may have just been set by updateLineVisibility. This adapter only
                    // ever sets them to true, so a flag set at an earlier bind stays set.
                    val isSellAction = itemList.isLowerLineVisible
                    val divider = this.divider
                    val upperLine = viewTop
                    val lowerLine = viewBottom

                    // The lower line wins when both flags are true. Example: three consecutive
                    // items sharing a tableId give the middle one both flags, so it shows only the
                    // lower line. In that case the divider is set INVISIBLE, which keeps its
                    // layout space.
                    when {
                        isSellAction -> {
                            showView(lowerLine)
                            hideView(upperLine)
                            divider.visibility = View.INVISIBLE
                        }

                        itemList.isUpperLineVisible -> {
                            hideView(lowerLine)
                            showView(upperLine)
                            showView(divider)
                        }

                        else -> {
                            hideView(lowerLine)
                            hideView(upperLine)
                            showView(divider)
                        }
                    }

                    ImageHelper.loadImageWithFade(context, originalTransactionData.imageIcon, icon, R.drawable.ic_gold)
                    root.setOnClickListener { seeAllClick.onTransactionClick(itemList) }
                }
            }
        }
    }

    /**
     * Counts every entry, headers and the see-all item included.
     */
    override fun getItemCount() = transactions.size

    private fun getItemViewData(position: Int): TransactionsListData {
        return transactions[position]
    }

    /**
     * A previous entry with the same tableId sets isUpperLineVisible and a next one sets
     * isLowerLineVisible; neither flag is cleared when the neighbours differ. Position 0 skips the
     * previous check and position itemCount - 1 skips the next check. As called with the adapter's
     * own list, this keeps both lookups inside the list.
     */
    fun updateLineVisibility(
        position: Int,
        transactionsListData: List<TransactionsListData>,
        transactionsListDataItem: TransactionsListData,
    ) {
        if (position != 0) {
            val previousItem = transactionsListData[position - 1]
            if (previousItem.tableId == transactionsListDataItem.tableId) {
                transactionsListDataItem.isUpperLineVisible = true
            }
        }
        if (position != itemCount - 1) {
            val nextItem = transactionsListData[position + 1]
            if (nextItem.tableId == transactionsListDataItem.tableId) {
                transactionsListDataItem.isLowerLineVisible = true
            }
        }
    }

    /**
     * onSeeAllClick comes only from the see-all button; onTransactionClick comes from both
     * transaction row kinds and carries the tapped item.
     */
    interface OnSeeAllClick {
        fun onSeeAllClick()
        fun onTransactionClick(transaction: TransactionsListData)
    }

    companion object {
        /**
         * Fallback used when a stop loss or take profit is null during price formatting.
         */
        private const val defaultValue = 0
    }
}
