/*
 * Handles the apply tap of a bottom-sheet date picker. It first records the calendar's time as the
 * shared end time. It then either shows a toast and keeps the sheet open, or it formats the date,
 * writes it to the header reference and the input field, hands it to the callback and dismisses
 * the sheet.
 */
package app.calendar

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateRangeApplyListener(val calendar: Calendar, val minDateMillis: Long, val maxDateMillis: Long, val activity: FragmentActivity?, val headerChipRef: Ref.ObjectRef<String?>, val dateInput: AutoCompleteTextView, val dialog: BaseBottomSheetDialog, val onPositiveClick: (String?, String) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        // This runs before the range check, so the shared end time is updated even on the toast
        // path, where the dialog stays open.
        TransactionHelper.endMillis = calendar.timeInMillis
        if (minDateMillis < maxDateMillis) {
            val string = activity?.resources?.getString(R.string.selected_date_text)
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        } else {
            // End of the query range: one day after the selected date
            val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.timeInMillis + 86400000)
            val displayDate = SimpleDateFormat("dd MMM yyyy").format(calendar.timeInMillis)
            headerChipRef.element = displayDate
            dateInput.setText(displayDate)
            val displayDate2 = headerChipRef.element
            if (displayDate2 != null) {
                onPositiveClick.invoke(formattedDate, displayDate2)
            }
            // The sheet is dismissed only on this path, after the callback has run.
            dialog.dismiss()
        }
    }
}
