package com.pellator.Pluang.ui.reports

import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The transaction report by e-mail, as the history's report icon opens it: the report screen
 * starts on the last 30 days (ending two days ago), and Send asks the server, which mails the
 * report of that range to the user.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionReportTest {

    private val server = LoginTestSupport.backend()

    private fun daysAgo(days: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)

    @Test
    fun historyReportIconMailsTheLast30DaysReport() {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val history = LoginTestSupport.launch<NewTransactionActivity>(NewTransactionActivity.createIntent(caller, "asset"))
        history.findViewById<android.view.View>(R.id.iv_transaction_report).performClick()
        val reports = LoginTestSupport.launch<ReportsActivity>(nextStarted())

        val summary = reports.supportFragmentManager.fragments.filterIsInstance<TransactionHistoryReportSummaryFragment>().single()
        assertTrue(idleUntil { summary.binding!!.btnSendEmail.isEnabled })
        assertEquals(daysAgo(32), summary.startDate)
        assertEquals(daysAgo(2), summary.endDate)

        summary.binding!!.btnSendEmail.performClick()
        assertTrue(idleUntil { server.state.messages.any { it.text.startsWith("Transaction report") } })
        val mail = server.state.messages.last { it.text.startsWith("Transaction report") }
        assertEquals("user@example.com", mail.to)
        assertTrue(mail.text, mail.text.startsWith("Transaction report ${daysAgo(32)} - ${daysAgo(2)}"))
        // The sent sheet, not only the loader: the screen has the answer (else it lands in the next test).
        val sent = summary.getString(R.string.tax_report_sent_title)
        assertTrue(idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString() == sent } })
    }
}
