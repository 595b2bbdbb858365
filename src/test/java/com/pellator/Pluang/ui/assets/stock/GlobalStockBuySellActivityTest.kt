package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellCompletedActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockOrderTypeFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.utils.GssStockType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import standin.server.GlobalStockArea
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Buying a US stock in dollars at the market through its screens as the app runs them (MainApplication's
 * component, the backend stand-in): the buy screen opens its dollar input, the amount goes to the confirmation,
 * the swipe places the order and the completed screen opens; the shares and the USD cash move on the server.
 * An amount the USD cash does not cover stops at the top-up popup. The market order in shares goes the same way
 * from its share input, its total checked against the USD cash the same way; a limit order takes its price on the limit input first and waits on the server, and so does a stop order, whose stop price a buy must set above the market.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalStockBuySellActivityTest {

    private val server = BackendServer.start().also {
        LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        it.state.usdCash.credit(BigDecimal(1000))
    }
    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ordersBefore = GlobalStockArea.orders(server.state).size

    /** The orders a test leaves waiting on the shared stand-in are cancelled, their cash given back. */
    @After
    fun cancelWaitingOrders() {
        GlobalStockArea.orders(server.state).drop(ordersBefore).filter { it.status == "PENDING" }.forEach {
            server.state.usdCash.credit(it.heldCash)
            it.status = "CANCELLED"
        }
    }

    private fun shares() = server.state.holdings.getOrDefault("5", 0.0)

    /** The stock's description as the stock page has it from the server; the buy screen is given it. */
    private fun description(): GlobalStockDescriptionResponse {
        val body = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port()}/v4/asset/global-stock/description?globalStockId=5").build()
        ).execute().use { it.body!!.string() }
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("data"), GlobalStockDescriptionResponse::class.java)
    }

    /** The buy (or sell) screen as the stock page (or the signals listing) opens it, once it shows its dollar input. */
    private fun buyScreen(mode: String = "BUY", signalListing: Boolean = false): GlobalStockBuySellActivity {
        val description = description()
        val intent = GlobalStockBuySellActivity.newIntent(
            caller, mode, description, description.contractCode, description.displayName, 5,
            false, true, true, GssStockType.PALN, false, null
        ).putExtra("is_signal_listing_flow", signalListing)
        val screen = Robolectric.buildActivity(GlobalStockBuySellActivity::class.java, intent).setup().get()
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is DollarInputFragment })
        return screen
    }

    private fun shown(screen: GlobalStockBuySellActivity) = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Types the amount into the dollar input and taps continue. */
    private fun enter(screen: GlobalStockBuySellActivity, amount: String) {
        val input = shown(screen) as DollarInputFragment
        input.binding!!.etAmountValue.setText(amount)
        input.binding!!.btnContinue.performClick()
    }

    @Test
    fun dollarBuyAtTheMarketIsSwipedAndBuysTheShares() {
        val cash = server.state.usdCash.get()
        val held = shares()
        val screen = buyScreen()
        assertEquals("Buy AAPL", screen.binding.headerLayout.tvHeader.text.toString())
        fun shown() = shown(screen)

        enter(screen, "100")
        assertTrue(LoginTestSupport.idleUntil {
            (shown() as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        // The order is placed by the swipe; the completed screen opens with it.
        shown()!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertEquals(GlobalStockBuySellCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)

        // $100 at the buy price (the market price plus the spread) buys fractional shares.
        val bought = BigDecimal(100).divide(BigDecimal("190.69"), 6, RoundingMode.DOWN).toDouble()
        assertEquals(held + bought, shares(), 1e-9)
        assertEquals(0, (cash - BigDecimal.valueOf(bought * 190.69).setScale(2, RoundingMode.HALF_UP)).compareTo(server.state.usdCash.get()))
    }

    /** A buy opened from the signals listing tells the completed screen so, whose back then returns to the signals. */
    @Test
    fun aBuyFromTheSignalsListingTellsTheCompletedScreen() {
        val screen = buyScreen(signalListing = true)
        enter(screen, "10")
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        shown(screen)!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertTrue(LoginTestSupport.nextStarted().getBooleanExtra("is_signal_listing_flow", false))
    }

    /** Selling $20 of a holding from the dollar input places a sell: fewer shares, $20 more cash. */
    @Test
    fun dollarSellAtTheMarketIsSwipedAndSellsTheShares() {
        server.state.holdings["5"] = shares() + 1
        val cash = server.state.usdCash.get()
        val held = shares()
        val screen = buyScreen("SELL")
        assertEquals("Sell AAPL", screen.binding.headerLayout.tvHeader.text.toString())

        enter(screen, "20")
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        shown(screen)!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertEquals(GlobalStockBuySellCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        assertTrue(shares() < held)
        assertEquals(0, (cash + BigDecimal(20)).compareTo(server.state.usdCash.get()))
    }

    @Test
    fun sharesBuyAtTheMarketIsSwipedAndBuysTheShares() {
        val cash = server.state.usdCash.get()
        val held = shares()
        val screen = buyScreen()
        // The user picks the market order in shares from the order types (its onboarding seen before).
        screen.sharedPreferenceHelper.samplePreference.setBooleanValue("MARKET", true)
        screen.onItemSelected(1)
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is ShareInputFragment })
        val input = shown(screen) as ShareInputFragment
        input.binding!!.shareInput.setText("2")
        // Its total at the buy price (the market price plus the spread), in the app's number format.
        assertEquals(input.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale("381.38")), input.binding!!.tvTotal.text.toString())
        input.binding!!.btnContinue.performClick()
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        shown(screen)!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertEquals(GlobalStockBuySellCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)

        assertEquals(held + 2, shares(), 1e-9)
        assertEquals(0, (cash - BigDecimal("381.38")).compareTo(server.state.usdCash.get()))
    }

    /**
     * A tap on the order type row opens the order types; the type tapped there is the form's: a user new to the type
     * first reads its onboarding page, and its Close opens the type's input.
     */
    @Test
    fun theOrderTypeRowOpensTheOrderTypesAndTheTypePickedIsTheForms() {
        val screen = buyScreen()
        val preferences = screen.sharedPreferenceHelper.samplePreference
        val seen = preferences.getBooleanValue("LIMIT")
        preferences.setBooleanValue("LIMIT", false)
        Touch.tap(screen.binding.llOrderType)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<GlobalStockOrderTypeFragment>().single()
        val types = screen.cryptoOrderTypesResponse!!.orderTypes!!
        val limit = types.indexOfFirst { it.value == "LIMIT" }
        val rows = sheet.binding!!.recyclerView
        Touch.scrollToAndTap(rows.findViewHolderForAdapterPosition(limit)!!.itemView.findViewById(R.id.cl_display_item))

        val onboarding = ShadowDialog.getLatestDialog()
        assertEquals(types[limit].title, onboarding.findViewById<TextView>(R.id.tv_title).text.toString())
        Touch.tap(onboarding.findViewById(R.id.btn_close))
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is GlobalStockNewLimitOrderFragment })
        assertEquals(types[limit].name, screen.binding.tvOrderType.text.toString())
        // The limit input carries the type on to the order it sends.
        assertEquals("LIMIT", shown(screen)!!.requireArguments().getString("orderType"))
        preferences.setBooleanValue("LIMIT", seen)
    }

    @Test
    fun limitBuyTakesItsPriceThenTheSharesAndWaitsOnTheServer() {
        val cash = server.state.usdCash.get()
        val orders = GlobalStockArea.orders(server.state).size
        val screen = buyScreen()
        screen.sharedPreferenceHelper.samplePreference.setBooleanValue("LIMIT", true)
        screen.onItemSelected(2)
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is GlobalStockNewLimitOrderFragment })
        val limit = shown(screen) as GlobalStockNewLimitOrderFragment
        limit.binding!!.etUsdValue.setText("150")
        limit.binding!!.nextButton.performClick()
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is ShareInputFragment })
        val input = shown(screen) as ShareInputFragment
        input.binding!!.shareInput.setText("2")
        input.binding!!.btnContinue.performClick()
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        shown(screen)!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertEquals(GlobalStockBuySellCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)

        // Below the market price the order waits, holding the cash of its price.
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals(orders + 1, GlobalStockArea.orders(server.state).size)
        assertEquals("PENDING", order.status)
        assertEquals(2.0, order.quantity, 1e-9)
        assertEquals(0, (cash - BigDecimal("300.00")).compareTo(server.state.usdCash.get()))
    }

    @Test
    fun stopBuyTakesAStopAboveTheMarketThenTheSharesAndWaitsOnTheServer() {
        val cash = server.state.usdCash.get()
        val orders = GlobalStockArea.orders(server.state).size
        val screen = buyScreen()
        screen.sharedPreferenceHelper.samplePreference.setBooleanValue("STOP", true)
        screen.onItemSelected(3)
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is GlobalStockStopOrderFragment })
        val stop = shown(screen) as GlobalStockStopOrderFragment
        // A buy's stop at or under the buy price ($190.69) is refused with the stop price popup.
        stop.binding!!.etUsdValue.setText("190")
        stop.binding!!.nextButton.performClick()
        assertTrue(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("Stop price below market price", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(shown(screen) is GlobalStockStopOrderFragment)
        ShadowDialog.getLatestDialog().dismiss()

        stop.binding!!.etUsdValue.setText("200")
        stop.binding!!.nextButton.performClick()
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is ShareInputFragment })
        val input = shown(screen) as ShareInputFragment
        input.binding!!.shareInput.setText("2")
        input.binding!!.btnContinue.performClick()
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        shown(screen)!!.requireView().findViewById<SwipeLayout>(R.id.swipe_layout).open(false)
        assertEquals(GlobalStockBuySellCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)

        // Under its stop price the order waits, holding the cash of 2 shares at the stop.
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals(orders + 1, GlobalStockArea.orders(server.state).size)
        assertEquals("STOP", order.orderType)
        assertEquals("PENDING", order.status)
        assertEquals(200.0, order.limitPrice, 1e-9)
        assertEquals(0, (cash - BigDecimal("400.00")).compareTo(server.state.usdCash.get()))
    }

    /** A stop sell in shares shows what the shares bring at its stop price. */
    @Test
    fun stopSellInSharesShowsItsTotalAtTheStopPrice() {
        val held = shares()
        server.state.holdings["5"] = held + 2
        val screen = buyScreen("SELL")
        screen.sharedPreferenceHelper.samplePreference.setBooleanValue("STOP", true)
        screen.onItemSelected(screen.cryptoOrderTypesResponse!!.orderTypes!!.indexOfFirst { it?.value == "STOP" })
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is GlobalStockStopOrderFragment })
        val stop = shown(screen) as GlobalStockStopOrderFragment
        stop.binding!!.etUsdValue.setText("180")
        stop.binding!!.nextButton.performClick()
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is ShareInputFragment })
        val input = shown(screen) as ShareInputFragment
        input.binding!!.shareInput.setText("2")
        server.state.holdings["5"] = held
        assertEquals(input.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale("360.0")), input.binding!!.tvTotal.text.toString())
    }

    /** An order the server refuses at the swipe (the cash spent meanwhile) takes the processing animation off the confirmation. */
    @Test
    fun aRefusedSwipeTakesTheProcessingAnimationOff() {
        val screen = buyScreen()
        enter(screen, "100")
        assertTrue(LoginTestSupport.idleUntil {
            (shown(screen) as? GlobalStockConfirmationFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_details)?.adapter != null
        })
        val confirmation = shown(screen) as GlobalStockConfirmationFragment
        val spent = server.state.usdCash.get() - BigDecimal(10)
        server.state.usdCash.debit(spent)
        confirmation.binding!!.swipeLayout.open(false)
        val refused = LoginTestSupport.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == "Insufficient USD balance" }
        server.state.usdCash.credit(spent)
        assertTrue(refused)
        assertEquals(View.GONE, confirmation.binding!!.orderProcessing.visibility)
    }

    @Test
    fun amountAboveTheCashAsksForATopUpAndPlacesNoOrder() {
        val cash = server.state.usdCash.get()
        val orders = GlobalStockArea.orders(server.state).size
        val screen = buyScreen()
        enter(screen, (cash + BigDecimal.ONE).setScale(0, RoundingMode.UP).toPlainString())

        assertTrue(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title_tv) != null })
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Insufficient balance", popup.findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(shown(screen) is DollarInputFragment)
        assertEquals(orders, GlobalStockArea.orders(server.state).size)
        assertEquals(0, cash.compareTo(server.state.usdCash.get()))
        // Top up leaves for the wallet.
        popup.findViewById<View>(R.id.second_btn).performClick()
        assertEquals(HomeActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    @Test
    fun sharesAboveTheCashAskForATopUpAndPlaceNoOrder() {
        val cash = server.state.usdCash.get()
        val orders = GlobalStockArea.orders(server.state).size
        val screen = buyScreen()
        screen.sharedPreferenceHelper.samplePreference.setBooleanValue("MARKET", true)
        screen.onItemSelected(1)
        assertTrue(LoginTestSupport.idleUntil { shown(screen) is ShareInputFragment })
        val input = shown(screen) as ShareInputFragment
        // One share more than the USD cash buys at the buy price ($190.69).
        input.binding!!.shareInput.setText(cash.divide(BigDecimal("190.69"), 0, RoundingMode.DOWN).add(BigDecimal.ONE).toPlainString())
        input.binding!!.btnContinue.performClick()

        assertTrue(LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title_tv) != null })
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Insufficient balance", popup.findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(shown(screen) is ShareInputFragment)
        assertEquals(orders, GlobalStockArea.orders(server.state).size)
        assertEquals(0, cash.compareTo(server.state.usdCash.get()))
        // Top up leaves for the wallet.
        popup.findViewById<View>(R.id.second_btn).performClick()
        assertEquals(HomeActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    @Test
    fun amountAboveTheMarketOrderMaximumIsRefusedOnTheInput() {
        val orders = GlobalStockArea.orders(server.state).size
        val screen = buyScreen()
        // The stock's market orders take at most $50,000 (its order types' limits).
        enter(screen, "60000")
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message_tv).text.startsWith("Maximum buy amount is"))
        assertTrue(shown(screen) is DollarInputFragment)
        assertEquals(orders, GlobalStockArea.orders(server.state).size)
    }
}
