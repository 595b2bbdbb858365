/*
 * Buys 1.5 g over HTTP so the wallet has a known order, then launches GoldMiniWalletActivity. The
 * buy row's tap starts an intent, which the test uses to launch LocalProductOrderDetailActivity.
 * The wallet's goldAccount is compared with the server's holdings, and the detail's rows with
 * fixed labels and the cash the buy took. Finally the detail list is scrolled until its last row
 * is on screen. The session token is put back after the test, because signIn changes it.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.data.network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.math.BigDecimal
import java.util.Locale

/**
 * The gold mini wallet, opened as the gold page opens it, shows the grams the backend holds
 * and the gold orders, and a buy order's row, tapped, opens that order's detail, which reads the order's rows.
 */
@RunWith(RobolectricTestRunner::class)
class GoldMiniWalletActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken

    @After
    fun putBackTheSession() {
        server.state.accessToken = tokenBefore
    }

    @Test
    fun theWalletShowsTheGramsHeldAndItsOrdersOpenTheirDetail() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val price = Math.round(server.state.market.byId("GOLD").price)
        // Cash for a few grams, whatever the tests before left.
        val short = BigDecimal.valueOf(price * 5).subtract(server.state.idrCash.get())
        if (short.signum() > 0) server.state.idrCash.credit(short)
        val cashBefore = server.state.idrCash.get()
        // The buy is priced at the rounded GOLD price. The response body is passed as the failure
        // message, so a refused buy shows the server's reply.
        val bought = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/v3/asset/gold/transaction/buy")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post("""{"amount":1.5,"unitPrice":$price}""".toRequestBody("application/json".toMediaType())).build()).execute()
        assertTrue(bought.body!!.string(), bought.isSuccessful)
        // This is the whole gold balance, including gold that earlier tests bought, and it is what
        // the wallet must show.
        val grams = server.state.holdings[server.state.market.byId("GOLD").id()]!!

        val screen = LoginTestSupport.launch<GoldMiniWalletActivity>(Intent(app, GoldMiniWalletActivity::class.java))
        // The test waits for both the order rows and the account, because they may arrive
        // separately.
        assertTrue(idleUntil { screen.binding.llTransactions.childCount > 0 && screen.goldAccount != null })
        assertEquals(grams, screen.goldAccount!!.goldBalance, 1e-9)
        assertTrue(screen.binding.tvBalanceText.text.toString().isNotEmpty())

        val rows = (0 until screen.binding.llTransactions.childCount).map { screen.binding.llTransactions.getChildAt(it) }
        val buy = rows.first { it.findViewById<AppCompatTextView>(R.id.tvOne).text == "Buy gold" }
        Touch.scrollToAndTap(buy)
        val detail = nextStarted()
        assertEquals("com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity", detail.component!!.className)
        assertEquals("gold_transaction", detail.getStringExtra("transactionType"))

        // The order's detail reads its rows, each label beside its value, down to its date.
        val order = LoginTestSupport.launch<LocalProductOrderDetailActivity>(detail)
        assertTrue(idleUntil { order.binding.detailsList.childCount > 0 })
        // associate keeps insertion order, so the keys follow the on-screen order. If a label
        // appeared twice, only its last value would be kept.
        val shown = (0 until order.binding.detailsList.childCount).map { order.binding.detailsList.getChildAt(it) }
            .associate { it.findViewById<TextView>(R.id.tv_key).text.toString() to it.findViewById<TextView>(R.id.tv_value).text.toString() }
        assertEquals(listOf("Type", "Quantity", "Price per gram", "Admin fee", "Total", "Status", "Date"), shown.keys.toList())
        assertEquals("1.5000 g", shown["Quantity"])
        // The expected total comes from the cash the buy took and uses German digit grouping.
        // Worked example: a drop of 1,503,000 must read Rp1.503.000.
        assertEquals(String.format(Locale.GERMANY, "Rp%,d", cashBefore.subtract(server.state.idrCash.get()).toLong()), shown["Total"])
        val last = order.binding.detailsList.getChildAt(order.binding.detailsList.childCount - 1)
        // The list is dragged by a third of the root's height only while Touch.centre(last) is
        // null, for at most five rounds.
        repeat(5) { if (Touch.centre(last) == null) Touch.drag(last.rootView, last.rootView.height / 3f) }
        assertTrue(Touch.centre(last) != null)
    }
}
