/*
 * Counts down to a deadline in one-second steps, writing the remaining whole days and an
 * hours-minutes-seconds string into a text view through a format string resource. On finishing, it
 * cancels and clears the timer reference held by the owning StockSplitDetailsActivity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.utils.setHtmlText
import java.util.concurrent.TimeUnit

class StockSplitCountDownTimer(
    private val timerText: AppCompatTextView,
    private val activity: StockSplitDetailsActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        // Each unit subtracts the whole larger units already counted, so 93,784,000 ms gives days
        // 1 and "02h 03m 04s" (26h minus 24, 1563m minus 1560, 93784s minus 93780).
        val time = String.format("%02dh %02dm %02ds",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
                TimeUnit.MILLISECONDS.toDays(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))


        timerText.setHtmlText(String.format(activity.getString(R.string.recommended_action_timer_format), days, time))
    }

    override fun onFinish() {
        activity.countDownTimer?.cancel()
        activity.countDownTimer = null
    }
}
