/*
 * Checks the order-result screen by placing orders directly on the test server over HTTP and
 * passing the parsed answer into the screen's intent. On construction the class snapshots USD
 * cash, the stock-5 holding and the order count, before init adds $1000, and restore() puts all
 * three back after each test. place() posts the JSON the buy screen would send, and
 * completedScreen() wraps the response in fixed intent extras. Tests then assert on the binding's
 * status and quantity text and on the next started activity.
 */
package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.provider.Settings
import com.PellaTor.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellCompletedActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * The end of a US stock order: the order placed on the server, the confirmation opens the completed
 * screen with the server's answer; it shows what was bought (or the order that waits, or the failure), and
 * Done goes back to the stock's page.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockBuySellCompletedActivityTest {

    private val server = LoginTestSupport.backend()
    /**
     * Read before the init block credits $1000, because property initializers and init run in
     * declaration order; restore() brings cash back to this value.
     */
    private val cash = server.state.usdCash.get()
    /**
     * Null when stock 5 is not held; restore() handles that case by removing the key instead of
     * storing a value.
     */
    private val held = server.state.holdings["5"]
    private val orders = server.state.globalStockOrders.size

    init {
        LoginTestSupport.signIn(server)
        ApiClient.retrofit = null
        Settings.Secure.putString(LoginTestSupport.app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server.state.usdCash.credit(BigDecimal(1000))
    }

    @After
    fun restore() {
        // Debiting current minus snapshot restores the snapshot. For example, $40 at start becomes
        // $1040 after init and $940.31 after a $99.69 buy, so the debit is $900.31.
        server.state.usdCash.debit(server.state.usdCash.get() - cash)
        if (held == null) server.state.holdings.remove("5") else server.state.holdings["5"] = held
        // Clearing the subList view removes only the orders appended after construction, leaving
        // earlier ones in place.
        server.state.globalStockOrders.subList(orders, server.state.globalStockOrders.size).clear() // the pending order would list on the stock's page
    }

    /** An order of AAPL placed as the buy screen places it; the server's answer. */
    private fun place(body: String): GlobalStockBuySellResponse {
        // The bearer token comes from the server state, and use closes the response once its body
        // is read.
        val response = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port()}/v4/asset/global-stock/transaction/buy")
                .header("Authorization", "Bearer ${server.state.accessToken}")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        // Only the envelope's data member is mapped to GlobalStockBuySellResponse.
        return Gson().fromJson(JsonParser.parseString(response).asJsonObject["data"], GlobalStockBuySellResponse::class.java)
    }

    private fun completedScreen(response: GlobalStockBuySellResponse, orderType: String): GlobalStockBuySellCompletedActivity {
        // Every flag is fixed to the plain path: a DAY order by amount, with no amend, wallet,
        // leverage or signal flow. Only the response and order type vary, and redirectStockId 5 is
        // what Done later passes on as stockId.
        val intent = GlobalStockBuySellCompletedActivity.newMyIntent(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            mode = "buy", globalStockSymbol = "AAPL", globalStockName = "Apple Inc.", data = response,
            orderType = orderType, timeInForce = "DAY", limitAmendFlow = false, marketAmendFlow = false,
            walletFlow = false, transactionId = response.id.toString(), limitPrice = 0.0, stopPrice = null,
            stopLoss = false, takeProfit = false, isPaln = true, isFillByAmount = true, isCfdLeverage = false,
            isExtendedHoursSelected = false, leverage = 0.0, redirectStockId = 5, transactionStockIds = null,
            stockTypeString = "us paln", isSignalListingFlow = false, isFromAsset = false, isIntraday = false,
            influencerCode = null,
        )
        // setup() takes the screen through create, start and resume, so its texts are filled
        // before the assertions read them.
        return Robolectric.buildActivity(GlobalStockBuySellCompletedActivity::class.java, intent).setup().get()
    }

    @Test
    fun marketBuyShowsWhatWasBoughtAndDoneOpensTheStockPage() {
        // The request carries unitPrice 190.5, but the screen shows $190.69, the price the server
        // filled at. 100 divided by 190.69 is about 0.524411 shares.
        val bought = place("""{"orderType":"MARKET","amount":100,"unitPrice":190.5,"quantity":0,"stockId":5,"transactionType":"BUY"}""")
        assertEquals("SUCCESS", bought.status)

        val screen = completedScreen(bought, "MARKET")
        assertEquals(screen.getString(R.string.success_text), screen.binding.tvStatus.text.toString())
        assertEquals("You bought 0.524411 AAPL at $190.69", screen.binding.tvQuantity.text.toString())

        screen.binding.btnDone.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity", next.component!!.className)
        assertEquals(5, next.getIntExtra("stockId", 0))
        // Done both starts the stock page and finishes this screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pendingLimitOrderIsShownAsPlacedAndAFailureAsFailed() {
        // A limit buy of 2 shares at 150, below the fill price of 190.69, is left PENDING instead
        // of filled; the screen still reports success, worded as a placed order.
        val pending = place("""{"orderType":"LIMIT","amount":0,"unitPrice":150,"quantity":2,"stockId":5,"transactionType":"BUY"}""")
        assertEquals("PENDING", pending.status)
        val placed = completedScreen(pending, "LIMIT")
        assertEquals(placed.getString(R.string.success_text), placed.binding.tvStatus.text.toString())
        assertEquals("Your order to buy 2 AAPL at $150.00 is placed", placed.binding.tvQuantity.text.toString())

        // The failed answer is built from JSON with only id, stockId, orderType and status set, so
        // the failure text is checked without the server refusing anything.
        val failed = Gson().fromJson("""{"id":9,"stockId":5,"orderType":"MARKET","status":"FAILED"}""", GlobalStockBuySellResponse::class.java)
        val screen = completedScreen(failed, "MARKET")
        assertEquals(screen.getString(R.string.failed_status), screen.binding.tvStatus.text.toString())
        assertEquals(screen.getString(R.string.please_try_again_later_text), screen.binding.tvQuantity.text.toString())
    }
}
