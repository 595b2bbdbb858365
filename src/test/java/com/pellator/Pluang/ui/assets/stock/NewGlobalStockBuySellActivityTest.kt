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
import standin.server.BackendServer
import standin.server.GlobalStockArea
import java.math.BigDecimal

/**
 * The pro order screen (J32, NewGlobalStockBuySellActivity with GlobalStockInputFragment) as the stock page
 * opens it, through MainApplication's component and the backend stand-in: a limit buy in shares is checked,
 * priced and placed, and waits on the server at its limit price; one above the limit order's maximum of
 * shares is refused on the screen.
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

    /** The pro screen as the stock page opens it, once its form has the stock's order types. */
    private fun proScreen(): GlobalStockInputFragment {
        val description = description()
        val intent = NewGlobalStockBuySellActivity.createIntent(
            caller, "BUY", description, description.contractCode, description.displayName, 5,
            false, true, true, true, GssStockType.PALN, false, null
        )
        val screen = Robolectric.buildActivity(NewGlobalStockBuySellActivity::class.java, intent).setup().get()
        lateinit var input: GlobalStockInputFragment
        assertTrue(LoginTestSupport.idleUntil {
            (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as? GlobalStockInputFragment)
                ?.takeIf { it.orderTypesResponse != null && it.stockSpecificBuySellData != null }?.also { input = it } != null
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

        // Orders go without the review sheet (the user's pro-mode setting), so the priced order is placed.
        assertTrue(LoginTestSupport.idleUntil { GlobalStockArea.orders(server.state).size > ordersBefore })
        val order = GlobalStockArea.orders(server.state).last()
        assertEquals("LIMIT", order.orderType)
        assertEquals(2.0, order.quantity, 1e-9)
        assertEquals(150.0, order.limitPrice, 1e-9)
        assertEquals("PENDING", order.status)
        assertEquals(0, (cash - BigDecimal("300.00")).compareTo(server.state.usdCash.get()))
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
}
