/*
 * Runs when an asset-class option is picked: it stores the value as the pending type, updates the
 * chip, records the category index, reloads signals and logs the choice.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsFilterSelectCallback(
    private val fragment: SignalsFragment,
    private val filterList: SignalsFilterList
) : ((String?, String?, Int) -> Unit) {

    override fun invoke(value: String?, title: String?, filterCategoryIndex: Int) {
        // Unlike SignalsFilterApplyClick, the value is stored before the check, so a null or empty
        // value replaces the pending type even when the chip is left as it was.
        fragment.setPendingSignalType(value)
        if (!value.isNullOrEmpty() && !title.isNullOrEmpty()) {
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
