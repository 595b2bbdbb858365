/*
 * Runs when strategy options are chosen: it records whether any are selected, mirrors that on the
 * chip at index, stores the selected positions, reloads signals and logs one event per pending
 * strategy.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsTransactionTypeSelectionCallback(
    private val fragment: SignalsFragment,
    private val filterList: SignalsFilterList,
    private val index: Int
) : ((List<Any>, MutableList<Int>, String, Boolean) -> Unit) {

    override fun invoke(
        transactionTypeQuery: List<Any>,
        selectedItemPositionsTransactionType: MutableList<Int>,
        transactionTypeTitle: String,
        booleanValue: Boolean
    ) {
        fragment.setAnalystSelected(booleanValue)
        // The chip state is read back from the fragment, so it matches the flag just stored from
        // booleanValue.
        filterList.filters?.get(index)
            ?.isSelected = fragment.isAnalystSelected()
        fragment.getFilterAdapter()?.notifyItemChanged(index)
        fragment.setSelectedIndices(selectedItemPositionsTransactionType)
        fragment.updateCrossVisibility()
        // The reload uses getPendingItems as they stand; this callback does not change them.
        fragment.callTechnicalSignalsApi(
            fragment.getPendingSignalType(),
            fragment.getPendingItems()
        )
        // Track every strategy that is now part of the pending filter
        for (asset in fragment.getPendingItems()) {
            if (asset != null) {
                SignalsHelper.trackEventWithProperty(
                    asset,
                    "signal_strategytype_clicked",
                    "strategy",
                    fragment.getEventHelper()
                )
            }
        }
    }
}
