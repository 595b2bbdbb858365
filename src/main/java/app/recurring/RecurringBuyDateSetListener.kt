/*
 * Copies the date picked in a DatePickerDialog into the activity's shared calendar, then passes
 * the same values to updateStartDate. The month is zero-based, as both DatePicker and Calendar use
 * it.
 */
package app.recurring

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity
import java.util.Calendar

class RecurringBuyDateSetListener(
    private val activity: RecurringBuyActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        activity.calendar.set(Calendar.YEAR, year)
        activity.calendar.set(Calendar.MONTH, month)
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        activity.updateStartDate(year, month, dayOfMonth)
    }
}
