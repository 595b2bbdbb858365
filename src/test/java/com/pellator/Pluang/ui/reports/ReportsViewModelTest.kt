/*
 * Checks ReportsViewModel with its real use case and repository over an API client that
 * CryptoBackend builds for this server. Tests seed gold orders dated in the chosen year into the
 * server's gold history, call the view-model, and run the main looper so that the results reach
 * the LiveData. They then read the UIState each LiveData holds and the e-mails the server
 * recorded. After each test the seeded orders are removed and the backend is stopped.
 */
package com.pellator.Pluang.ui.reports

import android.os.Looper
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.apiInterfaces.TaxReportApiInterface
import com.pellator.data.repository.TaxReportRepositoryImpl
import com.pellator.domain.model.report.TaxReportRequest
import com.pellator.domain.model.report.TransactionReportRequest
import com.pellator.domain.usecases.taxReport.TaxReportUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import java.sql.Timestamp
import java.util.Calendar

/**
 * Reports through ReportsViewModel, TaxReportUseCase and TaxReportRepositoryImpl against the
 * backend stand-in, which computes the reports from the user's gold orders.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsViewModelTest {

    /**
     * Field initialisers run for each test instance, so every test starts the backend and gets the
     * server as the first element of the pair; stop() ends it.
     */
    private val server: BackendServer = CryptoBackend.start().first
    private val viewModel = ReportsViewModel(
        TaxReportUseCase(CryptoBackend.thread, TaxReportRepositoryImpl(CryptoBackend.api(server, TaxReportApiInterface::class.java)))
    )
    /** A year no other test trades in (the stand-in is shared), so the report holds only this test's orders. */
    private val year = "2019"

    @After
    fun stop() {
        // Other tests list the gold history too.
        server.state.goldHistory.removeIf { it["title"].toString().endsWith(" gold") && (it["date"] as Timestamp).toString().startsWith(year) }
        CryptoBackend.stop()
    }

    /**
     * Adds a successful order at the front of the history, dated June 15 of the chosen year at the
     * current time of day, because set() leaves the hour and minutes unchanged.
     */
    private fun goldOrder(side: String, amount: Double) {
        val time = Calendar.getInstance().apply { set(year.toInt(), Calendar.JUNE, 15) }.timeInMillis
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "transactionType" to "gold_transaction", "transactionSubType" to side, "transactionStatus" to "successful",
            "title" to "$side gold", "amount" to amount, "date" to Timestamp(time)
        ))
    }

    @Test
    fun taxReportOfTheYearIsSummedAndSentToTheUsersEmail() {
        goldOrder("buy", 1_000_000.0)
        goldOrder("sell", 250_000.0)

        viewModel.getTaxReportFilters()
        // Runs the looper's queued tasks so the filters are set before the value is read; each
        // call below is followed by the same step.
        shadowOf(Looper.getMainLooper()).idle()
        val filters = (viewModel.taxReportLiveData.value as UIState.Success).value!!
        assertTrue(filters.date!!.values!!.any { it.value == year })

        viewModel.getTaxReportSummary(year, "gold")
        shadowOf(Looper.getMainLooper()).idle()
        val summary = (viewModel.taxReportSummaryLiveData.value as UIState.Success).value!!
        // The buy of 1_000_000.0 shows as "Rp1.000.000" and the sell of 250_000.0 as "Rp250.000",
        // with dots grouping thousands; "2" counts both orders.
        assertEquals(listOf("Rp1.000.000", "Rp250.000", "2"), summary.taxSummary!!.map { it.value })
        assertTrue(summary.isReportAvailable)

        viewModel.sendTaxReport(TaxReportRequest(year, "gold"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((viewModel.sendTaxReportLiveData.value as UIState.Success).value!!.success)
        // single() also checks that exactly one such e-mail was sent for the year.
        val mail = server.state.messages.single { it.medium == "EMAIL" && it.text.startsWith("Tax report $year") }
        assertEquals(server.state.user.email, mail.to)
        assertTrue(mail.text, mail.text.startsWith("Tax report $year (gold)") && mail.text.contains("Rp1.000.000"))
    }

    @Test
    fun reportsWithNothingToReportOrAnInvertedRangeFail() {
        // 2018 has no seeded orders, so there is nothing to report; the next range starts on March
        // 10 and ends on March 1, so its start comes after its end.
        viewModel.sendTaxReport(TaxReportRequest((year.toInt() - 1).toString(), "gold"))
        viewModel.sendTransactionReport(TransactionReportRequest("$year-03-10", "$year-03-01"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.sendTaxReportLiveData.value is UIState.Error)
        assertTrue(viewModel.sendTransactionReportLiveData.value is UIState.Error)
        // Neither failed request may have sent mail for 2018.
        assertTrue(server.state.messages.none { it.medium == "EMAIL" && it.text.contains("${year.toInt() - 1}") })
    }
}
