/*
 * Writes a date picked in a DatePickerDialog into the report fragment. A pickerIndex of 0 goes to
 * endCal, and any other value goes to startCal. The fragment's date field is then refreshed with
 * the same year, month and day. The month stays zero-based, as DatePickerDialog delivers it and as
 * Calendar.MONTH expects.
 */
package reportsummary

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import java.util.Calendar

class ReportDateSetListener(private val fragment: TransactionHistoryReportSummaryFragment,private val pickerIndex:Int) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when(pickerIndex){
            0 -> {
                fragment.endCal.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
            // The extra 0 and false arguments set this end-date call apart from the start-date
            // call below, which passes only the date.
            fragment.updateDateField(year,month,dayOfMonth,0,false)
            }
            else -> {
                fragment.startCal.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // No flag is passed here, so updateDateField writes the start date.
                fragment.updateDateField(year,month,dayOfMonth)
            }
        }
    }
}
