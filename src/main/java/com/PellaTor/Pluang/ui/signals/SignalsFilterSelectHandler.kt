/*
 * Handles a tap on one of the signal filters: it is called with the filter's title and index,
 * records the index on the fragment, copies that filter's values into the shared valueList and
 * opens a bottom sheet of the value titles. When the filter is flagged multiSelect, row taps
 * toggle positions in a local list, Apply turns those positions into value strings in
 * fragment.pendingItems and calls SignalsTransactionTypeSelectionCallback, and Reset empties both
 * and calls SignalsTransactionTypeCallback. Otherwise the sheet is a single choice: it marks the
 * row whose value equals fragment.pendingSignalType and hands row taps, Apply and Reset to
 * SignalsFilterItemBinder, SignalsFilterApplyClick and SignalsFilterResetCallback. Rows are read
 * by position, so row i stands for value i, and every listener is set before show().
 */
package com.pellator.Pluang.ui.signals

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Implements (String, Int) -> Unit so it can be passed straight in as a filter click callback;
 * valueList is shared with the caller and is rewritten on every call.
 */
class SignalsFilterSelectHandler(
    private val fragment: SignalsFragment,
    private val valueList: ArrayList<FilterItemValues>,
    private val filterItemList: SignalsFilterList
) : (String, Int) -> Unit {

    override fun invoke(selectedFilter: String, selectedIndex: Int) {
        fragment.selectedSortIndex = selectedIndex
        // Cleared first so values of a filter opened earlier don't remain; if filters is null or
        // the index has no values, the list stays empty.
        valueList.clear()

        filterItemList.filters?.get(selectedIndex)?.values?.forEach {
            valueList.add(it)
        }

        // The titles of those values in the same order, used as the sheet's rows; values with no
        // title are left out.
        val tickerList = ArrayList<String>().apply {
            valueList.takeIf { it.isNotEmpty() }?.forEach {
                it.title?.let { it1 -> add(it1) }
            }
        }
        // Seeds an empty selectedItems with the title of each filter (not of its values), e.g.
        // filters titled A and B give [A, B].
        if (fragment.selectedItems == null || fragment.selectedItems?.isEmpty() == true) {
            if (!filterItemList.filters.isNullOrEmpty()) {
                for (i in 0 until filterItemList.filters?.size!!) {
                    filterItemList.filters?.get(i)?.title?.let {
                        fragment.selectedItems?.add(
                            it
                        )
                    }
                }
            }
        }

        val bottomSheetDialog = BaseMultiSelectorBottomSheetDialog(
            fragment.context,
            filterItemList.filters?.get(selectedIndex)?.title,
            tickerList,
            -1,
        )
        // Opens fully expanded rather than at the peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The multiSelect flag is read from fragment.filterList, while everything else here comes
        // from filterItemList.
        if (fragment?.filterList?.filters?.get(selectedIndex)?.multiSelect == true) {
            val activity = fragment.activity
            // Captured now and passed to the reset callback when Reset is tapped.
            val titleListOriginal = fragment.selectedItems
            // Refers to whatever fragment.pendingItems returns; Apply and Reset clear and refill
            // it.
            val strategyQuery = fragment.pendingItems
            val resetButtonClick: (List<Any>, List<Any?>, String) -> Unit =
                SignalsTransactionTypeCallback(fragment, filterItemList, selectedIndex)
            val applyClick: (List<Any>, MutableList<Int>, String, Boolean) -> Unit =
                SignalsTransactionTypeSelectionCallback(fragment, filterItemList, selectedIndex)
            val selectedPositions = ArrayList<Int>()
            val titleList = ArrayList<String>()
            val values = filterItemList.filters?.get(selectedIndex)?.values
            for (i in 0 until values?.size!!) {
                values?.get(i)?.title?.let { titleList.add(it) }
            }

            val layoutItems = bottomSheetDialog.findViewById<View>(R.id.layout_items) as LinearLayout
            val resetRedButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_reset_red)
            val resetGreyButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_reset_grey)
            val applyButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_apply)

            // Positions of the values that are already part of the query
            filterItemList.filters?.get(selectedIndex)?.values?.let { filterValues ->
                for (i in 0 until filterValues.size) {
                    // Positions are indices into values: values [x, y, z] with pending [z] give
                    // selectedPositions [2].
                    if (strategyQuery.contains(filterValues[i].value)) {
                        selectedPositions.add(i)
                    }
                }
            }

            for (index in 0 until titleList.size) {
                // Each row is a CoordinatorLayout whose first child holds the checked and
                // unchecked icons.
                val child = (layoutItems.getChildAt(index) as CoordinatorLayout).getChildAt(0)
                val checkIcon = child.findViewById<View>(R.id.iv_drop_down) as AppCompatImageView
                val uncheckedIcon = child.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView
                // Rows are only marked when something was preselected; the inner loop stops at the
                // matching position so that row keeps its check, and any match turns on the red
                // reset button.
                if (selectedPositions.isNotEmpty()) {
                    for (position in selectedPositions) {
                        if (position == index) {
                            child.isSelected = true
                            checkIcon.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_check))
                            checkIcon.showView()
                            uncheckedIcon.hideView()
                            resetRedButton?.showView()
                            resetGreyButton?.hideView()
                            break
                        }
                        uncheckedIcon.showView()
                        checkIcon.hideView()
                        checkIcon.setImageDrawable(null)
                    }
                }
                child.setOnClickListener {
                    if (child.isSelected) {
                        child.isSelected = false
                        // index is an Int on a MutableList<Int>, so Kotlin's remove(element) drops
                        // the value index, not the item at that position; a row's position is only
                        // ever added once while it is selected.
                        selectedPositions.remove(index)
                        checkIcon.setImageDrawable(null)
                        checkIcon.hideView()
                        uncheckedIcon.showView()
                    } else {
                        child.isSelected = true
                        selectedPositions.add(index)
                        checkIcon.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_check))
                        checkIcon.showView()
                        uncheckedIcon.hideView()
                    }
                    // Red reset shows while at least one row is selected, grey when none is.
                    if (selectedPositions.isEmpty()) {
                        resetRedButton?.hideView()
                        resetGreyButton?.showView()
                    } else {
                        resetRedButton?.showView()
                        resetGreyButton?.hideView()
                    }
                }
            }

            applyButton?.setOnClickListener {
                // Rebuilds the query in selectedPositions order: with [x, y, z], preselected 2 and
                // then row 0 tapped, positions [2, 0] give [z, x].
                strategyQuery.clear()
                val filterValues = filterItemList.filters?.get(selectedIndex)?.values
                for (position in selectedPositions) {
                    filterValues?.get(position)?.value?.let { strategyQuery.add(it) }
                }
                // The last argument tells the callback whether any value remains selected.
                applyClick(strategyQuery, selectedPositions, "", selectedPositions.isNotEmpty())
                bottomSheetDialog.dismiss()
            }

            resetRedButton?.setOnClickListener {
                // Resets the visuals of every row, then empties positions and query before
                // reporting the empty query with the captured titleListOriginal.
                for (index in 0 until layoutItems.childCount) {
                    val child = (layoutItems.getChildAt(index) as CoordinatorLayout).getChildAt(0)
                    child.isSelected = false
                    val checkIcon = child.findViewById<View>(R.id.iv_drop_down) as AppCompatImageView
                    checkIcon.setImageDrawable(null)
                    checkIcon.hideView()
                    (child.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView).showView()
                }
                selectedPositions.clear()
                strategyQuery.clear()
                resetRedButton?.hideView()
                resetGreyButton?.showView()
                resetButtonClick(strategyQuery, titleListOriginal, "")
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        } else {
            // pendingSignalType is read once when the sheet opens; checkedIndex is a local copy,
            // so changes to it here are not written back to the fragment.
            val pendingSignalType = fragment.pendingSignalType
            var checkedIndex = fragment.selectedFilterIndex
            val titleList = fragment.selectedItems
            val updateSelectedFilter: (View, AppCompatImageView, AppCompatImageView, Int, String?) -> Unit =
                SignalsFilterItemBinder(selectedIndex, bottomSheetDialog, filterItemList, fragment)
            val onResetClick : (String?, Int) -> Unit =
                SignalsFilterResetCallback(filterItemList, selectedIndex, fragment)
            val onDialogActionClick: (String?, String?, Int) -> Unit =
                SignalsFilterApplyClick(fragment, filterItemList)

            val layoutItems = bottomSheetDialog.findViewById<View>(R.id.layout_items) as LinearLayout
            val resetRedButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_reset_red)
            val resetGreyButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_reset_grey)
            val applyButton = bottomSheetDialog.findViewById<View>(R.id.btn_apply) as AppCompatButton

            for (index in 0 until layoutItems.childCount) {
                val child = (layoutItems.getChildAt(index) as CoordinatorLayout).getChildAt(0)
                val uncheckedIcon = child.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView
                val checkedIcon = child.findViewById<View>(R.id.iv_checked) as AppCompatImageView
                uncheckedIcon.showView()
                // Find the position of the currently chosen signal type
                if (!filterItemList.filters.isNullOrEmpty()) {
                    val values = filterItemList.filters?.get(selectedIndex)?.values
                    if (values != null) {
                        for (i in 0 until values.size) {
                            if (pendingSignalType == values[i].value) {
                                checkedIndex = i
                                break
                            }
                        }
                    }
                }
                // -1 means no row is chosen.
                if (checkedIndex != -1 && checkedIndex == index) {
                    child.isSelected = true
                    checkedIcon.showView()
                    uncheckedIcon.hideView()
                    resetRedButton?.showView()
                    resetGreyButton?.hideView()
                }
                // A tap marks this row and leaves the rest of the update to
                // SignalsFilterItemBinder, with the row index and the type read at opening.
                child.setOnClickListener {
                    child.isSelected = true
                    checkedIcon.showView()
                    uncheckedIcon.hideView()
                    updateSelectedFilter(child, checkedIcon, uncheckedIcon, index, pendingSignalType)
                }
            }
            applyButton.setOnClickListener {
                // Sends the type read at opening (empty string when null) and the local
                // checkedIndex.
                onDialogActionClick(pendingSignalType.orEmpty(), null, checkedIndex)
                bottomSheetDialog.dismiss()
            }
            resetRedButton?.setOnClickListener {
                for (index in 0 until layoutItems.childCount) {
                    val child = (layoutItems.getChildAt(index) as CoordinatorLayout).getChildAt(0)
                    child.isSelected = false
                    (child.findViewById<View>(R.id.iv_checked) as AppCompatImageView).hideView()
                    (child.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView).showView()
                }
                // Set to -1 before the callback, so the reset callback always receives -1.
                checkedIndex = -1
                resetRedButton?.hideView()
                resetGreyButton?.showView()
                onResetClick(pendingSignalType, checkedIndex)
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        }
    }
}
