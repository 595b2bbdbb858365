/*
 * Opens the home screen on the wallet tab and moves its pager to the crypto page. The tests then
 * check the totals, the spot account screen and the per-coin holdings sheet, including a recurring
 * buy set up from that sheet. Each test gives the signed-in user an ETH holding of 0.5. The
 * instance saves the earlier ETH holding and the order count, and restore puts them back, trimming
 * any orders appended during the test. Navigation follows the started intents through nextStarted
 * and waits with idleUntil before each view is read.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.pocket.PocketCompletedFragment
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.CryptoState
import java.util.Locale

/**
 * The wallet's crypto tab, opened from the home screen's wallet, shows the
 * value of the coins the user holds and the spot account they sit in; a coin there opens its holdings
 * sheet, which scrolls to the last of the coin's transactions.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletTabFragmentTest {

    private val server = HomeTestSupport.signedIn()
    /**
     * The ETH holding and the order count are captured when the test instance is built, before any
     * test changes them.
     */
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]
    private val orders = server.state.crypto.orders.size

    @After
    fun restore() {
        // A missing holding is removed rather than set, so the map returns to its earlier keys.
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
        // Removing at index orders drops the appended orders one by one until the count matches
        // again.
        while (server.state.crypto.orders.size > orders) server.state.crypto.orders.removeAt(orders)
    }

    private fun openCryptoTab(): CryptoWalletTabFragment {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        wallet.requireView().findViewById<ViewPager>(R.id.wallet_fragment_vp).setCurrentItem(1, false) // the crypto page, as a swipe leaves it
        // The pager must have created the crypto page's fragment by now; first throws otherwise.
        return wallet.childFragmentManager.fragments.first { it is CryptoWalletTabFragment } as CryptoWalletTabFragment
    }

    @Test
    fun cryptoTabShowsTheHeldCoinsValueAndTheSpotAccount() {
        server.state.holdings[eth.id()] = 0.5
        var total = 0.0
        // Sums held units times price over cryptocurrency assets only; for example, 0.5 ETH at
        // 40,000,000 adds 20,000,000.
        for ((id, held) in server.state.holdings) {
            val asset = server.state.market.byId(id)
            if (asset.category == "cryptocurrency") total += held * asset.price
        }
        val tab = openCryptoTab()
        HomeTestSupport.idleUntil { tab.binding.totalText.text.isNotEmpty() }
        // German grouping uses dots and no decimals, so 20000000.0 formats as Rp20.000.000.
        val value = String.format(Locale.GERMANY, "Rp%,.0f", total)
        assertEquals(value, tab.binding.totalText.text.toString())
        assertEquals(View.VISIBLE, tab.binding.walletItem.root.visibility)
        assertEquals(value, tab.binding.walletItem.walletValueText.text.toString())
        assertEquals(View.GONE, tab.binding.layoutNoCrypto.root.visibility)
    }

    @Test
    fun aCoinsHoldingsSheetScrollsToItsLastTransaction() {
        server.state.holdings[eth.id()] = 0.5
        // Five buys one millisecond apart, with index 0 holding the earliest createdAt.
        val bought = List(5) {
            CryptoState.Order().apply {
                id = server.state.crypto.newId(); symbol = "ETH"; side = "BUY"; orderType = "MARKET"; status = "SUCCESS"
                quantity = 0.1; unitPrice = eth.price; createdAt = System.currentTimeMillis() + it // the newest, oldest first
            }
        }
        server.state.crypto.orders.addAll(bought)
        LoginTestSupport.storeDataKey(server)
        LoginTestSupport.preferences.samplePreference.setBooleanValue("leverage_wallet_onboarding", true) // the margin card's guide was seen
        val tab = openCryptoTab()
        HomeTestSupport.idleUntil { tab.binding.totalText.text.isNotEmpty() }
        Touch.scrollToAndTap(tab.binding.clSpotAccount.root)
        val spot = LoginTestSupport.launch<SpotAccountDetailActivity>(LoginTestSupport.nextStarted())
        HomeTestSupport.idleUntil { (spot.binding.rvAccounts.adapter?.itemCount ?: 0) > 0 }
        // Finds the ETH row's position in the spot screen's holdings list.
        val coin = spot.holdingsAdapter!!.holdings!!.indexOfFirst { it?.symbol == "ETH" }
        Touch.scrollToAndTap(spot.binding.rvAccounts.findViewHolderForAdapterPosition(coin)!!.itemView)

        // the sheet lists the coin's five latest transactions, newest first; the oldest lies under the window
        HomeTestSupport.idleUntil {
            val sheet = spot.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog?
            sheet?.view != null && sheet.binding.rvTransactions.childCount == 5
        }
        val rows = (spot.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog).binding.rvTransactions
        // Child 4 is the last row, so its detail must be the first order bought, the oldest.
        Touch.scrollToAndTap(rows.getChildAt(4))
        val detail = LoginTestSupport.nextStarted()
        assertEquals(CryptoOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(bought.first().id, detail.getStringExtra("transactionId"))
    }

    @Test
    fun aCoinsHoldingsSheetSetsUpARecurringBuyOfTheCoinAndThenOpensItsPlan() {
        server.state.holdings[eth.id()] = 0.5
        LoginTestSupport.preferences.samplePreference.setBooleanValue("leverage_wallet_onboarding", true)
        val tab = openCryptoTab()
        HomeTestSupport.idleUntil { tab.binding.totalText.text.isNotEmpty() }
        Touch.scrollToAndTap(tab.binding.clSpotAccount.root)
        // The screen is kept as a controller so it can be paused and resumed later to reload the
        // sheet.
        val spotScreen = Robolectric.buildActivity(SpotAccountDetailActivity::class.java, LoginTestSupport.nextStarted()).setup()
        val spot = spotScreen.get()
        HomeTestSupport.idleUntil { (spot.binding.rvAccounts.adapter?.itemCount ?: 0) > 0 }
        val coin = spot.holdingsAdapter!!.holdings!!.indexOfFirst { it?.symbol == "ETH" }
        Touch.scrollToAndTap(spot.binding.rvAccounts.findViewHolderForAdapterPosition(coin)!!.itemView)
        // A lambda, so each use looks the fragment up again.
        val sheet = { spot.supportFragmentManager.findFragmentByTag("Holdings") as ElnoLixDialog }
        // the actions' row shows from the start; Recurring acts on the coin's holdings once they have come
        HomeTestSupport.idleUntil { sheet().view != null && sheet().elnoLixData != null && sheet().binding.tvRecurring.isShown }

        // Recurring sets up a plan of the coin: the amount, Continue, the terms ticked and the swipe
        Touch.scrollToAndTap(sheet().binding.tvRecurring)
        val setUp = LoginTestSupport.launch<PocketRecurringBuyActivity>(LoginTestSupport.nextStarted())
        val page = { setUp.supportFragmentManager.findFragmentById(R.id.pocket_container) }
        HomeTestSupport.idleUntil { (page() as? RecurringInputFragment)?.durationKey != null }
        val input = (page() as RecurringInputFragment).binding!!
        assertEquals("ETH", input.tvSymbol.text.toString())
        Touch.scrollToAndTap(input.etInvestmentAmount)
        input.etInvestmentAmount.setText("50000")
        Touch.scrollToAndTap(input.btnContinue)
        HomeTestSupport.idleUntil { (page() as? PocketConfirmationFragment)?.binding?.tvAmountValue?.text?.isNotEmpty() == true }
        val review = (page() as PocketConfirmationFragment).binding!!
        Touch.scrollToAndTap(review.layoutTnc.checkBox)
        val swipe = review.swipeLayout
        val (x, y) = Touch.centre(swipe)!!
        // Drags upward from the swipe's centre in five events 20 ms apart, ending 1.2 times its
        // height above the start, beyond its full length.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_MOVE to 0.7f,
            MotionEvent.ACTION_MOVE to 1.2f, MotionEvent.ACTION_UP to 1.2f).forEachIndexed { i, (action, share) ->
            swipe.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, x, y - share * swipe.height, 0))
        }
        HomeTestSupport.idleUntil { page() is PocketCompletedFragment && page()!!.view != null }
        Touch.tap(setUp.findViewById(R.id.btn_done))

        // back on the sheet, its Recurring opens the coin's plan that the stand-in keeps
        spotScreen.pause().stop().restart().start().resume()
        HomeTestSupport.idleUntil { sheet().elnoLixData?.recurringOrderId != null }
        Touch.scrollToAndTap(sheet().binding.tvRecurring)
        val planScreen = LoginTestSupport.nextStarted()
        // The plan's id from the intent is used to cancel the plan at the end.
        val orderId = planScreen.getStringExtra("orderId")!!
        val plan = LoginTestSupport.launch<RecurringPlanDetailActivity>(planScreen)
        HomeTestSupport.idleUntil { plan.recurringOrderDetail != null }
        assertEquals("ETH", plan.binding.tvAssetName.text.toString())
        // The amount typed as 50000 is shown as Rp50.000 monthly.
        assertEquals("Rp50.000 monthly", plan.binding.tvPrice.text.toString())
        // The plan is cancelled on the server directly, because restore does not undo recurring
        // orders.
        HomeTestSupport.api(server, PocketApiInterface::class.java).cancelRecurringOrder(RecurringOrderCancelRequest(orderId)).blockingGet()
    }
}
