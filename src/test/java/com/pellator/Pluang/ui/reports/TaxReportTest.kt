package com.pellator.Pluang.ui.reports

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.sql.Timestamp
import java.util.Calendar

/**
 * The tax report by e-mail, as the profile's Reports opens it: the tax type shows this year's
 * summary of all assets (the first year and class of the filters), and Send asks the server, which
 * mails the report of that year to the user. An asset class picked on the filter sheet reloads the
 * summary for it.
 */
@RunWith(RobolectricTestRunner::class)
class TaxReportTest {

    private val server = LoginTestSupport.backend()

    /** Opens the reports as the profile does and picks the tax type; the tax report screen, once shown. */
    private fun openTaxReport(): () -> TaxReportSummaryFragment? {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val reports = LoginTestSupport.launch<ReportsActivity>(ReportsActivity.createIntent(caller, false))
        val types = reports.supportFragmentManager.fragments.filterIsInstance<ReportsTypeSelectionFragment>().single()
        types.view!!.findViewById<android.view.View>(com.PellaTor.R.id.layout_tax_report).performClick()
        return { reports.supportFragmentManager.fragments.filterIsInstance<TaxReportSummaryFragment>().singleOrNull() }
    }

    @Test
    fun taxTypeShowsTheYearsSummaryAndMailsItsReport() {
        val id = "tax-" + System.nanoTime()
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "transactionType" to "gold_transaction", "transactionSubType" to "buy",
            "transactionStatus" to "successful", "title" to "Buy gold", "amount" to 1_000_000.0,
            "quantity" to 0.5, "unitPrice" to 2_000_000.0, "date" to Timestamp(System.currentTimeMillis())
        ))
        try {
            val tax = openTaxReport()
            assertTrue(idleUntil { (tax()?.binding?.llItems?.childCount ?: 0) == 3 })
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            assertEquals(year, tax()!!.taxYear)
            assertEquals("all", tax()!!.assetClass)
            assertEquals("Summary $year", tax()!!.binding!!.tvTaxSummary.text.toString())

            tax()!!.binding!!.btnSendEmail.performClick()
            assertTrue(idleUntil { server.state.messages.any { it.text.startsWith("Tax report $year (all)") } })
            // The sent dialog, among those shown (another screen's dialog may show after it).
            val sent = tax()!!.getString(com.PellaTor.R.string.tax_report_sent_title)
            assertTrue(ShadowDialog.getShownDialogs().map { it.javaClass.name }.toString(), idleUntil {
                ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(com.PellaTor.R.id.tv_title)?.text?.toString() == sent }
            })
        } finally {
            // Other tests list the gold history too.
            server.state.goldHistory.removeIf { it["id"] == id }
        }
    }

    @Test
    fun anAssetClassPickedOnTheSheetReloadsItsSummary() {
        val id = "tax-" + System.nanoTime()
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "transactionType" to "gold_transaction", "transactionSubType" to "buy",
            "transactionStatus" to "successful", "title" to "Buy gold", "amount" to 1_000_000.0,
            "quantity" to 0.5, "unitPrice" to 2_000_000.0, "date" to Timestamp(System.currentTimeMillis())
        ))
        try {
            val tax = openTaxReport()
            assertTrue(idleUntil { (tax()?.binding?.llItems?.childCount ?: 0) == 3 })
            val rows = { (0 until tax()!!.binding!!.llItems.childCount).map { row ->
                (tax()!!.binding!!.llItems.getChildAt(row) as android.view.ViewGroup).let { item ->
                    (0 until item.childCount).mapNotNull { (item.getChildAt(it) as? TextView)?.text?.toString() } } } }
            val allAssets = rows()

            tax()!!.binding!!.actvAsset.performClick()
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(com.PellaTor.R.id.rv_items)?.findViewHolderForAdapterPosition(2) != null })
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<RecyclerView>(com.PellaTor.R.id.rv_items).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            sheet.findViewById<android.view.View>(com.PellaTor.R.id.btn_apply).performClick()

            assertEquals("cryptocurrency", tax()!!.assetClass)
            assertEquals("Crypto", tax()!!.binding!!.actvAsset.text.toString())
            // The gold buy counts for all assets and not for crypto: crypto's summary (or its empty state) shows.
            assertTrue(idleUntil { tax()!!.binding!!.tvEmptyStateTitle.visibility == android.view.View.VISIBLE ||
                (tax()!!.binding!!.llItems.visibility == android.view.View.VISIBLE && rows().size == 3 && rows() != allAssets) })
            assertTrue(!sheet.isShowing)
        } finally {
            server.state.goldHistory.removeIf { it["id"] == id }
        }
    }
}
