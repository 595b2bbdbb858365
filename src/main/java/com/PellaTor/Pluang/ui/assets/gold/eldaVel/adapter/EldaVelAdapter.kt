/*
 * Shows a paged list of loan transaction rows and section headers in a RecyclerView.
 * getItemViewType turns each item into view type 0 or 1, onCreateViewHolder inflates a holder from
 * that number, and onBindViewHolder casts the holder by the item's subtype, so all three must keep
 * the same mapping. Tapping a transaction row sends its id to the supplied callback.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemHeaderLoanListBinding
import com.PellaTor.databinding.ItemTrancationHistoryWithoutIconBinding
import com.pellator.Pluang.ui.assets.gold.eldaVel.LoanTransactionHistoryModel
import com.pellator.Pluang.utils.UiText
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.showView

class EldaVelAdapter(val itemClick: onTransactionItemClick) : PagingDataAdapter<LoanTransactionHistoryModel,RecyclerView.ViewHolder>(
    COMPARATOR) {

    interface onTransactionItemClick {
        fun onItemClick(id: Long)
    }

    inner class AssetSeparatorViewHolder(val binding: ItemHeaderLoanListBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            ItemHeaderLoanListBinding.bind(itemView)
        }
    }

    companion object {
        /**
         * Headers are never treated as the same item, so a refreshed header is replaced rather
         * than moved. Contents use equals, which for these plain classes compares references.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<LoanTransactionHistoryModel>() {
            override fun areContentsTheSame(
                oldItem: LoanTransactionHistoryModel,
                newItem: LoanTransactionHistoryModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: LoanTransactionHistoryModel,
                newItem: LoanTransactionHistoryModel
            ): Boolean {
                return oldItem is LoanTransactionHistoryModel.TransactionResponse && newItem is LoanTransactionHistoryModel.TransactionResponse
                        && oldItem.transaction.id == newItem.transaction.id
            }
        }
    }

    /**
     * Null placeholders from paging also fall to type 1 and get a header holder.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is LoanTransactionHistoryModel.TransactionResponse -> TransactionItemViewHolder.viewType
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is LoanTransactionHistoryModel.TransactionResponse -> {
                val viewHolder = holder as TransactionItemViewHolder
                val response = item.transaction
                with(viewHolder.binding) {
                    tv1.text = response.topLeft
                    tv2.text = response.BottomLeft
                    tv3.text = response.topRight
                    tv4.text = response.BottomRight
                    tv4.showView()
                    root.setOnClickListener {
                        // A null transaction id is sent to the callback as 0.
                        itemClick.onItemClick(response.id?.toLong() ?: 0L)
                    }
                }
            }
            is LoanTransactionHistoryModel.TransactionHeader -> {
                val viewHolder = holder as AssetSeparatorViewHolder
                val header = item.header
                // Both branches set the margin because holders are recycled. Without the reset, a
                // holder first bound at position 3 (32 dp) and later at position 0 would keep its
                // 32 dp margin.
                val isFirst = position == 0
                viewHolder.binding.root.run {
                    if (!isFirst) {
                        this.setMarginsInDp(null, 32f, null, null)
                    } else this.setMarginsInDp(null, 0f, null, null)
                    // For a StringResource, the text is formatted with its args against the view's
                    // context.
                    text = when(header) {
                        is UiText.DynamicString -> header.value
                        is UiText.StringResource -> context.getString(header.resId, *header.args)
                    }
                }
            }
            // A null item, which PagingDataAdapter returns for unloaded placeholders, leaves the
            // holder as it was.
            null -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 gets a header holder, matching the else branch of getItemViewType.
        return if (viewType == 0) {
            TransactionItemViewHolder(ItemTrancationHistoryWithoutIconBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        } else {
            AssetSeparatorViewHolder(ItemHeaderLoanListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    class TransactionItemViewHolder(val binding: ItemTrancationHistoryWithoutIconBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            ItemTrancationHistoryWithoutIconBinding.bind(itemView)
        }

        companion object {
            /**
             * Must stay 0, the literal value that onCreateViewHolder tests.
             */
            const val viewType = 0
        }
    }
}
