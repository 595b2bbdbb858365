/*
 * Binds one transaction row of the asset history list. It copies the four text fields and the icon
 * of a TransactionModel into the item views, wires the row click to the adapter callback, and
 * draws the vertical connector lines. Before the lines are drawn, bind may call
 * markConnectedLines, which compares tableId with the neighbouring rows and sets the item's
 * isUpperLineVisible or isLowerLineVisible flags; the visibility step then reads those flags back.
 * The flags are written onto the bound model itself and are only ever set to true here, so they
 * stay set across later binds of the same item.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper

class TransactionViewHolder(
    private val binding: ItemAssetTransactionHistoryBinding,
    private val onItemClick: TransactionHistoryAdapter.OnItemClick,
    private val hasDivider: Boolean,
) :
    RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context

    fun bind(
        transactionsListData: TransactionModel,
        prevItem: TransactionHistoryModel.TransactionResponse?,
        nextItem: TransactionHistoryModel.TransactionResponse?,
    ) {
        // Items that carry meta connect when meta.isConnected is true, whatever their type.
        val shouldForceConnectLines = (transactionsListData.transactionsListData?.meta != null) && transactionsListData.transactionsListData?.meta?.isConnected == true

        if (shouldForceConnectLines) {
            markConnectedLines(transactionsListData, prevItem, nextItem)
        }

        // if no meta, and type= usd or leverageWallet, and isConnected == true => connect lines
        val shouldConnectLinesByRule = transactionsListData.transactionsListData?.meta == null
            && (
                transactionsListData.transactionsListData?.type.equals(
                    "usd",
                    ignoreCase = true,
                )
                    || transactionsListData.transactionsListData?.type.equals(
                    "leverageWallet",
                    ignoreCase = true,
                )
                )
            && transactionsListData.transactionsListData?.isConnected == true

        // The two rules cannot both hold, since one needs meta and the other needs its absence, so
        // markConnectedLines runs at most once per bind.
        if (shouldConnectLinesByRule) {
            // show connected upper and lower line
            markConnectedLines(transactionsListData, prevItem, nextItem)
        }
        binding.apply {
            bottomLeft.text = transactionsListData.BottomLeft
            bottomRight.text = transactionsListData.BottomRight
            topLeft.text = transactionsListData.topLeft
            topRight.text = transactionsListData.topRight
            ImageHelper.loadImageWithFade(context, transactionsListData.imageIcon, icon, R.drawable.ic_gold)
            binding.root.setOnClickListener {
                // The click is dropped when the model has no transactionsListData.
                transactionsListData.transactionsListData?.let { onItemClick.onTransactionClick(it) }
            }

            val isLowerLineVisible = transactionsListData.transactionsListData?.isLowerLineVisible == true
            val lowerLine = binding.viewBottom
            val topLine = binding.viewTop
            val divider = binding.divider
            // Common logic to handle line visibility
            when {
                // The lower flag wins, so an item linked to both neighbours shows only its lower
                // line; the divider stays invisible in every branch.
                isLowerLineVisible -> {
                    lowerLine.showView()
                    topLine.hideView()
                    divider.visibility = View.INVISIBLE
                }
                transactionsListData.transactionsListData?.isUpperLineVisible == true -> {
                    lowerLine.hideView()
                    topLine.showView()
                    divider.visibility = View.INVISIBLE
                }
                else -> {
                    lowerLine.hideView()
                    topLine.hideView()
                    divider.visibility = View.INVISIBLE
                }
            }
        }
    }
    /**
     * Sets the upper flag when the previous row shares this item's tableId and the lower flag when
     * the next row does; for rows with tableIds A, A, B the middle row gets an upper line only.
     */
    private fun markConnectedLines(
        transactionsListData: TransactionModel,
        prevItem: TransactionHistoryModel.TransactionResponse?,
        nextItem: TransactionHistoryModel.TransactionResponse?,
    ) {
        if (prevItem?.transactionModel?.transactionsListData?.tableId == transactionsListData.transactionsListData?.tableId) {
            transactionsListData.transactionsListData?.isUpperLineVisible = true
        }
        if (nextItem?.transactionModel?.transactionsListData?.tableId == transactionsListData.transactionsListData?.tableId) {
            transactionsListData.transactionsListData?.isLowerLineVisible = true
        }
    }
}
