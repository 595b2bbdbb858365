package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.dalmedex.GuideView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The buy screen in pro mode (as the coin page opens it with pro mode
 * selected) places a limit buy in rupiah through its review sheet, and the backend holds the
 * order, pending at its price, with the cash it locks; an amount under the minimum is refused on
 * the screen and asks for no review. A take profit within the band the order types give is accepted
 * on the form and kept on the order. The number keyboard types the amount, and a chip its share of
 * the buying power. A first-time user closes the order book's guide by tapping the order book, then
 * works the form.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuySellProTest {

    private val server = LoginTestSupport.backend()
    private val orders = server.state.crypto.orders.size
    private val cash = server.state.idrCash.get()

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        while (server.state.crypto.orders.size > orders) server.state.crypto.orders.removeAt(orders)
        val now = server.state.idrCash.get()
        if (now < cash) server.state.idrCash.credit(cash - now) else server.state.idrCash.debit(now - cash)
    }

    private fun openLimitBuy(): CryptoBuySellProFragment {
        FirebaseRemoteConfig.getInstance().fetchAndActivate() // the config the backend serves
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<CryptoBuySellNewActivity>(
            CryptoBuySellNewActivity.newIntent(
                caller, 10_000L, 0L, "BTC", "Bitcoin", null, 8, 0, "1", null, null, null, null,
                null, null, null, isProModeEnabled = true, isProModeSelected = true
            )
        )
        assertTrue(idleUntil { screen.proFragment?.isResumed == true })
        val pro = screen.proFragment!!
        val types = pro.buySellData!!.cryptoOrderTypesResponse!!.orderTypes!!
        pro.onOrderTypeClick(types.indexOfFirst { it.value == "LIMIT" }, "LIMIT", "Limit")
        return pro
    }

    @Test
    fun limitBuyInRupiahIsReviewedAndRestsAtItsPrice() {
        val pro = openLimitBuy()
        pro.binding.etRupiahValue.editText.setText("1000000000")
        pro.binding.goldAmountInput.editText.setText("1000000")
        // the form scrolls in the room under the header, so its review button can be brought on screen
        val form = pro.binding.submitButton.parent.parent as View
        assertTrue(idleUntil { form.height > 0 })
        form.scrollTo(0, pro.binding.submitButton.top)
        assertTrue(pro.binding.submitButton.getGlobalVisibleRect(Rect()))
        pro.binding.submitButton.performClick()
        assertTrue(idleUntil { pro.bottomSheetDialog2?.isShowing == true })
        pro.bottomSheetDialog2!!.findViewById<View>(R.id.btn_place_order)!!.performClick()

        val next = nextStarted()
        assertEquals(CryptoHomeActivity::class.java.name, next.component!!.className)
        assertEquals(pro.getString(R.string.order_has_been_placed), next.getStringExtra("toastMessage"))
        val order = server.state.crypto.orders.last()
        assertEquals("LIMIT", order.orderType)
        assertEquals("BUY", order.side)
        assertEquals("PENDING", order.status)
        assertEquals(1_000_000_000.0, order.limitPrice, 0.5)
        assertEquals(0.001, order.quantity, 1e-9)
        assertTrue(server.state.idrCash.get() < cash)
    }

    @Test
    fun takeProfitAtAValidLevelIsAcceptedAndKeptOnTheOrder() {
        // a user who closed the order book's guide on an earlier visit
        app.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit().putBoolean("is_crypto_pro_coachmark_shown", true).commit()
        val pro = openLimitBuy()
        pro.binding.etRupiahValue.editText.setText("1000000000")
        pro.binding.goldAmountInput.editText.setText("1000000")
        Touch.scrollToAndTap(pro.binding.feeInput.editText) // the take profit price: its box is checked
        pro.binding.feeInput.editText.setText("1100000000") // 10% above the limit price
        Touch.tap(pro.binding.tvDoneOne) // Done over the keyboard
        Touch.scrollToAndTap(pro.binding.submitButton)
        assertTrue(idleUntil { pro.bottomSheetDialog2?.isShowing == true })
        Touch.tap(pro.bottomSheetDialog2!!.findViewById(R.id.btn_place_order)!!)

        assertEquals(CryptoHomeActivity::class.java.name, nextStarted().component!!.className)
        val order = server.state.crypto.orders.last()
        assertEquals("PENDING", order.status)
        assertEquals(1_100_000_000.0, order.takeProfit, 0.5)
    }

    @Test
    fun theKeypadTypesTheAmountAndAChipTypesItsShareOfTheBuyingPower() {
        app.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit().putBoolean("is_crypto_pro_coachmark_shown", true).commit()
        val pro = openLimitBuy() // the order type's change hid the keyboard
        val keys = pro.binding.keyboardLayout
        Touch.scrollToAndTap(pro.binding.goldAmountInput.editText)
        for (key in listOf(R.id.key_two, R.id.key_zero, R.id.key_zero, R.id.key_zero)) Touch.tap(keys.findViewById(key))
        assertEquals(2000.0, pro.getAmountInput(), 0.0)
        val chip = pro.binding.btnChipOne // 25 %, under the amount: the form is dragged above the keyboard
        repeat(10) { if (Touch.centre(chip) == null) Touch.drag(chip.rootView, chip.rootView.height / 8f) }
        Touch.tap(chip)
        assertEquals((pro.getBuyingPower() / 4).toDouble(), pro.getAmountInput(), 1.0)
        Touch.tap(pro.binding.tvDoneOne)
        assertNull(Touch.centre(keys.findViewById(R.id.key_zero)))
    }

    @Test
    fun amountUnderTheMinimumIsRefusedWithoutAReview() {
        val pro = openLimitBuy()
        pro.binding.etRupiahValue.editText.setText("1000000000")
        pro.binding.goldAmountInput.editText.setText("5")
        pro.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(pro.estimateResponse)
        assertTrue(pro.bottomSheetDialog2?.isShowing != true)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(orders, server.state.crypto.orders.size)
    }

    @Test
    fun aFirstTimeUserClosesTheOrderBooksGuideByTappingTheBookAndReviewsAnOrder() {
        val pro = openLimitBuy()
        val window = pro.requireActivity().window.decorView as ViewGroup
        fun guide() = (0 until window.childCount).any { window.getChildAt(it) is GuideView }
        assertTrue(idleUntil { guide() }) // it takes every touch until its target is tapped
        Touch.tap(pro.binding.clOrderBook)
        assertTrue(!guide())

        Touch.scrollToAndTap(pro.binding.quantityInput.editText) // the limit price
        pro.binding.quantityInput.editText.setText("1000000000")
        Touch.tap(pro.binding.tvDoneOne)
        Touch.scrollToAndTap(pro.binding.goldAmountInput.editText)
        pro.binding.goldAmountInput.editText.setText("1000000")
        Touch.tap(pro.binding.tvDoneOne)
        Touch.scrollToAndTap(pro.binding.submitButton)
        assertTrue(idleUntil { pro.bottomSheetDialog2?.isShowing == true })
    }

    /** A take profit past the band is refused by a sheet; closing it leaves the user on the order screen. */
    @Test
    fun closingTheRefusalOfATakeProfitOutsideTheBandKeepsTheOrderScreen() {
        app.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE).edit().putBoolean("is_crypto_pro_coachmark_shown", true).commit()
        val pro = openLimitBuy()
        pro.binding.etRupiahValue.editText.setText("1000000000")
        pro.binding.goldAmountInput.editText.setText("1000000")
        Touch.scrollToAndTap(pro.binding.feeInput.editText)
        pro.binding.feeInput.editText.setText("4000000000") // 300% above the limit price, past the band's 200%
        Touch.tap(pro.binding.tvDoneOne)
        val refusal = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.ok_btn) != null }
        Touch.tap(refusal.findViewById(R.id.ok_btn))

        assertTrue(!refusal.isShowing)
        assertTrue(!pro.requireActivity().isFinishing)
    }
}
