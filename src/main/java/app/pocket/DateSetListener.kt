/*
 * Applies a date picked in a DatePickerDialog to one of two screens, chosen by the type given at
 * construction: 0 sends it to a RecurringInputFragment, and any other value sends it to a
 * BcaTopUpPaymentConfirmationActivity. The fragment field is cast to that class, so a mismatched
 * pair throws ClassCastException.
 */
package app.pocket

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetListener(@JvmField val fragment: Any, @JvmField val type: Int) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (type) {
            // The fragment's own calendar is updated first, and then setStartDate receives the
            // same year, zero-based month and day.
            0 -> (fragment as RecurringInputFragment).apply {
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DATE, dayOfMonth)
                setStartDate(year, monthOfYear, dayOfMonth)
            }

            else -> (fragment as BcaTopUpPaymentConfirmationActivity).let {
                it.calendar.set(Calendar.YEAR, year)
                it.calendar.set(Calendar.MONTH, monthOfYear)
                it.calendar.set(Calendar.DATE, dayOfMonth)

                // A fresh calendar is formatted twice. yyyy-MM-dd goes into savedTransferNote, and
                // the default-locale d MMM yyyy (day without padding, short month name) is shown
                // in tvTransferDate before the dialog closes.
                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.set(year, monthOfYear, dayOfMonth)
                val savedDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val savedDate = savedDateFormat.format(selectedCalendar.time)
                it.savedTransferNote = savedDate

                val displayDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                val displayDate = displayDateFormat.format(selectedCalendar.time)
                it.binding.tvTransferDate.text = displayDate
                it.datePickerDialog?.dismiss()
            }
        }
    }
}
