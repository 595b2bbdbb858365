package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.provider.Settings
import android.widget.EditText
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.data.network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.GlobalStockArea
import java.math.BigDecimal

/**
 * A pending US stock order on its order screen, as the stock's history list opens it: the screen shows
 * the order from the server; amending it sends the new limit price and the order holds the cash of the new
 * price; cancelling it gives the held cash back.
 */
@RunWith(RobolectricTestRunner::class)
class StockOrderDetailActivityTest {

    private val server = LoginTestSupport.backend().also {
        LoginTestSupport.signIn(it)
        // The app builds its one HTTP client with the session's interceptor, as a new process would.
        ApiClient.retrofit = null
        // A device has an id; the app sends it with every request.
        Settings.Secure.putString(LoginTestSupport.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        it.state.usdCash.credit(BigDecimal(1000))
    }

    /** A limit buy of AAPL under the market, placed as the buy screen places it; it waits on the server. */
    private fun pendingLimitBuy(shares: Double, limit: Double): GlobalStockArea.Order {
        val body = """{"orderType":"LIMIT","amount":0,"unitPrice":$limit,"quantity":$shares,"stockId":5,"transactionType":"BUY"}"""
        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port()}/v4/asset/global-stock/transaction/buy")
                .header("Authorization", "Bearer ${server.state.accessToken}")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        return GlobalStockArea.orders(server.state).last()
    }

    /** The order's screen as the stock page's history list opens it: the stock's orders, the order's row tapped. */
    private fun orderScreen(order: GlobalStockArea.Order): StockOrderDetailActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val history = LoginTestSupport.launch<NewTransactionActivity>(
            NewTransactionActivity.createIntent(caller, "global-stock", globalStockSymbol = "AAPL", stock_ids = intArrayOf(order.stockId))
        )
        val page = history.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_transaction_history}:1") as TransactionHistoryFragment
        fun row() = page.transactionHistoryAdapter!!.snapshot().items
            .indexOfFirst { (it as? TransactionHistoryModel.TransactionResponse)?.transactionModel?.id == order.id.toString() }
        assertTrue(LoginTestSupport.idleUntil { row() >= 0 && page.binding!!.rvTransactions.findViewHolderForAdapterPosition(row()) != null })
        page.binding!!.rvTransactions.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        val intent = LoginTestSupport.nextStarted()
        val screen = Robolectric.buildActivity(StockOrderDetailActivity::class.java, intent).setup().get()
        assertTrue(LoginTestSupport.idleUntil { screen.binding.recyclerView.adapter != null })
        return screen
    }

    @Test
    fun pendingOrderIsShownAmendedAndCancelled() {
        val cash = server.state.usdCash.get()
        val order = pendingLimitBuy(2.0, 150.0)
        assertEquals("PENDING", order.status)
        assertEquals(0, (cash - BigDecimal("300.00")).compareTo(server.state.usdCash.get()))

        val screen = orderScreen(order)
        assertEquals("Buy AAPL", screen.binding.headerTv.text.toString())
        assertTrue(screen.binding.btnCancelOrder.isEnabled)

        // Amend: the amend screen opens with the limit price, the new one goes to the server.
        screen.binding.btnAmendOrder.performClick()
        val amendIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val amend = Robolectric.buildActivity(StockAmendOrderActivity::class.java, amendIntent).setup().get()
        val price = amend.findViewById<EditText>(R.id.et_amount_value)
        assertEquals("150.0", price.text.toString())
        price.setText("140")
        amend.findViewById<android.view.View>(R.id.btn_amend_order).performClick()
        assertTrue(LoginTestSupport.idleUntil { amend.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(amend).resultCode)
        assertEquals(140.0, order.limitPrice, 0.0)
        assertEquals(0, (cash - BigDecimal("280.00")).compareTo(server.state.usdCash.get()))

        // Cancel: confirmed in the sheet, the order is cancelled, the cash comes back, the screen reloads.
        screen.binding.btnCancelOrder.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.second_btn).performClick()
        assertTrue(LoginTestSupport.idleUntil { order.status == "CANCELLED" && !screen.binding.btnCancelOrder.isEnabled })
        assertEquals(0, cash.compareTo(server.state.usdCash.get()))
    }

    @Test
    fun filledOrderCannotBeCancelled() {
        val order = pendingLimitBuy(1.0, 150.0)
        GlobalStockArea.setPrice(server, "AAPL", 149.0)
        try {
            assertEquals("SUCCESS", order.status)
            val screen = orderScreen(order)
            assertFalse(screen.binding.btnCancelOrder.isEnabled)
            assertFalse(screen.binding.btnAmendOrder.isEnabled)
        } finally {
            GlobalStockArea.setPrice(server, "AAPL", 190.5)
            LoginTestSupport.settleFeed()
        }
    }
}
