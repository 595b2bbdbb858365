/*
 * Supports the transaction-history filter sheet by turning the chosen option indexes into a filter
 * title and a list of value ids, then handing the caller's search arguments back through a
 * callback. It also binds the date chip, which shows calendar fields and wires the from and to
 * date pickers, and it marks selector rows as checked from earlier choices. State is shared
 * through the singleton's millis fields and through caller-owned lists. bindSelectorItems fills
 * the index list that the row listeners receive, and applyMultiSelection later reads indexes from
 * its own list and maps them back to filter values.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import app.calendar.CalendarFromClick
import app.calendar.CalendarToClick
import app.ui.listeners.FilterClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import java.util.Calendar

/**
 * Singleton, so the millis fields keep the last values written by any caller for the life of the
 * process.
 */
object TransactionHelper {
    /**
     * Overwritten on each bindDateChip call from its parameters; nothing else in this object reads
     * them.
     */
    var startMillis: Long = 0
    var endMillis: Long = 0

    /**
     * Builds the chip title from the indexes in singleSelectedItems, each an index into
     * filterItem.values at position, and refills selectedValues with the matching value ids. It
     * then invokes the callback with the caller's twelve search arguments unchanged, plus a flag
     * for whether any id was collected, and finally closes both dialogs.
     */
    fun applyMultiSelection(
        selectedPosition: String,
        filterValuesItems: List<FilterItemTransactionHistory>,
        position: Int,
        selectedValues: MutableList<String>?,
        singleSelectedItems: MutableList<Int>,
        title: MutableList<String>,
        firstValues: List<*>?,
        firstItems: List<*>?,
        firstKey: String?,
        secondValues: List<*>?,
        secondItems: List<*>?,
        secondKey: String?,
        thirdValues: List<*>?,
        thirdItems: List<*>?,
        thirdKey: String?,
        fourthValues: List<*>?,
        fourthItems: List<*>?,
        fourthKey: String?,
        multiSelectionDialog: BaseMultiSelectorBottomSheetDialog?,
        dialog: BaseFullScreenDialog?,
        updateSearchParameter: (
            firstValues: List<*>?,
            firstItems: List<*>?,
            firstKey: String?,
            secondValues: List<*>?,
            secondItems: List<*>?,
            secondKey: String?,
            thirdValues: List<*>?,
            thirdItems: List<*>?,
            thirdKey: String?,
            fourthValues: List<*>?,
            fourthItems: List<*>?,
            fourthKey: String?,
            isAnyOptionSelected: Boolean,
        ) -> Unit
    ) {
        var positionTitle: String = selectedPosition
        if (singleSelectedItems.isNotEmpty()) {
            //check Single Selection
            if (singleSelectedItems.size != 0 && singleSelectedItems.size == 1) {
                positionTitle =
                    filterValuesItems[position].filterItem?.values?.get(singleSelectedItems[0])?.title
                        ?: selectedPosition
            } else if (singleSelectedItems.size != 0 && singleSelectedItems.size > 1) {
                //check multiple selection
                for (items in 0 until singleSelectedItems.size) {
                    // Titles are appended to the starting selectedPosition text. For example,
                    // "Type" with indexes [0, 2] whose titles are "Buy" and "Sell" yields "TypeBuy
                    // - Sell".
                    positionTitle += filterValuesItems[position].filterItem?.values?.get(
                        singleSelectedItems[items]
                    )?.title

                    // The separator goes between entries only, so nothing trails after the last
                    // title.
                    if (items != singleSelectedItems.size - 1) {
                        positionTitle += " - "
                    }
                }
            }
        } else {
            // With no index chosen, the label is reset to the default title for this position;
            // title must have an entry at position.
            positionTitle = title[position]
        }

        // The title is written into the shared model item, so any view bound to that item sees the
        // new text.
        filterValuesItems[position].filterItem?.title = positionTitle

        // The id list is rebuilt from scratch each time; when selectedValues is null, nothing is
        // collected and the flag below is false.
        selectedValues?.clear()

        //now get Selected filter value ids
        for (item in 0 until singleSelectedItems.size) {
            // A null filterItem, value list or id is skipped, so selectedValues can hold fewer
            // entries than singleSelectedItems.
            val id =
                filterValuesItems[position].filterItem?.values?.get(singleSelectedItems[item])?.value
            if (id != null) {
                selectedValues?.add(id)
            }
        }

        // The last argument is true only if at least one id was added above.
        updateSearchParameter(
            firstValues,
            firstItems,
            firstKey,
            secondValues,
            secondItems,
            secondKey,
            thirdValues,
            thirdItems,
            thirdKey,
            fourthValues,
            fourthItems,
            fourthKey,
            !selectedValues.isNullOrEmpty()
        )
        multiSelectionDialog?.dismiss()
        dialog?.dismiss()
    }

