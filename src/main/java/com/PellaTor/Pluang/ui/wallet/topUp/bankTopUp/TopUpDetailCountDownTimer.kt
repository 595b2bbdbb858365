/*
 * Counts down a top-up's remaining time on the detail screen, updating the timer text once a
 * second and, at the end, hiding it and showing the expired dialog.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import com.pellator.domain.utils.DateHelper

class TopUpDetailCountDownTimer(
    private val activity: TopUpDetailActivity,
    countDownTimeInMs: Long
) : CountDownTimer(
    countDownTimeInMs,
    DateUtils.SECOND_IN_MILLIS
) {
    override fun onTick(millisUntilFinished: Long) {
        val formattedTime: String = DateHelper.formatElapsedTime(millisUntilFinished)
        activity.binding.tvCompleteTransferTimer.text = formattedTime
    }

    override fun onFinish() {
        // Hides the timer before the dialog so no stale time stays visible.
        activity.binding.tvCompleteTransferTimer.visibility = View.GONE
        activity.showExpiredDialog()
    }
}
