package reportsummary

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import java.util.Calendar

/**
 * pickerIndex 0 writes the end date; any other value writes the start date.
 */
class ReportDateSetListener(private val fragment: TransactionHistoryReportSummaryFragment,private val pickerIndex:Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when(pickerIndex){
            // DatePickerDialog's month is zero-based, like Calendar.MONTH, so it is stored
            // unchanged.
            0 -> {
                fragment.endCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
            fragment.setDateWithDefaults(year,month,dayOfMonth,calendar = fragment.endCalendar)
            }
            else -> {
                fragment.startCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // No calendar is passed here, so setDateWithDefaults uses its default calendar.
                fragment.setDateWithDefaults(year,month,dayOfMonth)
            }
        }
    }
}
