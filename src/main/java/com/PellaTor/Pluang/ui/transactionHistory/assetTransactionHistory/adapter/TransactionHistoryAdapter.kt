/*
 * Shows a paged list of asset transactions, mixing transaction rows with header and footer rows in
 * one RecyclerView. getItemViewType sorts each item into one of three layouts, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then passes the model, and for
 * plain rows the neighbouring transactions, to that holder. Row taps go to the OnItemClick given
 * to the constructor. onFooterClick must be assigned before any header or footer row is created.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.PellaTor.databinding.ItemAssetTransactionHistorySlTpBinding
import com.PellaTor.databinding.ItemTransactionHistoryHeaderBinding
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData

// View types: 0 = plain transaction, 1 = header/footer, 2 = transaction with stop loss / take profit
class TransactionHistoryAdapter(private val onItemClick: OnItemClick) :
    PagingDataAdapter<TransactionHistoryModel, RecyclerView.ViewHolder>(comparator) {

    /**
     * Only two transaction rows whose model ids are equal count as the same item, so two header
     * rows never match. The subclasses are plain classes, so == in areContentsTheSame is identity
     * and a reloaded row with the same id is rebound.
     */
    companion object {
        private val comparator = object : DiffUtil.ItemCallback<TransactionHistoryModel>() {
            override fun areItemsTheSame(
                oldItem: TransactionHistoryModel,
                newItem: TransactionHistoryModel
            ): Boolean {
                return oldItem is TransactionHistoryModel.TransactionResponse &&
                        newItem is TransactionHistoryModel.TransactionResponse &&
                        oldItem.transactionModel.id == newItem.transactionModel.id
            }

            override fun areContentsTheSame(
                oldItem: TransactionHistoryModel,
                newItem: TransactionHistoryModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * A transaction row gets 2 when it carries stop loss or take profit data and 0 otherwise.
     * Headers and null paging placeholders fall through to 1.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        return if (currentItem is TransactionHistoryModel.TransactionResponse) {
            // && binds tighter than ||, so any one of the four tests is enough. Example: stopLoss
            // 0.0, takeProfit null and both price strings null gives 0, while stopLossPrice "1.2"
            // alone gives 2.
            if (currentItem.transactionModel.transactionsListData?.meta?.stopLoss != null && currentItem.transactionModel.transactionsListData?.meta?.stopLoss != 0.0 || currentItem.transactionModel.transactionsListData?.meta?.takeProfit != null && currentItem.transactionModel.transactionsListData?.meta?.takeProfit != 0.0 || currentItem.transactionModel.transactionsListData?.meta?.takeProfitPrice != null || currentItem.transactionModel.transactionsListData?.meta?.stopLossPrice != null) {
                2
            } else {
                0
            }
        } else {
            1
        }
    }

    /**
     * Null placeholders match neither branch and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            if (this is TransactionHistoryModel.TransactionResponse) {
                // A neighbour that is a header, or lies past either end of the list, becomes null.
                // TransactionViewHolder receives these neighbours, the stop loss / take profit
                // holder does not.
                val prevItem =
                    if (position != 0) getItem(position - 1) as? TransactionHistoryModel.TransactionResponse else null
                val nextItem =
                    if (position != itemCount - 1) getItem(position + 1) as? TransactionHistoryModel.TransactionResponse else null
                // Both branches accept either transaction holder, so a row still binds when its
                // holder type differs from the view type it was given.
                when (holder.itemViewType) {
                    2 -> {
                        if (holder is TransactionStopLossTakeProfitViewHolder) {
                            holder.bind(transactionModel)
                        } else if (holder is TransactionViewHolder) {
                            holder.bind(transactionModel, prevItem, nextItem)
                        }
                    }

                    else -> {
                        if (holder is TransactionViewHolder) {
                            holder.bind(transactionModel, prevItem, nextItem)
                        } else if (holder is TransactionStopLossTakeProfitViewHolder) {
                            holder.bind(transactionModel)
                        }
                    }
                }
            } else if (this is TransactionHistoryModel.TransactionHeader) {
                // Header items always get view type 1, so the holder here is the separator holder
                // built by the else branch of onCreateViewHolder.
                val title = this.title
                (holder as TransactionSepratorViewHolder).bind(title)
            }
        }
    }

    /**
     * The view type values must match the ones getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TransactionViewHolder(
                    ItemAssetTransactionHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onItemClick, true
                )
            }

            2 -> {
                TransactionStopLossTakeProfitViewHolder(
                    ItemAssetTransactionHistorySlTpBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), onItemClick
                )
            }

            else -> {
                // Handles type 1 and any other value. onFooterClick is read here, so it throws if
                // it has not been assigned yet.
                TransactionSepratorViewHolder(
                    ItemTransactionHistoryHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onFooterClick
                )
            }
        }
    }

    /**
     * Must be set by the owner before the list shows its first header or footer row.
     */
    lateinit var onFooterClick: ((Unit) -> Unit)


    /**
     * Receives the raw transaction data of a tapped row. Rows whose data is null do not report
     * taps.
     */
    interface OnItemClick {
        fun onTransactionClick(transactionsListData: TransactionsListData)
    }
}
