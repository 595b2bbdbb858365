package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.pellator.domain.utils.DateHelper
import java.time.LocalDate
import java.time.ZoneId
import androidx.lifecycle.LiveData
import standin.server.BackendServer
import java.math.BigDecimal
import java.sql.Timestamp

/**
 * A product's history on NewTransactionActivity as the gold page opens it (its intent, the
 * app's component, the backend stand-in): the gold orders listed on the asset page, then the
 * "Type" filter chip narrows them to the sells, and the cross clears the filter: all are listed again.
 * The "Date" chip keeps the orders of a range: a day count or a custom range picked from and to.
 * The account page's tabs list the cash movements and the trades; a trade's row opens its balance movement.
 */
@RunWith(RobolectricTestRunner::class)
class NewTransactionActivityTest {

    private val server: BackendServer = LoginTestSupport.backend()

    @After
    fun removeOrders() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        // Other tests list the gold history too.
        server.state.goldHistory.removeIf { it["id"].toString().startsWith("89") }
    }

    private fun goldOrder(id: String, side: String, daysAgo: Int = 0) {
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to id, "tableId" to id.toLong(), "transactionType" to "gold_transaction", "transactionSubType" to side,
            "transactionStatus" to "successful", "category" to side, "title" to "$side gold $id", "amount" to 100_000.0,
            "date" to Timestamp(System.currentTimeMillis() - daysAgo * 86_400_000L)
        ))
    }

    private fun shownIds(page: TransactionHistoryFragment): List<String?> =
        page.transactionHistoryAdapter!!.snapshot().items
            .filterIsInstance<TransactionHistoryModel.TransactionResponse>().map { it.transactionModel.id }

    /** The gold history page as the gold page opens it, once these orders and the filter chips are in. */
    private fun goldHistory(vararg ids: String): TransactionHistoryFragment {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<NewTransactionActivity>(NewTransactionActivity.createIntent(caller, "gold"))
        val page = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_transaction_history}:1")
            as TransactionHistoryFragment

        assertTrue(idleUntil { shownIds(page).containsAll(ids.toList()) })
        assertEquals(1, screen.getViewPager().currentItem)
        assertTrue(page.binding!!.rvTransactions.childCount > 0)

        // The stand-in's gold filters: Status, Type (Buy, Sell), Date. The page loads them twice (on
        // creation and when the pager selects its tab), each load setting Loading then Success, and
        // each Success rebuilds the chips: pick one only once both loads are in.
        val version = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        assertTrue(idleUntil { version.getInt(page.assetTransactionHistoryViewModel.uiState) >= 3 })
        assertTrue(idleUntil { page.binding!!.rvFilter.adapter?.itemCount == 3 && page.binding!!.rvFilter.childCount > 1 })
        return page
    }

    @Test
    fun goldHistoryListsTheOrdersAndTheTypeChipFiltersThem() {
        goldOrder("89001", "buy")
        goldOrder("89002", "sell")
        val page = goldHistory("89001", "89002")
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

    @Test
    fun dateChipKeepsTheOrdersOfADayCountOrACustomRangeAndResetListsAllAgain() {
        goldOrder("89011", "buy", 3)
        goldOrder("89012", "buy", 20)
        goldOrder("89013", "sell", 60)
        val page = goldHistory("89011", "89012", "89013")

        // The last 7 days.
        var sheet = dateSheet(page)
        sheet.row(0).performClick()
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(idleUntil { "89011" in shownIds(page) && "89012" !in shownIds(page) })
        assertTrue(page.filterItems[2].isSelected)
        assertEquals(DateHelper.getDateDaysAgoFormatted(7) + " - " + DateHelper.getDateDaysAgoFormatted(0), page.filterItems[2].filterItem!!.title)

        // A custom range, from 25 to 15 days ago.
        sheet = dateSheet(page)
        sheet.row(3).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.til_start_date).visibility)
        sheet.pick(R.id.tv_from, 25)
        sheet.pick(R.id.tv_to, 15)
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(idleUntil { "89012" in shownIds(page) && "89011" !in shownIds(page) && "89013" !in shownIds(page) })

        // Reset: the dates dropped, all listed again, the chip named Date again.
        sheet = dateSheet(page)
        sheet.row(1).performClick()
        sheet.findViewById<View>(R.id.btn_reset_red).performClick()
        assertTrue(idleUntil { shownIds(page).containsAll(listOf("89011", "89012", "89013")) })
        assertEquals("Date", page.filterItems[2].filterItem!!.title)
        assertFalse(page.filterItems[2].isSelected)
    }

    /** The pickers offer the last 180 days up to today; a range ending before it starts is refused; an empty range lists nothing. */
    @Test
    fun aCustomRangeIsKeptWithinItsLimitsAndAnEmptyOneListsNoOrder() {
        goldOrder("89021", "buy", 3)
        val page = goldHistory("89021")
        val sheet = dateSheet(page)
        sheet.row(3).performClick()
        val picker = sheet.pick(R.id.tv_from, 10)
        val day = { millis: Long -> java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate() }
        assertEquals(LocalDate.now().minusDays(180), day(picker.minDate))
        assertEquals(LocalDate.now(), day(picker.maxDate))

        sheet.pick(R.id.tv_to, 20)
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(page.getString(R.string.selected_date_text), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)
        assertFalse(page.filterItems[2].isSelected)

        // 170 to 160 days ago: no order of this user then.
        sheet.pick(R.id.tv_from, 170)
        sheet.pick(R.id.tv_to, 160)
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        // An empty history lists nothing and shows its empty state.
        assertTrue(idleUntil { page.transactionHistoryAdapter!!.itemCount == 0 && page.binding!!.noTransactionTv.visibility == View.VISIBLE })
        assertEquals(View.GONE, page.binding!!.rvTransactions.visibility)
        assertTrue(page.filterItems[2].isSelected)
    }

    /** The account page's Transactions (as the profile opens them): the wallet tab lists each cash movement once, the asset tab the trades. */
    @Test
    fun accountPageTabsListTheCashMovementsAndTheTrades() {
        LoginTestSupport.signIn(server)
        val before = server.state.movements.size
        val id = { type: String, status: String -> server.state.record("IDR", type, "$type 89", BigDecimal.TEN, status).id.toString() }
        val topUp = id("TOPUP", "SUCCESS")
        val cashOut = id("CASHOUT", "PENDING")
        val buy = id("BUY", "successful")
        try {
            val caller = Robolectric.buildActivity(Activity::class.java).get()
            val screen = LoginTestSupport.launch<NewTransactionActivity>(NewTransactionActivity.createIntent(caller, "Wallet"))
            val page = { index: Int -> screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_transaction_history}:$index") as TransactionHistoryFragment }
            assertTrue(idleUntil { shownIds(page(0)).containsAll(listOf(topUp, cashOut, buy)) })
            assertEquals(1, shownIds(page(0)).count { it == cashOut })

            screen.getViewPager().currentItem = 1
            assertTrue(idleUntil { buy in shownIds(page(1)) && topUp !in shownIds(page(1)) && cashOut !in shownIds(page(1)) })

            // A trade's row opens its balance movement, which shows that movement.
            val rows = page(1).binding!!.rvTransactions
            val at = page(1).transactionHistoryAdapter!!.snapshot().items
                .indexOfFirst { (it as? TransactionHistoryModel.TransactionResponse)?.transactionModel?.id == buy }
            rows.scrollToPosition(at)
            assertTrue(idleUntil { rows.findViewHolderForAdapterPosition(at) != null })
            rows.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            val detail = LoginTestSupport.launch<BalanceMovementDetailActivity>(LoginTestSupport.nextStarted())
            val movement = { detail.orderDetailViewModel.balanceMovementLiveData.value?.value }
            assertTrue(idleUntil { movement() != null })
            assertEquals("BUY 89", movement()!!.title)
            assertEquals(View.VISIBLE, detail.binding.mainLayout.visibility)
        } finally {
            LoginTestSupport.idleUntilAnswered()
            while (server.state.movements.size > before) server.state.movements.removeAt(server.state.movements.size - 1)
        }
    }

    /** The wallet tab's Date chip is its fourth (after Status, Type, Wallet), the index of its sheet's custom row: a day count is taken all the same. */
    @Test
    fun walletTabsDateChipTakesADayCount() {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<NewTransactionActivity>(NewTransactionActivity.createIntent(caller, "Wallet"))
        val page = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_transaction_history}:0") as TransactionHistoryFragment
        assertTrue(idleUntil { page.binding!!.rvFilter.adapter?.itemCount == 4 })
        LoginTestSupport.idleUntilAnswered()

        val sheet = dateSheet(page, 3)
        sheet.row(0).performClick()
        sheet.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(page.filterItems[3].isSelected)
        assertEquals(DateHelper.getDateDaysAgoFormatted(7) + " - " + DateHelper.getDateDaysAgoFormatted(0), page.filterItems[3].filterItem!!.title)
    }

    /** The "Date" chip's sheet: its rows (day counts, then the custom range) and its buttons. */
    private fun dateSheet(page: TransactionHistoryFragment, chip: Int = 2): Dialog {
        // The chips scroll sideways: a chip is laid out once scrolled to.
        page.binding!!.rvFilter.scrollToPosition(chip)
        assertTrue(idleUntil { page.binding!!.rvFilter.findViewHolderForAdapterPosition(chip) != null })
        page.binding!!.rvFilter.findViewHolderForAdapterPosition(chip)!!.itemView.performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.row(index: Int): View = (findViewById<ViewGroup>(R.id.layout_items).getChildAt(index) as ViewGroup).getChildAt(0)

    /** A date picked for a field of the custom range: the field opens the picker, the date set, proceed. */
    private fun Dialog.pick(field: Int, daysAgo: Long): DatePicker {
        findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val date = LocalDate.now().minusDays(daysAgo)
        val datePicker = picker.findViewById<DatePicker>(R.id.date_picker)
        datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.findViewById<View>(R.id.proceed_btn).performClick()
        return datePicker
    }
}
