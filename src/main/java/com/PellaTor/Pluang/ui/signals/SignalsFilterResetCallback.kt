/*
 * Clears the asset-class filter: the chip at index is unmarked and redrawn, the selection index
 * becomes -1 and the pending type null.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsFilterResetCallback(
    private val filterList: SignalsFilterList,
    private val index: Int,
    private val fragment: SignalsFragment
) : ((String?, Int) -> Unit) {

    override fun invoke(title: String?, position: Int) {
        filterList.filters?.get(index)?.isSelected = false
        fragment.getFilterAdapter()?.notifyItemChanged(index)
        fragment.setSelectedFilterIndex(-1)
        fragment.setPendingSignalType(null)
        // Signals reload filtered by the strategy items alone.
        fragment.callTechnicalSignalsApi(null, fragment.getPendingItems())
        fragment.resetFilterLayoutIfNone()
    }
}
