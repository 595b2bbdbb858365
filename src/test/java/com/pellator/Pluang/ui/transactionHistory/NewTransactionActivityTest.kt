package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.view.ViewGroup
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.LiveData
import standin.server.BackendServer
import java.sql.Timestamp

/**
 * J55: a product's history on NewTransactionActivity as the gold page opens it (its intent, the
 * app's component, the backend stand-in): the gold orders listed on the asset page, then the
 * "Type" filter chip narrows them to the sells, and the cross clears the filter: all are listed again.
 */
@RunWith(RobolectricTestRunner::class)
class NewTransactionActivityTest {

    private val server: BackendServer = LoginTestSupport.backend()

    @After
    fun removeOrders() {
        // Other tests list the gold history too.
        server.state.goldHistory.removeIf { it["id"].toString().startsWith("89") }
    }

    private fun goldOrder(id: String, side: String) {
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "tableId" to id.toLong(), "transactionType" to "gold_transaction", "transactionSubType" to side,
            "transactionStatus" to "successful", "category" to side, "title" to "$side gold $id", "amount" to 100_000.0,
            "date" to Timestamp(System.currentTimeMillis())
        ))
    }

    private fun shownIds(page: TransactionHistoryFragment): List<String?> =
        page.transactionHistoryAdapter!!.snapshot().items
            .filterIsInstance<TransactionHistoryModel.TransactionResponse>().map { it.transactionModel.id }

    @Test
    fun goldHistoryListsTheOrdersAndTheTypeChipFiltersThem() {
        goldOrder("89001", "buy")
        goldOrder("89002", "sell")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<NewTransactionActivity>(NewTransactionActivity.createIntent(caller, "gold"))
        val page = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_transaction_history}:1")
            as TransactionHistoryFragment

        assertTrue(idleUntil { shownIds(page).containsAll(listOf("89001", "89002")) })
        assertEquals(1, screen.getViewPager().currentItem)
        assertTrue(page.binding!!.rvTransactions.childCount > 0)

        // The stand-in's gold filters: Status, then Type (Buy, Sell). The page loads them twice (on
        // creation and when the pager selects its tab), each load setting Loading then Success, and
        // each Success rebuilds the chips: pick one only once both loads are in.
        val version = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        assertTrue(idleUntil { version.getInt(page.assetTransactionHistoryViewModel.uiState) >= 3 })
        assertTrue(idleUntil { page.binding!!.rvFilter.childCount == 2 })
        page.binding!!.rvFilter.getChildAt(1).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.layout_items)
        rows.getChildAt(1).performClick()

        assertTrue(idleUntil { "89002" in shownIds(page) && "89001" !in shownIds(page) })
        assertEquals(listOf("sell"), page.typeFilters)
        assertTrue(page.filterItems[1].isSelected)

        page.binding!!.ivCross.performClick()
        assertTrue(idleUntil { shownIds(page).containsAll(listOf("89001", "89002")) })
        assertTrue(page.typeFilters.isEmpty())
        assertTrue(page.filterItems.none { it.isSelected })
    }
}
