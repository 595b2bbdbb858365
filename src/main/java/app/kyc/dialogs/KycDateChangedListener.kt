/*
 * Date picker changes for the date of birth are stored on the KYC screen (kind 0) or on the
 * Indonesian KYC fragment (any other kind), and the shared calendar moves to the same date. Each
 * branch builds a zero-padded yyyy-MM-dd string. It then sets the activity's isAdult flag from
 * whether the computed age is at least 17.
 */
package app.kyc.dialogs

import android.widget.DatePicker
import app.crypto.overview.ViewUtils
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.utils.calculateAge
import java.util.Calendar

/** Date picker listener: stores the picked date as yyyy-MM-dd and whether the resulting age is at least 17. */
class KycDateChangedListener(val calendar: Calendar, val target: Any, val kind: Int) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> {
                // DatePicker months are zero based, so March arrives as 2 and becomes 3 here.
                val month = monthOfYear + 1
                var mon = ViewUtils.appendInt("", month)
                var day = ViewUtils.appendInt("", dayOfMonth)
                if (month < 10) mon = ViewUtils.appendInt("0", month)
                // Single digits are padded: month index 2 and day 5 give "03" and "05".
                if (dayOfMonth < 10) day = ViewUtils.appendInt("0", dayOfMonth)
                // The calendar keeps the zero-based month, unlike the text.
                calendar.set(year, monthOfYear, dayOfMonth)
                (target as KycLevelOneActivity).dateOfBirth = "$year-$mon-$day"
                // mon and day are parsed back to ints, so calculateAge receives the one-based
                // month.
                target.isAdult = calculateAge(year, mon.toInt(), day.toInt()) >= 17
            }
            else -> {
                val month = monthOfYear + 1
                var mon = ViewUtils.appendInt("", month)
                var day = ViewUtils.appendInt("", dayOfMonth)
                if (month < 10) mon = ViewUtils.appendInt("0", month)
                if (dayOfMonth < 10) day = ViewUtils.appendInt("0", dayOfMonth)
                calendar.set(year, monthOfYear, dayOfMonth)
                (target as KycIndonesianFragment).dateOfBirth = "$year-$mon-$day"
                (target.getActivity() as? KycLevelOneActivity)?.let {
                    it.isAdult = calculateAge(year, mon.toInt(), day.toInt()) >= 17
                }
            }
        }
    }
}
