/*
 * Copies the date chosen in a DatePicker into the Calendar passed to the constructor, so the
 * caller reads the picked day from that same Calendar object. Every kind value takes the same
 * path.
 */
package app.calendar;

import android.widget.DatePicker;

import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHelper;

import java.util.Calendar;

public final class CalendarDateSetter implements DatePicker.OnDateChangedListener {
    public final int kind;
    public final Calendar calendar;

    public CalendarDateSetter(Calendar calendar, int kind) {
        this.kind = kind;
        this.calendar = calendar;
    }

    /**
     * Calendar.set(year, month, day) changes only those three fields and keeps the time of day.
     * The month uses the same zero-based numbering as DatePicker, where 0 is January, so it is
     * passed through unchanged.
     */
    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Calendar calendar = this.calendar;
        switch (kind) {
            case 0:
                TransactionHelper transactionHelper = TransactionHelper.INSTANCE;
                calendar.set(year, month, dayOfMonth);
                return;
            default:
                TransactionHelper helper = TransactionHelper.INSTANCE;
                calendar.set(year, month, dayOfMonth);
                return;
        }
    }
}
