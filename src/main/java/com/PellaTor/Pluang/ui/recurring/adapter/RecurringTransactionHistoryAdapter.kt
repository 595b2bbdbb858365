/*
 * Shows a fixed list of recurring order history entries, one row per entry, and reports a tap on a
 * row with that entry's transaction id. The list is passed in once and never changed here, and a
 * null list shows no rows. showStatus decides whether the bottom-right text shows the status or
 * the quantity.
 */
package com.pellator.Pluang.ui.recurring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.recurring.RecurringOrderHistory

class RecurringTransactionHistoryAdapter(
    private val historyList: List<RecurringOrderHistory>?,
    val clickListener: ClickListener,
    private val showStatus: Boolean
) : RecyclerView.Adapter<RecurringTransactionHistoryAdapter.RecurringTransactionHistoryViewHolder>() {
    override fun getItemCount(): Int {
        return historyList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecurringTransactionHistoryViewHolder {
        return RecurringTransactionHistoryViewHolder(
            ItemAssetTransactionHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecurringTransactionHistoryViewHolder, position: Int) {
        // With a null list the item count is 0, so this is never reached with a null list.
        val item = historyList?.get(position)
        getItemViewType(position)

        with(holder.binding) {
            val context = root.context
            bottomLeft.text = item?.time

            topLeft.text = item?.title

            // topRightPlaceHolder takes priority, and the amount is shown only when it is null.
            topRight.text = item?.topRightPlaceHolder ?: item?.amount

            bottomRight.text =
                if (showStatus) item?.status else item?.quantity

            // Both connector views are always hidden and the divider always shown, so a recycled
            // holder never keeps a different visibility.
            viewBottom.hideView()
            viewTop.hideView()
            divider.showView()
            ImageHelper.loadImageWithFade(
                context,
                item?.icon,
                icon,
                R.drawable.ic_gold
            )
            root.setOnClickListener {
                // A null item or transaction id still calls the listener, passing an empty string.
                clickListener.onHistoryClick(item?.transactionId ?: "")
            }
        }
    }

    interface ClickListener {
        fun onHistoryClick(tranId: String)
    }

    inner class RecurringTransactionHistoryViewHolder(val binding: ItemAssetTransactionHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
