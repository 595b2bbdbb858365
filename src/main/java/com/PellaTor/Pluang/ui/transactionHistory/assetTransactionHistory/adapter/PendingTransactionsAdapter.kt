/*
 * Shows a mixed list of transaction rows and header rows for pending transactions. getItemViewType
 * maps each entry to 0 for a plain transaction, 2 for one carrying stop-loss or take-profit data,
 * and 1 for a header. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. Plain transaction rows are bound together with their neighbouring transactions, and header
 * rows forward clicks to onFooterClick. The whole list is replaced by assigning items.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.PellaTor.databinding.ItemAssetTransactionHistorySlTpBinding
import com.PellaTor.databinding.ItemTransactionHistoryHeaderBinding

class PendingTransactionsAdapter(
    private val onClick: TransactionHistoryAdapter.OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to request a refresh
     * after setting it.
     */
    var items: List<TransactionHistoryModel> = emptyList()

    /**
     * Must be set before any header row is clicked; the header's lambda reads it at click time, so
     * an unset value throws then, not when rows are created.
     */
    lateinit var onFooterClick: () -> Unit

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is TransactionHistoryModel.TransactionResponse) {
            // Example: meta with stopLoss 0.0, takeProfit 0.0 and both prices null gives 0; the
            // same meta with stopLoss 5.0, or with any non-null stopLossPrice, gives 2; a
            // transaction whose meta is null also gives 0.
            val slTpMeta =
                (items[position] as? TransactionHistoryModel.TransactionResponse)
                    ?.transactionModel
                    ?.transactionsListData?.meta
            // Transactions carrying stop-loss or take-profit data use the SL/TP layout
            if ((slTpMeta != null && slTpMeta.stopLoss != 0.0) ||
                (slTpMeta != null && slTpMeta.takeProfit != 0.0) || slTpMeta?.stopLossPrice != null || slTpMeta?.takeProfitPrice != null
            ) {
                2
            } else {
                0
            }
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val modelItem = items[position]) {
            is TransactionHistoryModel.TransactionResponse -> {
                // Neighbours are passed only when they are transactions; a header next to the row,
                // or the edge of the list, gives null.
                val previousModelItem = if (position == 0) {
                    null
                } else {
                    items[position - 1] as? TransactionHistoryModel.TransactionResponse
                }
                // itemCount equals items.size, so the last row has no next neighbour.
                val nextModelItem = if (position == itemCount - 1) {
                    null
                } else {
                    items[position + 1] as? TransactionHistoryModel.TransactionResponse
                }
                // Both branches dispatch on the holder's actual class, so each holder gets its own
                // bind call whichever branch runs.
                if (holder.itemViewType == 2) {
                    when (holder) {
                        is TransactionStopLossTakeProfitViewHolder -> {
                            holder.bind(transactionModel = modelItem.transactionModel)
                        }

                        is TransactionViewHolder -> {
                            holder.bind(
                                transactionsListData = modelItem.transactionModel,
                                prevItem = previousModelItem,
                                nextItem = nextModelItem,
                            )
                        }

                        else -> {}
                    }
                } else {
                    when (holder) {
                        is TransactionViewHolder -> {
                            holder.bind(
                                transactionsListData = modelItem.transactionModel,
                                prevItem = previousModelItem,
                                nextItem = nextModelItem,
                            )
                        }

                        is TransactionStopLossTakeProfitViewHolder -> {
                            holder.bind(transactionModel = modelItem.transactionModel)
                        }

                        else -> {}
                    }
                }
            }

            is TransactionHistoryModel.TransactionHeader -> {
                (holder as TransactionSepratorViewHolder).bind(modelItem.title)
            }
        }
    }

    /**
     * The viewType values match those from getItemViewType; any other value also gets a header
     * holder.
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
                    onClick,
                    false
                )
            }

            2 -> {
                TransactionStopLossTakeProfitViewHolder(
                    ItemAssetTransactionHistorySlTpBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClick,
                )
            }

            1 -> {
                TransactionSepratorViewHolder(
                    ItemTransactionHistoryHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { onFooterClick() },
                )
            }

            else -> {
                TransactionSepratorViewHolder(
                    ItemTransactionHistoryHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    { onFooterClick() },
                )
            }
        }
    }

    companion object
}
