package com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A transaction row's tap in TransactionHistoryAdapter: case 14 of the merged
 * app.listeners.ClickDispatchListener, whose other cases stay there.
 */
class TransactionHistoryItemClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
                val it = target as TransactionHistoryAdapter.ItemViewHolder
                // A holder that was removed or is waiting for layout reports NO_POSITION. Indexing
                // items with it would fail, so that click is dropped.
                if (it.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val adapter = it.adapter
                    adapter.listener.onItemClick(adapter.items[it.bindingAdapterPosition].transactionsListData)
                }
    }
}
