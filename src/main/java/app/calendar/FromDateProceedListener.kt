package app.calendar

import android.view.View
import android.widget.AutoCompleteTextView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Case 5 of the merged app.stock.listeners2.DialogActionClickListener2 (still out of the build: its
 * watchlist case calls members the watchlist classes don't hold), lines unchanged: the proceed button
 * of the history's "from" date picker (CalendarFromClick).
 */
class FromDateProceedListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
                val calender = first as Calendar
                val startTimestamp = second as Ref.ObjectRef<String>
                val binding = third as AutoCompleteTextView?
                val dialog = fourth as BaseBottomSheetDialog
                val listener = fifth as (String, String) -> Unit

                TransactionHelper.apply {
                    calender.also {
                        // The listener gets the date as yyyy-MM-dd, while the field shows dd MMM
                        // yyyy. Both use the default locale.
                        val startDate = SimpleDateFormat("yyyy-MM-dd").format(it.timeInMillis)
                        // This unqualified startMillis resolves in the TransactionHelper scope
                        // opened by apply.
                        startMillis = it.timeInMillis
                        startTimestamp.element= SimpleDateFormat("dd MMM yyyy").format(it.timeInMillis)
                        binding?.setText(startTimestamp.element)
                        // The value was just assigned a non-null string, so the listener is always
                        // called.
                        startTimestamp.element?.let { selectedDate -> listener(startDate, selectedDate) }
                        dialog.dismiss()
                    }
                }
    }
}
