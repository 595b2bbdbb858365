package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter.FilterResetClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/**
 * A tap on a filter chip of the history: the chip's values in a sheet; the value picked (kept in
 * [dataList]) becomes the query of the chip's filter (type, status, currency or category), the
 * other filters stay as they are, and the list is loaded again through TransactionFilterApplyAction.
 * The "date" chip's sheet lists its day counts and, last, a custom range (see openDateSheet).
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
        if (chip.category == "date") return openDateSheet(chip.filterItem.actionTitle ?: title, position, values)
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

    /**
     * A row is bound by TransactionHelper.bindDateChip: FilterSelectionLambda ticks it and readies Apply
     * with its day count; the custom row's from/to fields open the date pickers (SetFromDateLambda,
     * SetToDateLambda keep the dates). Reset clears the dates through ResetFilterLambda.
     */
    private fun openDateSheet(title: String, position: Int, values: List<FilterItemValues>) {
        val activity = fragment.requireActivity()
        val dialog = BaseMultiSelectorBottomSheetDialog(activity, title, ArrayList(values.map { it.title.orEmpty() }), R.layout.item_custom_date_filter)
        val rows = dialog.findViewById<LinearLayout>(R.id.layout_items)!!
        val calendar = dialog.findViewById<ConstraintLayout>(R.id.cl_calendar)
        val fromField = dialog.findViewById<TextInputLayout>(R.id.til_start_date)
        val toField = dialog.findViewById<TextInputLayout>(R.id.til_end_date)
        for (index in 0 until rows.childCount) {
            val row = (rows.getChildAt(index) as ViewGroup).getChildAt(0)
            @Suppress("UNCHECKED_CAST")
            row.setOnClickListener {
                TransactionHelper.bindDateChip(
                    activity, FilterSelectionLambda(activity, fragment, dialog), row, rows, row.findViewById(R.id.iv_checked),
                    row.findViewById(R.id.iv_unchecked), index, fromField, toField, calendar, dialog.findViewById(R.id.tv_to),
                    dialog.findViewById(R.id.tv_from), fragment.fromDate, fragment.toDate, SetToDateLambda(fragment) as (Any?, Any?) -> Unit,
                    SetFromDateLambda(fragment) as (Any?, Any?) -> Unit, fragment.fromTimestamp, fragment.toTimestamp
                )
            }
        }
        dialog.findViewById<View>(R.id.btn_reset_red)!!.setOnClickListener(FilterResetClickListener(
            rows, dialog.findViewById(R.id.btn_reset_red)!!, dialog.findViewById(R.id.btn_apply), Ref.ObjectRef<ConstraintLayout?>().apply { element = calendar },
            Ref.ObjectRef<TextInputLayout?>().apply { element = fromField }, Ref.ObjectRef<TextInputLayout?>().apply { element = toField },
            Ref.IntRef(), Ref.ObjectRef(), ArrayList(fragment.chipsList), position, fragment.filterItems, ResetFilterLambda(fragment, position), dialog
        ))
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
