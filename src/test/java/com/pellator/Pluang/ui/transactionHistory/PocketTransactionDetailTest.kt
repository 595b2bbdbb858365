/*
 * Places a one-time pocket buy through a hand-built PocketViewModel. It takes the order's id from
 * the server's last recorded movement, signs in, and passes a history row made from that id to
 * ItemClickHandler, checking that the started intent targets PocketTransactionOrderDetailActivity.
 * That intent is then launched, and the test waits for the asset rows to fill before reading the
 * header, the detail rows and each asset's code. The server's access token is saved when the test
 * class is built and put back after each test, so a token changed here does not carry into later
 * tests.
 */
package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.ItemClickHandler
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pocket order's details, opened from its history row as the app opens them: the order's
 * title, its invoice rows and the units of each asset it bought.
 */
@RunWith(RobolectricTestRunner::class)
class PocketTransactionDetailTest {

    /**
     * CryptoBackend.start() returns a pair; only its server half is kept.
     */
    private val server = CryptoBackend.start().first
    /**
     * Read at construction, before any test step runs, so stop() can restore the token as it was.
     */
    private val tokenBefore = server.state.accessToken

    @After
    fun stop() {
        CryptoBackend.stop()
        // Restored on the same server state object after stopping, so the next test starts with
        // the token this one found.
        server.state.accessToken = tokenBefore
    }

    /**
     * Walks the view tree depth-first in child order, so texts come out top to bottom; a TextView
     * with null text is dropped, and any other non-group view adds nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aPocketBuysRowShowsTheOrderAndTheAssetsItBought() {
        // The ViewModel gets its use case and repository directly, over the pocket API
        // CryptoBackend builds for this server, and runs on CryptoBackend's thread.
        val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
            PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))
        // The nanoTime suffix makes the name unique on the shared server, so the later name check
        // can only match this order.
        val name = "Detail " + System.nanoTime()
        // 20,000 IDR split 50/50 between allocation items 1 and 2; the last assertion expects
        // their rows as BTC then ETH.
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", name, "rocket",
            listOf(PocketAllocationItem(1, null, 50, null, null, null), PocketAllocationItem(2, null, 50, null, null, null)),
            "IDR", "CUSTOM", null))
        // The state is read right after the call without waiting, so the buy must already have
        // finished.
        assertTrue(pockets.oneTimeBuyState.value is UIState.Success)
        // Assumes the buy above appended the newest movement on the server.
        val orderId = server.state.movements.last().id

        // The app's shared Retrofit instance is cleared before signing in, so the detail screen
        // does not reuse a client left from earlier.
        ApiClient.retrofit = null
        // A fixed ANDROID_ID is written into the secure settings before signIn runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // Only id, tableId, type, subtype and an empty meta are set; every other field keeps
        // Gson's default.
        val row = Gson().fromJson("""{"id":"$orderId","tableId":$orderId,"type":"pocket","transactionSubType":"buy","meta":{}}""",
            TransactionsListData::class.java)
        // A bare Activity, never set up, serves as the caller only so its shadow can report the
        // intent it started.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        ItemClickHandler.openTransactionDetail(row, caller, EventHelper(), false, "Pocket")
        // nextStartedActivity hands back the intent the caller started; component!! fails if
        // nothing was started.
        val opened = shadowOf(caller).nextStartedActivity
        assertEquals(PocketTransactionOrderDetailActivity::class.java.name, opened.component!!.className)

        val detail = LoginTestSupport.launch<PocketTransactionOrderDetailActivity>(opened)
        // Two children in feesLayout means one row per allocation item has loaded; idleUntil
        // returns false if that never happens.
        assertTrue(idleUntil { detail.binding.feesLayout.childCount == 2 })
        assertEquals("Pocket buy", detail.binding.headerBinding.headerText.text.toString())
        val rows = texts(detail.binding.detailsLayout)
        // rows.toString() is the failure message, so a mismatch prints every text found;
        // "Rp20.000" is 20,000 with a dot as the thousands separator.
        assertTrue(rows.toString(), rows.containsAll(listOf("Pocket", name, "Amount", "Rp20.000")))
        // The first text of each of the two asset rows is its asset code.
        assertEquals(listOf("BTC", "ETH"), (0..1).map { texts(detail.binding.feesLayout.getChildAt(it)).first() })
    }
}
