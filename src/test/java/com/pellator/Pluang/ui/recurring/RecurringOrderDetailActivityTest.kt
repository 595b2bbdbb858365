/*
 * Checks the recurring plan detail screen for an S&P 500 plan (asset 7). The plan is created
 * through the recurring API before each test and opened through the list's onOrderClick, with the
 * same values a row tap passes. The tests cover pausing through StockOrderStatusActivity, the
 * history after the backend runs one buy, cancelling from the options sheet and its confirmation
 * dialog, and editing the amount through RecurringBuyActivity and the swipe confirmation. Plans,
 * KYC status, USD cash and holdings are snapshotted at construction and put back after each test.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import com.pellator.data.network.apiInterfaces.RecurringApiInterface
import com.pellator.domain.model.recurring.RecurringBuyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.RecurringArea
import java.time.LocalDate

/**
 * A stock index plan's order detail, as the auto-invest list opens it, shows the plan and the buys it ran; its Pause
 * pauses the plan through the order status screen; its options sheet, tapped, cancels it, or edits it: the setup page
 * opens on the plan's amount, a new one reviewed and swiped is the plan's amount.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringOrderDetailActivityTest {

    private val server = LoginTestSupport.backend()
    /**
     * Plan ids that exist before the test; the new plan is the one id not in this set, and stop()
     * keeps only these.
     */
    private val plansBefore = server.state.recurringPlans.keys.toSet()
    private val kycBefore = server.state.user.bappebtiKycStatus
    private val cashBefore = server.state.usdCash.get()
    /**
     * Copied into a new map, so puts and removes on state.holdings during a test leave this
     * snapshot as it was.
     */
    private val holdingsBefore = HashMap(server.state.holdings)
    /**
     * Set in aPlan, then used by detail() and by the checks on the stored plan.
     */
    private lateinit var orderId: String

    @Before
    fun aPlan() {
        // The plan is made with the CryptoBackend token and blockingGet, so it is stored before
        // the app signs in below with its own session.
        server.state.accessToken = CryptoBackend.TOKEN
        // Amount 25, weekly, asset 7, starting two days from today: these give the "$25.00 Weekly"
        // the detail shows.
        CryptoBackend.api(server, RecurringApiInterface::class.java).createRecurringOrder("stock-index", RecurringBuyRequest(
            "25", 0.0, "UNLIMITED", "WEEKLY", 7, true, "NO_LIMIT", LocalDate.now().plusDays(2).toString())).blockingGet()
        // single throws if the create call added no plan or more than one.
        orderId = server.state.recurringPlans.keys.single { it !in plansBefore }
        LoginTestSupport.signIn(server)
    }

    @After
    fun stop() {
        server.state.recurringPlans.keys.retainAll(plansBefore)
        server.state.accessToken = null
        server.state.user.bappebtiKycStatus = kycBefore
        // credit takes the difference: after a $25 buy it credits 25 back, and when nothing was
        // spent it credits zero.
        server.state.usdCash.credit(cashBefore.subtract(server.state.usdCash.get()))
        server.state.holdings.clear()
        server.state.holdings.putAll(holdingsBefore)
    }

    /** The plan's detail, opened from the auto-invest list's row as the list opens it, once shown. */
    private fun detail(): RecurringOrderDetailActivity {
        val list = LoginTestSupport.launch<RecurringOrderListActivity>(RecurringOrderListActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), null, false))
        // Calls the list's row handler directly with a row's values, so the list's own loading is
        // never awaited.
        list.onOrderClick(orderId, 7, "stock-index", "STOCK_INDEX", "S&P 500")
        val screen = LoginTestSupport.launch<RecurringOrderDetailActivity>(nextStarted())
        // tv_status is filled only once the plan has loaded, so non-empty text marks the screen as
        // ready.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_status).text.isNotEmpty() })
        return screen
    }

    @Test
    fun theDetailShowsThePlanAndItsPausePausesIt() {
        val screen = detail()
        assertEquals("SPX", screen.findViewById<TextView>(R.id.tv_asset_name).text.toString())
        assertEquals("Ongoing", screen.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("$25.00 Weekly", screen.findViewById<TextView>(R.id.tv_price).text.toString())
        val pause = screen.findViewById<TextView>(R.id.btn_pause)
        assertEquals(screen.getString(R.string.pause), pause.text.toString())

        // The plan becomes PAUSED only through StockOrderStatusActivity, which is launched from
        // the started intent and then shows Paused.
        pause.performClick()
        val status = LoginTestSupport.launch<StockOrderStatusActivity>(nextStarted())
        assertTrue(idleUntil { status.findViewById<TextView>(R.id.tv_order_status).text.toString() == "Paused" })
        assertEquals("Your plan is paused", status.findViewById<TextView>(R.id.tv_order_status_message).text.toString())
        assertEquals("PAUSED", server.state.recurringPlans[orderId]!!.status)

        // Opened again, the paused plan offers to resume.
        assertEquals(screen.getString(R.string.resume), detail().findViewById<TextView>(R.id.btn_pause).text.toString())
    }

    @Test
    fun theDetailListsTheBuysThePlanRan() {
        // Runs one buy of the plan on the backend before the page opens: it takes $25 of USD cash
        // and makes the single history row checked below.
        RecurringArea.run(server, orderId)
        val screen = detail()
        val history = screen.binding.transactionHistoryView.rvTransactions
        assertTrue(idleUntil { history.childCount == 1 })
        val row = history.getChildAt(0)
        assertEquals("Buy SPX", row.findViewById<TextView>(R.id.tvTopLeft).text.toString())
        assertEquals("$25.00", row.findViewById<TextView>(R.id.tvTopRight).text.toString())
        // compareTo rather than equals, so a scale difference such as 25 against 25.00 does not
        // fail the check.
        assertEquals(0, cashBefore.subtract(java.math.BigDecimal(25)).compareTo(server.state.usdCash.get()))

        row.performClick()
        assertEquals(StockOrderDetailActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theOptionsSheetCancelsThePlanAndAPlanCancelledCannotBePaused() {
        val screen = detail()
        Touch.tap(screen.findViewById(R.id.iv_three_dots))
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)?.view != null })
        val sheet = screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)!!
        Touch.tap(sheet.requireView().findViewById(R.id.tv_cancel))
        // It asks first ("Stop recurring buy?"); its Cancel plan stops the plan.
        Touch.tap((ShadowDialog.getLatestDialog() as BaseTwoButtonBottomSheetDialog).findViewById(R.id.first_btn)!!)
        // The cancel is awaited first on the backend status, then on a toast from the screen.
        assertTrue(idleUntil { server.state.recurringPlans[orderId]!!.status == "CANCELLED" })
        assertTrue(idleUntil { ShadowToast.shownToastCount() > 0 })

        // Its order status screen, asked to pause it now, shows the backend's refusal.
        val status = LoginTestSupport.launch<StockOrderStatusActivity>(StockOrderStatusActivity.createIntent("pause", orderId, "stock-index", screen))
        assertTrue(idleUntil { status.findViewById<TextView>(R.id.tv_order_status_message).text.isNotEmpty() })
        assertEquals("A cancelled plan cannot pause", status.findViewById<TextView>(R.id.tv_order_status_message).text.toString())
        // The refused pause leaves the stored status untouched.
        assertEquals("CANCELLED", server.state.recurringPlans[orderId]!!.status)
    }

    /** Once cancelled, the page shows the plan cancelled, no longer covered by the shimmer of the cancel. */
    @Test
    fun theCancelledPlansPageShowsItCancelled() {
        val screen = detail()
        Touch.tap(screen.findViewById(R.id.iv_three_dots))
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)?.view != null })
        Touch.tap(screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)!!.requireView().findViewById(R.id.tv_cancel))
        Touch.tap((ShadowDialog.getLatestDialog() as BaseTwoButtonBottomSheetDialog).findViewById(R.id.first_btn)!!)
        // The Cancelled status is awaited first, so the shimmer is checked only after the screen
        // has shown the cancelled plan.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_status).text.toString() == "Cancelled" })
        assertEquals(android.view.View.GONE, screen.binding.shimmerLeverageDetails.visibility)
    }

    @Test
    fun theOptionsSheetEditsThePlansAmount() {
        // Editing asks for a US-stock account open to trading: a verified user's.
        server.state.user.bappebtiKycStatus = "VERIFIED"
        val screen = detail()
        // The private field user is read by reflection only to wait until the detail has loaded
        // the verified user that editing needs.
        val user = RecurringOrderDetailActivity::class.java.getDeclaredField("user").apply { isAccessible = true }
        assertTrue(idleUntil { user.get(screen) != null })
        screen.findViewById<android.view.View>(R.id.iv_three_dots).performClick()
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)?.view != null })
        screen.supportFragmentManager.findFragmentByTag(RecurringMoreOptionsFragment.TAG)!!.requireView()
            .findViewById<TextView>(R.id.tv_edit).performClick()

        val edit = LoginTestSupport.launch<RecurringBuyActivity>(nextStarted())
        // The USD cash comes in an answer of its own: until it has, Continue finds the balance insufficient.
        assertTrue(idleUntil { edit.recurringAssetResponse != null && edit.binding.etInvestmentAmount.text!!.isNotEmpty() && edit.assetPrice != 0.0 &&
            edit.maxPriceValue > 0 })
        // On the edit page, minimumInvestment equals the plan's amount of 25.
        assertEquals(25.0, edit.minimumInvestment, 0.0)
        // The field takes cents as typed: 4000 reads $40.00.
        edit.binding.etInvestmentAmount.setText("4000")
        edit.binding.btnContinue.performClick()
        val confirmation = LoginTestSupport.launch<RecurringConfirmationActivity>(nextStarted())
        assertEquals("$40.00", confirmation.binding.tvQuantityValue.text.toString())
        confirmation.binding.tncRb.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        assertEquals(RecurringCompletedActivity::class.java.name, nextStarted().component!!.className)
        // Only the amount changes on the same order id: 4000 cents are stored as 40.00, and the
        // frequency stays WEEKLY.
        assertEquals("40.00", server.state.recurringPlans[orderId]!!.amount.toPlainString())
        assertEquals("WEEKLY", server.state.recurringPlans[orderId]!!.frequency)
    }
}
