package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.ItemClickHandler
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity
import com.pellator.data.network.ApiClient
import com.pellator.data.utils.NdkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.math.BigDecimal
import java.sql.Timestamp
import java.time.Duration

/**
 * A transaction's details and its status timeline, through OrderDetailActivity and
 * TransactionStatusTimelineActivity as the app starts them (MainApplication's component, its
 * ViewModel factory, the app's API client) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    /**
     * Built when JUnit creates this class for a test. The tests seed its state (goldHistory,
     * movements) and read its requests when a list stays empty.
     */
    private val server = BackendServer.start()

    @Before
    fun signIn() {
        // The app keeps one Retrofit for its lifetime; a test's app builds its own, with this app's session.
        ApiClient.retrofit = null
        server.state.accessToken = "history-session"
        // A fixed device id, set before any screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit()
            .putString(NdkData.getAccessTokenKey(), "history-session").commit()
    }

    /**
     * Walks the views depth first, in child order: a group yields its children's texts, a TextView
     * its text, and any other view nothing. A row labelled "Quantity" with value "0.5000 g" yields
     * both strings, in that order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** What the list shows once the answer arrived (the app's API client answers on its own thread). */
    private fun shown(list: ViewGroup): List<String> {
        // At most 250 rounds of 20 ms idling plus 20 ms sleep, about 10 s in all, before failing.
        repeat(250) {
            // Moves the main looper's clock on and runs what is posted there, including the answer
            // the client hands back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (list.childCount > 0) {
                return texts(list)
            }
            // Idling the looper does not run the client's own thread; this real sleep lets it make
            // progress.
            Thread.sleep(20)
        }
        throw AssertionError("nothing shown: ${server.requests.takeLast(3)}")
    }

    @Test
    fun orderDetailListsTheOrderAndTheTimelineItsSteps() {
        // Index 0 puts this order first. The quantity 0.5 times the unit price 2,000,000 gives the
        // amount 1,000,000 that the detail shows as its total.
        server.state.goldHistory.add(0, mutableMapOf<String, Any>(
            "id" to "77001", "transactionType" to "gold_transaction", "transactionSubType" to "buy",
            "transactionStatus" to "successful", "title" to "Buy gold", "amount" to 1_000_000.0,
            "quantity" to 0.5, "unitPrice" to 2_000_000.0, "date" to Timestamp(System.currentTimeMillis())
        ))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
                .putExtra("type", "gold").putExtra("transactionId", "77001")).setup().get()

        // The rows are read before the order is removed, so the screen has already loaded it.
        val rows = shown(detail.binding.recyclerView)
        // Other tests list the gold history too.
        server.state.goldHistory.removeIf { it["id"] == "77001" }
        // The expected texts use four decimals plus " g" for grams and dots as rupiah thousands
        // separators.
        assertTrue(rows.toString(), rows.containsAll(listOf("Quantity", "0.5000 g", "Total", "Rp1.000.000", "BUY")))

        // A cash-out's detail, as a notification opens it (type "wallet"): its status button opens the cash-out's timeline.
        val cashOut = server.state.record("IDR", "CASHOUT", "Cash out to BCA", BigDecimal(-150_000), "SUCCESS")
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val cashOutDetail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            OrderDetailActivity.createIntent(caller, "wallet", cashOut.id.toString())).setup().get()
        assertTrue(shown(cashOutDetail.binding.recyclerView).contains("CASHOUT"))
        assertEquals(View.VISIBLE, cashOutDetail.binding.statusBtn.visibility)
        cashOutDetail.binding.statusBtn.performClick()
        // The click only records the started intent; the timeline is built from it by hand below.
        val opened = shadowOf(cashOutDetail).nextStartedActivity
        assertEquals("cashout", opened.getStringExtra("type"))
        val timeline = Robolectric.buildActivity(TransactionStatusTimelineActivity::class.java, opened).setup().get()

        val steps = shown(timeline.binding.cashOutItemRv)
        // Exactly two steps. The amount of -150,000 shows without its sign, as "Cash out
        // Rp150.000".
        assertEquals(2, timeline.binding.cashOutItemRv.childCount)
        assertTrue(steps.toString(), steps.containsAll(listOf("Cash-out requested", "Cash out Rp150.000", "Sent to your bank")))
    }

    @Test
    fun walletRowOpensItsDetailsOnTheRewardsScreen() {
        val topUp = server.state.record("IDR", "VOUCHER", "Voucher top-up", BigDecimal(25_000), "SUCCESS")
        val row = com.google.gson.Gson().fromJson("""{"id":"${topUp.id}","tableId":${topUp.id},"type":"wallet",
            "transactionType":"vouchers","transactionSubType":"topup","meta":{}}""", TransactionsListData::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        // With a wallet row of type vouchers, this picks RewardsOrderDetailActivity and starts it
        // from caller, so caller's shadow records the intent.
        ItemClickHandler.openTransactionDetail(row, caller, EventHelper(), true, "Wallet")
        val opened = shadowOf(caller).nextStartedActivity
        assertEquals(RewardsOrderDetailActivity::class.java.name, opened.component!!.className)

        val detail = Robolectric.buildActivity(RewardsOrderDetailActivity::class.java, opened).setup().get()
        val rows = shown(detail.findViewById(com.PellaTor.R.id.recycler_view))
        // A positive amount is shown with a leading "+".
        assertTrue(rows.toString(), rows.containsAll(listOf("VOUCHER", "+Rp25.000", "SUCCESS")))
        assertEquals("Voucher top-up", detail.findViewById<TextView>(com.PellaTor.R.id.tv_order_title).text.toString())
    }

    @Test
    fun aDetailTheBackendCannotFindTakesTheLoaderDownOnTheRewardsScreen() {
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val missing = (server.state.movements.size + 1).toString()
        val detail = Robolectric.buildActivity(RewardsOrderDetailActivity::class.java,
            RewardsOrderDetailActivity.createIntent(caller, "wallet", missing, null)).setup().get()
        // The toast is the sign the failed answer was handled; only then is the loader checked.
        assertTrue(LoginTestSupport.idleUntil { ShadowToast.shownToastCount() > 0 })
        assertFalse(detail.loadingDialog!!.isShowing)
    }
}
