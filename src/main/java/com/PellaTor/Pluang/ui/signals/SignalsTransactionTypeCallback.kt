/*
 * Clears the strategy filter: the fragment's pending items and selected indices are emptied in
 * place, the chip at index is unmarked and the filter layout reset.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsTransactionTypeCallback(
    private val fragment: SignalsFragment,
    private val filterList: SignalsFilterList,
    private val index: Int
) : ((List<Any>, List<Any?>, String) -> Unit) {

    override fun invoke(
        transactionTypeQuery: List<Any>,
        selectedItemPositionsTransactionType: List<Any?>,
        transactionTypeTitle: String
    ) {
        fragment.getPendingItems().clear()
        fragment.getSelectedIndices().clear()
        filterList.filters?.get(index)?.isSelected = false
        fragment.getFilterAdapter()?.notifyItemChanged(index)
        fragment.resetFilterLayoutIfNone()
        // The reload keeps the pending asset-class type but now passes an empty item list.
        fragment.callTechnicalSignalsApi(
            fragment.getPendingSignalType(),
            fragment.getPendingItems()
        )
    }
}
