/*
 * Runs when the user confirms an asset-class choice: it updates the pending signal type and chip,
 * stores the category index, reloads signals with the pending type and items, refreshes the cross
 * icon and logs the choice.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsFilterApplyClick(
    private val fragment: SignalsFragment,
    private val filterList: SignalsFilterList
) : ((String?, String?, Int) -> Unit) {

    override fun invoke(value: String?, title: String?, filterCategoryIndex: Int) {
        // An empty value or title skips the update, so the reload below reuses whatever type was
        // already pending.
        if (!value.isNullOrEmpty() && !title.isNullOrEmpty()) {
            fragment.setPendingSignalType(value)
            filterList.filters?.get(fragment.getSelectedSortIndex())?.isSelected = true
            filterList.filters?.get(fragment.getSelectedSortIndex())?.title = title
            fragment.getFilterAdapter()
                ?.notifyItemChanged(fragment.getSelectedSortIndex())
        }
        fragment.setSelectedFilterIndex(filterCategoryIndex)
        fragment.callTechnicalSignalsApi(
            fragment.getPendingSignalType(),
            fragment.getPendingItems()
        )
        fragment.updateCrossVisibility()
        // No event is sent when no type is pending.
        fragment.getPendingSignalType()?.let { asset ->
            SignalsHelper.trackEventWithProperty(
                asset,
                "signal_assetclass_clicked",
                "asset_category",
                fragment.getEventHelper()
            )
        }
    }
}
