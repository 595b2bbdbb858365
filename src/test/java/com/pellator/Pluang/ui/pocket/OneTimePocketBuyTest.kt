package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * A pocket bought once, as the pocket page's market order opens the buy: an amount on the amount
 * screen, Continue reviews it, the swipe on the confirmation buys, and the completed
 * screen follows; the server took the amount from the IDR cash.
 */
@RunWith(RobolectricTestRunner::class)
class OneTimePocketBuyTest {

    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
    }

    /** A pocket of Bitcoin and Ethereum bought once before, and its buy screen as the pocket page's market order opens it. */
    private fun buyScreen(): OneTimePocketBuyActivty {
        val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
            PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        val name = "Once " + System.nanoTime()
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", name, "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId

        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        return LoginTestSupport.launch<OneTimePocketBuyActivty>(OneTimePocketBuyActivty.createIntent(caller,
            PocketBuyRequest("EQUAL", null, "IDR", pocketId, "CUSTOM", name, "rocket", null)))
    }

    @Test
    fun amountReviewedSwipedAndBought() {
        val screen = buyScreen()
        val cash = server.state.idrCash.get()
        val amount = screen.findViewById<EditText>(R.id.et_pocket_amount)
        assertTrue(idleUntil { amount.text.isNotEmpty() })

        amount.setText("30000")
        screen.findViewById<android.view.View>(R.id.btn_continue).performClick()
        val confirmation = { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { confirmation()?.binding?.tvAmountValue?.text?.isNotEmpty() == true })
        assertEquals("Rp30.000", confirmation()!!.binding!!.tvAmountValue.text.toString())

        confirmation()!!.binding!!.swipeLayout.open(false)
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) is PocketCompletedFragment })
        assertEquals(0, cash.subtract(BigDecimal(30_000)).compareTo(server.state.idrCash.get()))
    }

    /**
     * The review of a buy reached by taps reads each row's label beside its value: an asset's name and its share on
     * one line at the start of its row, the rupiah it takes at the end of the same row.
     */
    @Test
    fun theReviewReadsEachLabelBesideItsValue() {
        val screen = buyScreen()
        val amount = screen.findViewById<EditText>(R.id.et_pocket_amount)
        assertTrue(idleUntil { amount.text.isNotEmpty() })
        Touch.tap(amount)
        amount.setText("30000")
        Touch.tap(screen.findViewById(R.id.btn_continue))
        val confirmation = { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { (confirmation()?.binding?.llInvoiceDetail?.childCount ?: 0) > 0 })

        val rows = confirmation()!!.binding!!.llInvoiceDetail
        val bitcoin = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_key).text.toString() == "Bitcoin (50%)" }
        val key = bitcoin.findViewById<TextView>(R.id.tv_key)
        val value = bitcoin.findViewById<TextView>(R.id.tv_value)
        assertEquals("Rp15.000", value.text.toString())
        assertTrue(Touch.centre(key) != null && Touch.centre(value) != null)
        assertEquals(rows.width, bitcoin.width)
        assertEquals(1, key.lineCount)
        val at = { view: View -> IntArray(2).also { view.getLocationInWindow(it) } }
        assertEquals(at(key)[1], at(value)[1])
        assertTrue(at(key)[0] + key.width <= at(value)[0])
    }
}
