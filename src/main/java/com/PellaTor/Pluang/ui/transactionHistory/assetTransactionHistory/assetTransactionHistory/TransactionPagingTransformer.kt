/*
 * Performs one transformation step on the transaction history page stream. Mode 0 maps each
 * TransactionsListData to a TransactionResponse row through TransactionMapper, and any other mode
 * inserts TransactionHeader separators between rows. The ViewModel applies mode 0 first and mode 1
 * second, because the separator pass expects rows that are already mapped.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory

import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.PellaTor.R
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionMapper
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import io.reactivex.functions.Function

class TransactionPagingTransformer(
    private val context: FragmentActivity,
    private val mode: Int,
) :
    Function<PagingData<*>, PagingData<Any>> {
    /**
     * Both casts are unchecked; generic types are erased, so a stream of the wrong element type
     * fails only when an element is first used as the expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(pagingData: PagingData<*>): PagingData<Any> {
        return when (mode) {
            0 -> {
                val pg = pagingData as PagingData<TransactionsListData>
                pg.map<TransactionsListData, Any> {
                    TransactionHistoryModel.TransactionResponse(
                        TransactionMapper.toTransactionModel(
                            it,
                            context,
                        ),
                    )
                }
            }
            else -> {
                val pg = pagingData as PagingData<TransactionHistoryModel.TransactionResponse>
                // For rows open, open, past this yields an open_orders header, open, open, a
                // past_transactions header, past, then Footer.
                pg.insertSeparators<TransactionHistoryModel.TransactionResponse, Any> { before, after ->
                    val isAfterOpenOrder = after?.transactionModel?.transactionsListData?.isOpenOrder
                    val isBeforeOpenOrder = before?.transactionModel?.transactionsListData?.isOpenOrder
                    when {
                        // An empty history gets no rows at all, so the page shows its empty state.
                        before == null && after == null -> null
                        // The slot after the last row always gets the "Footer" header.
                        after == null -> TransactionHistoryModel.TransactionHeader("Footer")
                        before == null -> {
                            if (isAfterOpenOrder == true) {
                                TransactionHistoryModel.TransactionHeader(context.getString(R.string.open_orders))
                            } else {
                                TransactionHistoryModel.TransactionHeader(context.getString(R.string.past_transactions))
                            }
                        }

                        // A past_transactions header appears only where an open order is followed
                        // by a row whose isOpenOrder is explicitly false; a null flag on either
                        // side adds no header.
                        isAfterOpenOrder == false && isBeforeOpenOrder == true -> {
                            TransactionHistoryModel.TransactionHeader(context.getString(R.string.past_transactions))
                        }

                        else -> null
                    }
                }
            }
        }
    }
}
