/*
 * Opens the date bottom sheet for the end of the range. On click it sets up the picker and wires
 * the proceed button to a range-apply listener that gets the same calendar, the stored from/to
 * bounds and the end-date views, then shows the sheet. It mirrors the start-date click but passes
 * 0 where that class passes 1 to CalendarDateSetter.
 */
package app.calendar

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import kotlin.jvm.internal.Ref
import java.util.Calendar

class CalendarToClick(
    private val datePicker: DatePicker?,
    private val year: Int,
    private val month: Int,
    private val dayOfMonth: Int,
    private val bottomSheetDialog: BaseBottomSheetDialog,
    private val calendar: Calendar,
    private val proceedButton: AppCompatButton,
    private val fromMillis: Long,
    private val toMillis: Long,
    private val activity: FragmentActivity?,
    private val calendarToHeaderChip: Ref.ObjectRef<String?>,
    private val toAutoCompleteTextView: AutoCompleteTextView,
    private val calendarToPositiveClick: (toDate: Any?, attributeValue: Any?) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        datePicker?.init(
            year,
            month,
            dayOfMonth,
            CalendarDateSetter(calendar, 0)
        )

        // fromMillis and toMillis are Long values copied when this listener was built. The apply
        // listener sees those bounds, not any range picked after construction.
        proceedButton.setOnClickListener(
            DateRangeApplyListener(
                calendar,
                fromMillis,
                toMillis,
                activity,
                calendarToHeaderChip,
                toAutoCompleteTextView,
                bottomSheetDialog,
                calendarToPositiveClick
            )
        )
        // The sheet is shown only after the button is rewired, so proceed never runs a stale
        // listener from the other date field.
        bottomSheetDialog.show()
    }
}
