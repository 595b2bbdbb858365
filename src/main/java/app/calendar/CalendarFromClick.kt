/*
 * Opens the date bottom sheet for the start of the range. On click it sets up the picker, points
 * the proceed button at a new apply listener that shares this instance's calendar, then shows the
 * sheet.
 */
package app.calendar

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import app.stock.buysell.BottomSheetActionClickListener
import kotlin.jvm.internal.Ref
import java.util.Calendar

class CalendarFromClick (
    private val datePicker: DatePicker?,
    private val year: Int,
    private val month: Int,
    private val dayOfMonth: Int,
    private val proceedButton: AppCompatButton,
    private val bottomSheetDialog: BaseBottomSheetDialog,
    private val calendar: Calendar,
    private val calendarFromHeaderChip: Ref.ObjectRef<String?>,
    private val fromAutoCompleteTextView: AutoCompleteTextView,
    private val calendarFromPositiveClick: (fromDate: Any?, attributeValue: Any?) -> Unit
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        // A null picker skips only this step. The proceed button is still wired and the sheet
        // still shows.
        datePicker?.init(
            year,
            month,
            dayOfMonth,
            CalendarDateSetter(calendar, 1)
        )

        // The button's listener is replaced on every click, so proceed acts on the calendar, chip
        // and text view of whichever listener opened the sheet most recently.
        proceedButton.setOnClickListener(
            BottomSheetActionClickListener(
                calendar,
                calendarFromHeaderChip,
                fromAutoCompleteTextView,
                bottomSheetDialog,
                calendarFromPositiveClick,
                5
            )
        )
        // Showing comes last, so the sheet never appears before its picker and button are set.
        bottomSheetDialog.show()
    }
}
