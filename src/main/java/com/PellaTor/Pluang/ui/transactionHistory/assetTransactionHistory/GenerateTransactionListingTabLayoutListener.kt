package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.view.ViewGroup
import android.widget.LinearLayout
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues

/**
 * A tap on a filter chip of the history: the chip's values in a sheet; the value picked (kept in
 * [dataList]) becomes the query of the chip's filter (type, status, currency or category), the
 * other filters stay as they are, and the list is loaded again through TransactionFilterApplyAction.
 */
class GenerateTransactionListingTabLayoutListener(
    private val fragment: TransactionHistoryFragment,
    private val dataList: MutableList<FilterItemValues>
) : (String, Int) -> Unit {

    override fun invoke(title: String, position: Int) {
        if (position < 0 || !fragment.isAdded) return
        fragment.selectedIndex = position
        val chip = fragment.filterItems[position]
        val values = chip.filterItem?.values ?: return
        val dialog = BaseMultiSelectorBottomSheetDialog(
            fragment.requireActivity(), chip.filterItem.actionTitle ?: title, ArrayList(values.map { it.title.orEmpty() }), -1
        )
        val rows = dialog.findViewById<LinearLayout>(R.id.layout_items) as ViewGroup
        for (index in values.indices) {
            rows.getChildAt(index).setOnClickListener {
                dataList.clear()
                dataList.add(values[index])
                dialog.dismiss()
                apply(chip.category, position, values[index].value.orEmpty(), index)
            }
        }
        dialog.show()
    }

    private fun apply(category: String?, position: Int, value: String, index: Int) = with(fragment) {
        fun query(own: String, current: List<String>?) = if (category == own) listOf(value) else current.orEmpty()
        fun picked(own: String, current: List<Int>?) = if (category == own) listOf(index) else current.orEmpty()
        TransactionFilterApplyAction(this, position).invoke(
            query("transactionType", typeFilters), picked("transactionType", selectedIds), "",
            query("transactionStatus", statusFilters), picked("transactionStatus", excludedIds), "",
            query("currency", tagFilters), picked("currency", selectedTypes), "",
            query("category", categoryFilters), picked("category", selectedPositions), "",
            true
        )
    }
}