    /**
     * Clears all current choices, restores the default title for position and invokes the callback
     * with the unchanged search arguments. Unlike applyMultiSelection, it passes no selection flag
     * and does not dismiss any dialog.
     */
    fun applySingleSelection(
        filterValuesItems: MutableList<FilterItemTransactionHistory>,
        position: Int,
        title: MutableList<String>,
        selectedValues: MutableList<String>?,
        singleSelectedItems: MutableList<Int>,
        firstValues: List<*>?,
        firstItems: List<*>?,
        firstKey: String?,
        secondValues: List<*>?,
        secondItems: List<*>?,
        secondKey: String?,
        thirdValues: List<*>?,
        thirdItems: List<*>?,
        thirdKey: String?,
        fourthValues: List<*>?,
        fourthItems: List<*>?,
        fourthKey: String?,
        updateSearchParameter: (
            firstValues: List<*>?,
            firstItems: List<*>?,
            firstKey: String?,
            secondValues: List<*>?,
            secondItems: List<*>?,
            secondKey: String?,
            thirdValues: List<*>?,
            thirdItems: List<*>?,
            thirdKey: String?,
            fourthValues: List<*>?,
            fourthItems: List<*>?,
            fourthKey: String?,
        ) -> Unit
    ) {
        selectedValues?.clear()
        // This clears the caller's index list, so a later applyMultiSelection with the same list
        // sees no selection.
        singleSelectedItems.clear()
        val positionTitle = title[position]

        filterValuesItems[position].filterItem?.title = positionTitle
        updateSearchParameter(
            firstValues,
            firstItems,
            firstKey,
            secondValues,
            secondItems,
            secondKey,
            thirdValues,
            thirdItems,
            thirdKey,
            fourthValues,
            fourthItems,
            fourthKey
        )
    }

    /**
     * Forwards the chip click, then shows and wires the date fields only when index is the last
     * child of items, and hides them otherwise.
     */
    fun bindDateChip(
        context: FragmentActivity?,
        chipItemClick: (
            it: View,
            ivDropDown: AppCompatImageView,
            ivUnChecked: AppCompatImageView,
            dropDownList: Int,
        ) -> Unit,
        item: View,
        items: LinearLayout,
        iconChecked: AppCompatImageView,
        iconUnChecked: AppCompatImageView,
        index: Int,
        dateTitle: TextInputLayout?,
        dateFieldTil1: TextInputLayout?,
        clCalender: ConstraintLayout?,
        dropDownToInput: AutoCompleteTextView?,
        dropDownFromInput: AutoCompleteTextView?,
        fromDate: String?,
        toDate: String?,
        calendarToPositiveCLick: (
            toDate: Any?,
            attributeValue: Any?,
        ) -> Unit,
        calendarFromPositiveCLick: (
            fromDate: Any?,
            attributeValue: Any?,
        ) -> Unit,
        startMillis: Long,
        endMillis: Long,
    ) {

        // These object fields are set here, but CalendarToClick below receives the parameter
        // values directly.
        this.startMillis = startMillis
        this.endMillis = endMillis
        // shared with the click listeners, which update the chosen dates
        val newFromDate = Ref.ObjectRef<String?>()
        // Ref.ObjectRef is a mutable holder, so the click listeners can write a newly picked date
        // into it.
        newFromDate.element = fromDate
        val newToDate = Ref.ObjectRef<String?>()
        newToDate.element = toDate

        // Runs for every chip before the date-field handling, whichever branch follows.
        chipItemClick(
            item,
            iconChecked,
            iconUnChecked,
            index
        )

        // the last chip shows the calendar fields
        if (index == items.childCount - 1) {
            // All three views must be non-null for any of them to be shown.
            if (clCalender != null && dateTitle != null && dateFieldTil1 != null) {
                setVisibilityOnViews(View.VISIBLE, clCalender, dateTitle, dateFieldTil1)
            }

            //Calendar
            val mCalendar =
                Calendar.getInstance()
            // Today's date is passed to the "to" listener.
            val currentYear = mCalendar[Calendar.YEAR]
            val currentMonth = mCalendar[Calendar.MONTH]
            val currentDay = mCalendar[Calendar.DAY_OF_MONTH]

            val mSetCalendar =
                Calendar.getInstance()
            // These start at today's date as well and are passed to the "from" listener.
            var selectedYear = mCalendar[Calendar.YEAR]
            var selectedMonth = mCalendar[Calendar.MONTH]
            var selectedDay = mCalendar[Calendar.DAY_OF_MONTH]

            // earliest selectable date: 180 days ago
            val maxLimit =
                Calendar.getInstance()
            // For example, on day 200 of the year this moves the calendar to day 20.
            maxLimit.add(Calendar.DAY_OF_YEAR, -180)

            // context must be non-null here, or the !! throws a NullPointerException.
            val dialog = BaseBottomSheetDialog(
                context!!,
                R.layout.bottom_dialog_dob,
                true
            )
            val datePicker: DatePicker? = dialog.findViewById(R.id.date_picker)
            // The layout must contain both views, or the casts throw; a missing date_picker only
            // leaves datePicker null.
            val btnProceed = dialog.findViewById<View>(R.id.proceed_btn) as AppCompatButton
            val btnCancel = dialog.findViewById<View>(R.id.title_tv) as AppCompatTextView

            val btnLabel = context?.resources?.getString(R.string.apply)

            // The title view is hidden, so the proceed button is the only action shown.
            btnCancel.hideView()

            btnProceed.text = btnLabel
            // Limits picking to the range from 180 days ago up to now.
            datePicker?.minDate = maxLimit.timeInMillis
            datePicker?.maxDate = mCalendar.timeInMillis

            // Both listeners share one dialog, one date picker and one proceed button; only the
            // dates and callback differ.
            dropDownFromInput?.setOnClickListener(
                CalendarFromClick(
                    datePicker,
                    selectedYear,
                    selectedMonth,
                    selectedDay,
                    btnProceed,
                    dialog,
                    mSetCalendar,
                    newFromDate,
                    dropDownFromInput,
                    calendarFromPositiveCLick
                )
            )

            // endMillis is passed before startMillis, matching the order CalendarToClick takes.
            dropDownToInput?.setOnClickListener(
                CalendarToClick(
                    datePicker,
                    currentYear,
                    currentMonth,
                    currentDay,
                    dialog,
                    mCalendar,
                    btnProceed,
                    endMillis,
                    startMillis,
                    context,
                    newToDate,
                    dropDownToInput,
                    calendarToPositiveCLick
                )
            )


        } else {
            // Non-date chips hide the calendar fields if they exist.
            clCalender?.hideView()
            dateTitle?.hideView()
            dateFieldTil1?.hideView()
        }
    }

