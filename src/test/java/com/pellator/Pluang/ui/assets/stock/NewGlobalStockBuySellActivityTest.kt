package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.provider.Settings
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import standin.server.GlobalStockArea
import java.math.BigDecimal

/**
 * The pro order screen (NewGlobalStockBuySellActivity with GlobalStockInputFragment) as the stock page
 * opens it, through MainApplication's component and the backend stand-in: market buys in dollars and in shares
 * fill at once; a limit buy (with its exit strategy's stop loss and take profit) and a stop buy are checked,
 * priced and placed, and wait on the server; a leveraged buy is paid from the margin over its leverage. Then
 * the screen's rules: the limit order's maximum of shares, the limit price band, a stop buy only above the market,
 * a limit buy above it asking first, an exit strategy on fractional shares going on with whole shares, and a
 * leveraged buy above the margin's buying power asking for a top-up.
 */
@RunWith(RobolectricTestRunner::class)
class NewGlobalStockBuySellActivityTest {

    private val server = BackendServer.start().also {
        LoginTestSupport.signIn(it)
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        it.state.usdCash.credit(BigDecimal(1000))
    }
    // the app's remote settings, which the screen reads (no beta versions)
    private val settings = System.setProperty("remoteconfig.ANDROID_SETTINGS", "{\"betaVersions\":[]}")
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() }
    private val proMode = LoginTestSupport.preferences.samplePreference.apply {
        setBooleanValue("LIMIT", true)
        setBooleanValue("MARKET", true)
        setBooleanValue("STOP", true)
        // the exit strategy's onboarding pages seen before
        setBooleanValue("stop_loss_es_shown", true)
        setBooleanValue("take_profit_es_shown", true)
        setBooleanValue("is_disabled_order_confirmation_pro_mode", true)
    }
    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ordersBefore = GlobalStockArea.orders(server.state).size

    /** The settings are put back; the orders a test leaves waiting on the shared stand-in are cancelled, their cash given back. */
    @After
    fun restore() {
        if (settings == null) System.clearProperty("remoteconfig.ANDROID_SETTINGS")
        else System.setProperty("remoteconfig.ANDROID_SETTINGS", settings)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        proMode.setBooleanValue("LIMIT", false)
        proMode.setBooleanValue("MARKET", false)
        proMode.setBooleanValue("STOP", false)
        proMode.setBooleanValue("stop_loss_es_shown", false)
        proMode.setBooleanValue("take_profit_es_shown", false)
        server.state.usdMargin.debit(server.state.usdMargin.get())
        server.state.holdings.remove("5" + GlobalStockArea.LEVERAGED)
        proMode.setBooleanValue("is_disabled_order_confirmation_pro_mode", false)
        GlobalStockArea.orders(server.state).drop(ordersBefore).filter { it.status == "PENDING" }.forEach {
            server.state.usdCash.credit(it.heldCash)
            it.status = "CANCELLED"
        }
    }

    private fun description(): GlobalStockDescriptionResponse {
        val body = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.port()}/v4/asset/global-stock/description?globalStockId=5").build()
        ).execute().use { it.body!!.string() }
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("data"), GlobalStockDescriptionResponse::class.java)
    }

    /** The pro screen as the stock page opens it, once its form has its three answers (the order types, the stock's data, the balances). */
    private fun proScreen(type: GssStockType = GssStockType.PALN, mode: String = "BUY", listing: (GlobalStockDescriptionResponse) -> GlobalStockDescriptionResponse = { it }): GlobalStockInputFragment {
        val description = listing(description())
        val intent = NewGlobalStockBuySellActivity.createIntent(
            caller, mode, description, description.contractCode, description.displayName, 5,
            false, true, true, true, type, false, null
        )
        val screen = Robolectric.buildActivity(NewGlobalStockBuySellActivity::class.java, intent).setup().get()
        lateinit var input: GlobalStockInputFragment
        assertTrue(LoginTestSupport.idleUntil {
            (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as? GlobalStockInputFragment)
                ?.takeIf { it.orderTypesResponse != null && it.stockSpecificBuySellData != null && it.buySellData != null }?.also { input = it } != null
        })
        return input
    }

    /** The limit order picked (its onboarding seen before), the shares and the limit price entered, the order sent. */
    private fun limitBuy(input: GlobalStockInputFragment, shares: String, price: String) {
        input.onItemSelected(input.orderTypesResponse!!.orderTypes!!.indexOfFirst { it.value == "LIMIT" })
        input.binding.priceInput.editText.setText(shares)
        input.binding.quantityInput.editText.setText(price)
        input.binding.submitButton.performClick()
    }

    @Test
    fun limitBuyInSharesIsPlacedAndWaitsAtItsPrice() {
        val cash = server.state.usdCash.get()
        val input = proScreen()
        limitBuy(input, "2", "150")

        // Orders go without the review sheet (the user's pro-mode setting), so the priced order is placed;
        // the screen has its answer too (else it lands in the next test).
        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("LIMIT", order.orderType)
        assertEquals(2.0, order.quantity, 1e-9)
        assertEquals(150.0, order.limitPrice, 1e-9)
        assertEquals("PENDING", order.status)
        assertEquals(0, (cash - BigDecimal("300.00")).compareTo(server.state.usdCash.get()))
    }

    /** The order type of the name picked (its onboarding seen before). */
    private fun pick(input: GlobalStockInputFragment, name: String) =
        input.onItemSelected(input.orderTypesResponse!!.orderTypes!!.indexOfFirst { it.name == name })

    @Test
    fun marketBuyInDollarsBuysTheSharesTheAmountPays() {
        val cash = server.state.usdCash.get()
        val shares = server.state.holdings.getOrDefault("5", 0.0)
        val input = proScreen()
        // the buying power sheet opens from its info icon, and is closed again
        input.binding.infoIcon.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        pick(input, "Market")
        input.binding.priceInput.editText.setText("100")
        input.binding.submitButton.performClick()

        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("MARKET", order.orderType)
        assertEquals("SUCCESS", order.status)
        // The shares $100 buys at the buy price, to 6 decimals
        val bought = BigDecimal(100).divide(BigDecimal.valueOf(GlobalStockArea.buyPrice(GlobalStockArea.stock(server.state, "5"))), 6, java.math.RoundingMode.DOWN)
        assertEquals(bought.toDouble(), order.quantity, 1e-9)
        assertEquals(shares + bought.toDouble(), server.state.holdings.getOrDefault("5", 0.0), 1e-9)
        assertTrue(cash - server.state.usdCash.get() <= BigDecimal(100))
    }

    @Test
    fun marketBuyInSharesBuysThemAtTheBuyPrice() {
        val cash = server.state.usdCash.get()
        val input = proScreen()
        pick(input, "Market in shares")
        input.binding.priceInput.editText.setText("2")
        input.binding.submitButton.performClick()

        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("MARKET", order.orderType)
        assertEquals("SUCCESS", order.status)
        assertEquals(2.0, order.quantity, 1e-9)
        val price = GlobalStockArea.buyPrice(GlobalStockArea.stock(server.state, "5"))
        assertEquals(0, (cash - BigDecimal.valueOf(2 * price).setScale(2, java.math.RoundingMode.HALF_UP)).compareTo(server.state.usdCash.get()))
    }

    @Test
    fun stopBuyAboveTheMarketWaitsForItsStopPrice() {
        val input = proScreen()
        pick(input, "Stop")
        input.binding.priceInput.editText.setText("1")
        input.binding.feeInput.editText.setText("200")
        input.binding.submitButton.performClick()

        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("STOP", order.orderType)
        assertEquals("PENDING", order.status)
        assertEquals(200.0, order.limitPrice, 1e-9)
    }

    @Test
    fun limitBuyWithAnExitStrategySendsItsStopLossAndTakeProfit() {
        val input = proScreen()
        pick(input, "Limit")
        input.binding.priceInput.editText.setText("1")
        input.binding.firstCheckBox.performClick()
        input.binding.secondCheckBox.performClick()
        input.binding.weightInput.editText.setText("140")
        input.binding.totalInput.editText.setText("170")
        input.binding.quantityInput.editText.setText("150")
        input.binding.submitButton.performClick()

        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("PENDING", order.status)
        assertEquals(140.0, order.stopLoss, 1e-9)
        assertEquals(170.0, order.takeProfit, 1e-9)
    }

    @Test
    fun leveragedBuyIsPaidFromTheMarginOverItsLeverage() {
        server.state.usdMargin.credit(BigDecimal(500))
        val input = proScreen(GssStockType.CFD_LEVERAGE)
        // The stock's default leverage option
        assertEquals(2.0, input.viewModel!!.leverage!!, 0.0)
        pick(input, "Market in shares")
        input.binding.priceInput.editText.setText("2")
        input.binding.submitButton.performClick()

        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore && input.viewModel!!.buyResponseLiveData.value != null })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("SUCCESS", order.status)
        assertEquals(2.0, order.leverage, 0.0)
        assertEquals(2.0, server.state.holdings["5" + GlobalStockArea.LEVERAGED]!!, 1e-9)
        val paid = BigDecimal.valueOf(2 * order.executedUnitPrice / 2).setScale(2, java.math.RoundingMode.HALF_UP)
        assertEquals(0, (BigDecimal(500) - paid).compareTo(server.state.usdMargin.get()))
    }

    @Test
    fun aLeveragedSellEstimatesWhatItBringsLessItsFee() {
        server.state.usdMargin.credit(BigDecimal(500))
        server.state.holdings["5" + GlobalStockArea.LEVERAGED] = 3.0
        // The stock's leverage listing charges 1% of a trade
        val input = proScreen(GssStockType.CFD_LEVERAGE, "SELL") { it.copy(cfdLeverage = it.cfdLeverage!!.copy(transactionFeePercent = 1.0)) }
        pick(input, "Market in shares")
        input.binding.priceInput.editText.setText("2")
        // 2 shares at the sell price (190.31) bring 380.62, less the fee of 3.81
        assertEquals(input.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale("376.81")), input.binding.timeText.text.toString())
    }

    @Test
    fun limitBuyAboveTheLimitOrdersMaximumIsRefused() {
        val input = proScreen()
        // The stand-in gives no limit-order maximum, so the screen's own 50 shares hold.
        limitBuy(input, "60", "150")

        // The screen's toast carries its message in its own view.
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.message_tv)?.text?.toString()
        assertTrue(LoginTestSupport.idleUntil { toast() != null })
        assertEquals(input.getString(R.string.max_share_per_transaction, NumberFormatHelper.formatBigDecimalAmount(BigDecimal("50.0"))), toast())
        assertEquals(ordersBefore, GlobalStockArea.orders(server.state).size)
    }

    /** The title of the sheet the screen shows last, once it shows. */
    private fun sheetTitle(): String? {
        LoginTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<android.widget.TextView>(R.id.title_tv) != null } == true }
        return ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.title_tv)?.text?.toString()
    }

    @Test
    fun aStopBuyMustBeAboveTheMarketAndALimitBuyAboveItAsksFirst() {
        val input = proScreen()
        pick(input, "Stop")
        input.binding.priceInput.editText.setText("1")
        input.binding.feeInput.editText.setText("180")
        input.binding.submitButton.performClick()
        assertEquals(input.getString(R.string.stop_price_below_market_price), sheetTitle())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok_btn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        limitBuy(input, "1", "200")
        assertEquals(input.getString(R.string.limit_price_above_buy_price_title), sheetTitle())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ordersBefore, GlobalStockArea.orders(server.state).size)
    }

    @Test
    fun aLimitPriceOutsideTheStocksBandIsRefused() {
        val input = proScreen()
        // The stand-in's band: half the price (190.50) either side of it
        limitBuy(input, "1", "300")
        assertTrue(LoginTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(input.getString(R.string.max_limit_price_check) + " " + input.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale("285.75")),
            ShadowToast.getTextOfLatestToast().toString())
        limitBuy(input, "1", "90")
        assertTrue(LoginTestSupport.idleUntil { ShadowToast.getTextOfLatestToast().toString().startsWith(input.getString(R.string.min_limit_price_check)) })
        assertEquals(ordersBefore, GlobalStockArea.orders(server.state).size)
    }

    @Test
    fun anExitStrategyOnFractionalSharesGoesOnWithWholeShares() {
        val input = proScreen()
        // A day limit order takes fractions of a share
        pick(input, "Limit")
        input.binding.priceInput.editText.setText(NumberFormatHelper.formatAmountForLocale("2.7"))
        assertEquals(2.7, input.getFractionalLotQuantity(), 1e-9)
        input.binding.firstCheckBox.performClick()
        assertEquals(input.getString(R.string.fractonal_shares_title), sheetTitle())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.second_btn).performClick()
        assertEquals(2.0, input.getFractionalLotQuantity(), 0.0)
    }

    @Test
    fun aLeveragedBuyAboveTheMarginsBuyingPowerAsksForATopUp() {
        server.state.usdMargin.credit(BigDecimal(100))
        val input = proScreen(GssStockType.CFD_LEVERAGE)
        pick(input, "Market in shares")
        // 2 shares at 2x need about $190 of the margin's $100
        input.binding.priceInput.editText.setText("2")
        input.binding.submitButton.performClick()

        // The insufficient balance sheet, its second button the top-up, and no error sheet over it
        assertTrue(LoginTestSupport.idleUntil {
            ShadowDialog.getShownDialogs().any { it.findViewById<android.widget.TextView>(R.id.second_btn)?.text == input.getString(R.string.topup) }
        })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<android.widget.TextView>(R.id.title_tv)?.text == input.getString(R.string.transaction_failed) })
        assertEquals(ordersBefore, GlobalStockArea.orders(server.state).size)
        assertEquals(0, BigDecimal(100).compareTo(server.state.usdMargin.get()))
    }
}
