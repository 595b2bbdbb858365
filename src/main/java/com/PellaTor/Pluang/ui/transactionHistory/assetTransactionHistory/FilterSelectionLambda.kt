/*
 * Handles a tap on one preset row of the date-range bottom sheet. It resets every row's icons,
 * marks the tapped row, and gives the apply button a DialogClickListener carrying the preset's
 * value and the applyClick callback. For numeric presets it also works out start and end dates at
 * once and stores them through onItemClicked. The last row stores nothing here. selectedIndex must
 * point at the chip whose values hold these presets.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import com.pellator.Pluang.utils.CommonHelpers
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.utils.DateHelper
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.idss.listeners.DialogClickListener

internal class FilterSelectionLambda(
    val activity: FragmentActivity,
    val fragment: TransactionHistoryFragment,
    val dialog: BaseMultiSelectorBottomSheetDialog
) : Lambda<Unit>(4), Function4<View, AppCompatImageView, AppCompatImageView, Int, Unit> {

    override fun invoke(firstItem: View, ivChecked: AppCompatImageView, ivUnchecked: AppCompatImageView, position: Int) {
        val selectedIndex = fragment.selectedIndex
        val pendingFilter = fragment.pendingFilter
        val filterItems = fragment.filterItems
        // Mirrors ApplyDateRangeLambda but drops the two timestamps, so the fragment's
        // fromTimestamp and toTimestamp stay as they were.
        val applyClick: (String?, Long, Long) -> Unit = { filterClicked, _, _ ->
            fragment.pendingFilter = filterClicked
            if (!fragment.dateFilter.isNullOrEmpty()) {
                if (!fragment.statusFilter.isNullOrEmpty()) {
                    val items = fragment.filterItems
                    items[fragment.selectedIndex].isSelected = true
                    val filterItem = items[fragment.selectedIndex].filterItem
                    if (filterItem != null) {
                        filterItem.title = fragment.dateFilter + " - " + fragment.statusFilter
                    }
                    fragment.transactionFilterAdapter?.notifyItemChanged(fragment.selectedIndex)
                }
            }
            fragment.reloadTransactions()
            TransactionHistoryFragment.showFilterPanelIfAnySelected(fragment)
        }
        // Stores both query dates and both chip labels; the end-date label goes into statusFilter,
        // which applyClick joins after the dash in the chip title.
        val onItemClicked: (String, String, String, String) -> Unit =
            { _startDateQuery, _endDateQuery, _calendarFromHeaderChip, _calendarToHeaderChip ->
                fragment.fromDate = _startDateQuery
                fragment.toDate = _endDateQuery
                fragment.dateFilter = _calendarFromHeaderChip
                fragment.statusFilter = _calendarToHeaderChip
            }
        val layoutItems = dialog.findViewById<View>(R.id.layout_items) as LinearLayout
        val btnResetGrey = dialog.findViewById<View>(R.id.btn_reset_grey) as AppCompatButton
        val btnResetRed = dialog.findViewById<View>(R.id.btn_reset_red) as AppCompatButton
        val btnApply = dialog.findViewById<View>(R.id.btn_apply) as AppCompatButton
        // Filter value handed to the apply button's click listener
        val objectRef = Ref.ObjectRef<String?>()
        objectRef.element = pendingFilter
        val tvToDate = dialog.findViewById<View>(R.id.tv_to) as AutoCompleteTextView
        val tvFromDate = dialog.findViewById<View>(R.id.tv_from) as AutoCompleteTextView
        // Each child of layout_items must be a CoordinatorLayout whose first child is the row, or
        // the cast throws. Every row is unselected here so only the tapped one ends up marked.
        val childCount = layoutItems.childCount
        for (index in 0 until childCount) {
            val childAt = (layoutItems.getChildAt(index) as CoordinatorLayout).getChildAt(0)
            val appCompatImageView = childAt.findViewById<View>(R.id.iv_checked) as AppCompatImageView
            val appCompatImageView2 = childAt.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView
            childAt.isSelected = false
            showView(appCompatImageView2)
            hideView(appCompatImageView)
        }
        hideView(btnResetGrey)
        showView(btnResetRed)
        // A null anywhere in this chain gives an empty string. A lookup that throws is logged and
        // falls back to "custom_date".
        val value: String? = try {
            filterItems[selectedIndex].filterItem?.values?.get(position)?.value ?: ""
        } catch (e: Exception) {
            CommonHelpers.logException(ErrorLogger, e)
            "custom_date"
        }
        // The Ref itself is handed over rather than its string, so a later change to element is
        // visible to the listener.
        objectRef.element = value
        btnApply.setOnClickListener(DialogClickListener(objectRef, tvToDate, tvFromDate, activity, applyClick, dialog, 3))
        // Both branches leave the row selected and differ only in which icon
        // shows.
        if (ivUnchecked.visibility == View.VISIBLE) {
            firstItem.isSelected = true
            showView(ivChecked)
            hideView(ivUnchecked)
        } else {
            hideView(ivChecked)
            showView(ivUnchecked)
            firstItem.isSelected = true
        }
        // The last item is the custom date range, which has no day count
        val days = if (position != layoutItems.childCount - 1) {
            try {
                // getOrNull gives -1 for a position past the end of the values. A value that is
                // not a whole number makes toInt throw, which is logged and also yields -1.
                filterItems[selectedIndex].filterItem?.values?.getOrNull(position)?.value?.toInt() ?: -1
            } catch (e: Exception) {
                CommonHelpers.logException(ErrorLogger, e)
                -1
            }
        } else {
            -1
        }
        // For example, a preset value of "7" gives days 7. The query then runs from the date 7
        // days ago to tomorrow's date, and the chips show the date 7 days ago and today (0 days
        // ago). With -1, nothing is stored.
        if (days != -1) {
            val startDateQuery: String = DateHelper.getDateDaysAgo(days)
            val endDateQuery: String = DateHelper.getTomorrowDate()
            val calendarFromHeaderChip: String = DateHelper.getDateDaysAgoFormatted(days)
            val calendarToHeaderChip: String = DateHelper.getDateDaysAgoFormatted(0)
            onItemClicked(startDateQuery, endDateQuery, calendarFromHeaderChip, calendarToHeaderChip)
        }
    }
}
