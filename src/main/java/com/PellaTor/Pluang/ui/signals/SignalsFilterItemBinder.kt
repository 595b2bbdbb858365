/*
 * Handles a tap on one option in the filter bottom sheet. It clears the check marks on every row,
 * swaps the grey reset button for the red one, and looks up the tapped option's value and title in
 * the filter category given by index. It then rebinds the apply button so that it passes them,
 * with the tapped position, to SignalsFilterApplyClick before closing the sheet. Last, it flips
 * the tapped row's icons and marks the row selected.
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
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

internal class SignalsFilterItemBinder(
    private val index: Int,
    private val dialog: BaseMultiSelectorBottomSheetDialog,
    private val filterList: SignalsFilterList,
    private val fragment: SignalsFragment
) : ((View, AppCompatImageView, AppCompatImageView, Int, String?) -> Unit) {

    override fun invoke(
        linearLayout: View,
        layoutItemSelected: AppCompatImageView,
        transactionTypeUnSelected: AppCompatImageView,
        position: Int,
        selectedItem: String?
    ) {
        val onFilterApplyClick = SignalsFilterApplyClick(fragment, filterList)
        val sortByContainer = dialog.findViewById<View>(R.id.layout_items) as LinearLayout
        val btnResetBlank = dialog.findViewById<View>(R.id.btn_reset_grey) as AppCompatButton
        val btnResetFull = dialog.findViewById<View>(R.id.btn_reset_red) as AppCompatButton
        val btnApply = dialog.findViewById<View>(R.id.btn_apply) as AppCompatButton
        var filterValue = selectedItem

        // Reset every option in the sheet to the unchecked state
        for (i in 0 until sortByContainer.childCount) {
            // Each row must be a CoordinatorLayout whose first child holds both check icons; any
            // other layout makes the cast throw.
            val child = sortByContainer.getChildAt(i) as CoordinatorLayout
            val container = child.getChildAt(0)
            val uncheckIcon = container.findViewById<View>(
                R.id.iv_unchecked
            ) as AppCompatImageView
            val checkIcon = container.findViewById<View>(R.id.iv_checked) as AppCompatImageView
            container.isSelected = false
            uncheckIcon.showView()
            checkIcon.hideView()

        }
        btnResetBlank.hideView()
        btnResetFull.showView()
        // A missing category, option or value, or an exception from the lookup such as an
        // out-of-range position, yields an empty string, which SignalsFilterApplyClick treats as
        // no choice.
        filterValue = try {
            filterList?.filters?.get(index)?.values?.get(position)?.value
                ?: ""
        } catch (e: Exception) {
            ""
        }

        val filterTitle = try {
            filterList?.filters?.get(index)?.values?.get(position)?.title
                ?: ""
        } catch (e: Exception) {
            ""
        }

        // Each tap replaces the previous listener, so apply uses only the most recently tapped
        // option; position is passed on as the category index the fragment stores.
        btnApply.setOnClickListener {
            onFilterApplyClick(filterValue, filterTitle, position)
            dialog.dismiss()
        }
        // The tapped row's icons are swapped based on whether the selected icon is visible at this
        // moment.
        if (layoutItemSelected.visibility == View.VISIBLE) {
            layoutItemSelected.hideView()
            transactionTypeUnSelected.showView()
        } else {
            layoutItemSelected.showView()
            transactionTypeUnSelected.hideView()
        }
        linearLayout.isSelected = true
    }
}
