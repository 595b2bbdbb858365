/*
 * Tests the auto-invest list with plans made through the pocket API before the app signs in. The
 * first test builds a pocket plan with PocketViewModel; the second builds a coin plan through
 * PocketApiInterface. Each test then clears ApiClient.retrofit, sets the device ANDROID_ID and
 * signs in to this server. After that it launches the list and checks which tab holds the plan,
 * what its row reads and which intent a row starts. Cancel calls run with CryptoBackend.TOKEN,
 * swapped in around them.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.provider.Settings
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.adapter.RecurringOrderListAdapter
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.recurring.RecurringBuyOrderModel
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The auto-invest list (as its deep link opens it) shows a recurring plan under its category
 * tab, a row opens the plan's detail, and a cancelled plan leaves the list. A row reads as the plan's page does.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringOrderListActivityTest {

    /**
     * CryptoBackend.start returns a pair whose first element is the server; stop() shuts it down
     * after each test.
     */
    private val server = CryptoBackend.start().first
    /**
     * A view model built directly on the test API, so pocket calls need no screen; its states are
     * cast to Success right after each call, which holds only if the call has already finished.
     */
    private val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
        PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))
    /**
     * Saved so stop() can restore the token the server had before the test.
     */
    private val tokenBefore = server.state.accessToken

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
    }

    @Test
    fun aPlanShowsUnderItsTabOpensItsDetailAndLeavesWhenCancelled() {
        // Builds allocation items that differ only by id; the one-time buy below uses ids 1 and 2.
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        // System.nanoTime in the name gives each run a pocket with a new name.
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", "Auto " + System.nanoTime(), "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        // The recurring plan needs the pocketId from the one-time buy's success value, so these
        // two calls must run in this order.
        pockets.getPocketRecurringBuy(PocketRecurringReviewRequest(50_000.0, "CUSTOM", null, null, null, "IDR", "MONTHLY",
            LocalDate.now().plusDays(1).toString(), "UNLIMITED", pocketId, "CUSTOM", null, null, null))
        val orderId = (pockets.recurringBuyState.value as UIState.Success).value!!.orderId!!

        // Clearing the cached ApiClient.retrofit before signIn, so the app does not reuse a client
        // set up earlier.
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<RecurringOrderListActivity>(RecurringOrderListActivity.createIntent(caller, null, false))
        val rows = { screen.adapter!!.snapshot().items }
        assertTrue(idleUntil { rows().any { it is RecurringBuyOrderModel.AssetResponse && it.recurringOrder.orderId == orderId } })
        assertEquals("Pockets", screen.binding.tabLayout.getTabAt(0)!!.text)
        // The first tab is Pockets and assetCategory is "pocket", so the list opened on the
        // category holding the new plan.
        assertEquals("pocket", screen.assetCategory)

        screen.onOrderClick(orderId, pocketId.toInt(), "pocket", "POCKET", "Auto")
        val detail = nextStarted()
        // A pocket plan opens RecurringPlanDetailActivity in the pocket package, named here as a
        // string, with the order id as the orderId extra.
        assertEquals("com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity", detail.component!!.className)
        assertEquals(orderId, detail.getStringExtra("orderId"))

        // Cancelled (by the pocket's plan screen's call), the plan leaves the list.
        val appToken = server.state.accessToken
        // The cancel goes through the test's client, so CryptoBackend.TOKEN is set for the call
        // and the app's token is restored before the list opens again.
        server.state.accessToken = CryptoBackend.TOKEN
        pockets.cancelRecurringOrder(RecurringOrderCancelRequest(orderId))
        server.state.accessToken = appToken
        val again = LoginTestSupport.launch<RecurringOrderListActivity>(RecurringOrderListActivity.createIntent(caller, null, false))
        // The list is loaded once its chips and the first category's page came.
        assertTrue(idleUntil { again.recurringResponse != null })
        // none also passes on an empty list, so the wait above for recurringResponse is what makes
        // this check meaningful.
        assertTrue(again.adapter!!.snapshot().items.none {
            it is RecurringBuyOrderModel.AssetResponse && it.recurringOrder.orderId == orderId })
    }

    @Test
    fun aCoinPlansRowUnderTheCryptoChipReadsItsAmountFrequencyAndStatusInWordsAndOpensIt() {
        val plans = CryptoBackend.api(server, PocketApiInterface::class.java)
        // Category CRYPTO with BTC's asset id from the market stands where the other test passes a
        // pocket id; the row should read 150,000 IDR monthly.
        val orderId = plans.getPocketRecurringBuy(PocketRecurringReviewRequest(150_000.0, null, null, null, null, "IDR", "MONTHLY",
            LocalDate.now().plusDays(1).toString(), "UNLIMITED", server.state.market.byId("BTC").assetId.toLong(), null, null,
            "CRYPTO", null)).blockingGet().data!!.orderId!!
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<RecurringOrderListActivity>(
            RecurringOrderListActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(), null, false))
        val tabs = screen.binding.tabLayout
        // The Crypto tab is found by its text rather than by a fixed index.
        val crypto = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "Crypto" } }
        assertTrue(idleUntil { crypto() != null })
        Touch.tap(crypto()!!.view)
        val at = { screen.adapter!!.snapshot().items.indexOfFirst {
            it is RecurringBuyOrderModel.AssetResponse && it.recurringOrder.orderId == orderId } }
        // Waits for the plan to be in the adapter and for its row to be bound, since the view
        // holder is cast and read next.
        assertTrue(idleUntil { at() >= 0 && screen.binding.rvAsset.findViewHolderForAdapterPosition(at()) != null })
        val row = (screen.binding.rvAsset.findViewHolderForAdapterPosition(at()) as RecurringOrderListAdapter.RecurringOrderListViewHolder).binding
        // 150000 shows as Rp150.000, with a dot for thousands; the frequency and status show as
        // words rather than MONTHLY and ONGOING.
        assertEquals(listOf("Rp150.000", "Monthly", "Ongoing"),
            listOf(row.tvRecurringPrice, row.tvRecurringFrequency, row.tvRecurringType).map { it.text.toString() })

        // scrollToAndTap brings the row on screen before tapping it.
        Touch.scrollToAndTap(row.root)
        assertEquals(orderId, nextStarted().getStringExtra("orderId"))
        // The plan is cancelled with the test token at the end, so it does not stay ongoing after
        // the test.
        server.state.accessToken = CryptoBackend.TOKEN
        plans.cancelRecurringOrder(RecurringOrderCancelRequest(orderId)).blockingGet()
    }
}