    /**
     * Converts the previously chosen value strings into row indexes in initiateArray, then marks
     * those rows as checked and attaches a FilterClickListener to every row.
     */
    fun bindSelectorItems(
        filterValuesItems: ArrayList<FilterItemTransactionHistory>,
        position: Int,
        value: MutableList<String>?,
        initiateArray: ArrayList<Int>,
        arrayValuesItemList: ArrayList<*>,
        items: LinearLayout?,
        doneButton: AppCompatButton?,
        clearButton: AppCompatButton?
    ) {
        // Indexes are appended to whatever initiateArray already holds; nothing clears it first.
        if (filterValuesItems[position].filterItem?.values != null) {
            for (item in 0 until filterValuesItems[position].filterItem!!.values!!.size) {
                // A row is marked when its value id appears in value. For example, value ["B"]
                // with ids ["A", "B"] adds index 1.
                if (!value.isNullOrEmpty() && value.contains(filterValuesItems[position].filterItem!!.values!![item].value)) {
                    initiateArray.add(item)
                }

            }
        }

        // Each child of items must be a CoordinatorLayout whose first child is the row, or the
        // cast throws; a null items throws as well.
        for (item in 0 until arrayValuesItemList.size) {
            val parentLayout = items?.getChildAt(item) as CoordinatorLayout
            val child = parentLayout.getChildAt(0)

            val ivCheckedMark = child.findViewById<View>(R.id.iv_drop_down) as AppCompatImageView
            val ivUnChecked = child.findViewById<View>(R.id.iv_unchecked) as AppCompatImageView

            // The unchecked icon is hidden on every row, selected or not.
            ivUnChecked.hideView()

            // For each matching row, it is set as selected, the check mark and done button are
            // shown and the clear button is hidden.
            if (initiateArray.isNotEmpty()) {
                for (check in 0 until initiateArray.size) {
                    if (initiateArray[check] == item) {
                        child.isSelected = true
                        ivCheckedMark.showView()
                        doneButton?.showView()
                        clearButton?.hideView()
                    }
                }
            }

            // Each listener gets the same initiateArray plus its own row index.
            child.setOnClickListener(
                FilterClickListener(
                    ivCheckedMark,
                    initiateArray,
                    item,
                    child,
                    doneButton,
                    clearButton
                )
            )

        }
    }


}
