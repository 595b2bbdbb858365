package com.pellator.Pluang.ui.wallet.usd

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.data.network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * USD moved from cash into the margin wallet on the margin conversion screen (opened as the
 * wallet's margin sheet opens it), reviewed and swiped on its confirmation, and the done screen
 * tells of a move into margin; more than the available cash is refused before any quote.
 */
@RunWith(RobolectricTestRunner::class)
class UsdMarginConversionActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken
    private val marginBefore = server.state.usdMargin.get()

    @Before
    fun signIn() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // USD cash to move, whatever the tests before left.
        val short = BigDecimal.TEN.subtract(server.state.usdCash.get())
        if (short.signum() > 0) server.state.usdCash.credit(short)
    }

    @After
    fun putBackTheSession() {
        server.state.accessToken = tokenBefore
        server.state.usdMargin.debit(server.state.usdMargin.get() - marginBefore) // the move into margin taken back
    }

    /** The intent of the margin sheet's "move USD cash to margin" (UsdMarginTransferClickListener). */
    private fun depositIntent(available: Double) = Intent(app, UsdMarginConversionActivity::class.java)
        .putExtra("transactionType", "deposit").putExtra("availableBalance", available).putExtra("is_from_margin", false)

    @Test
    fun usdTypedSwipedAndConfirmedMovesCashIntoTheMarginWallet() {
        val screen = LoginTestSupport.launch<UsdMarginConversionActivity>(depositIntent(server.state.usdCash.get().toDouble()))
        // The field takes cents: 500 is 5.00 USD.
        screen.binding.etAmountValue.setText("500")
        assertTrue(idleUntil { screen.binding.btnContinue.isEnabled })
        Touch.tap(screen.binding.btnContinue)
        val review = nextStarted()
        assertEquals(UsdMarginConfirmationActivity::class.java.name, review.component!!.className)

        val cash = server.state.usdCash.get()
        val margin = server.state.usdMargin.get()
        val confirmation = LoginTestSupport.launch<UsdMarginConfirmationActivity>(review)
        shadowOf(Looper.getMainLooper()).idle()
        (confirmation.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SwipeLayout).open(false)
        val done = nextStarted()
        assertEquals(UsdMarginCompletedActivity::class.java.name, done.component!!.className)
        val completed = LoginTestSupport.launch<UsdMarginCompletedActivity>(done)
        assertEquals(app.getString(com.PellaTor.R.string.success_text),
            completed.findViewById<android.widget.TextView>(com.PellaTor.R.id.tv_status).text.toString())
        // The done screen tells of a move into margin, not out of it.
        assertEquals(app.getString(com.PellaTor.R.string.added_amount_to_usd_margin, NumberFormatHelper.formatAmountForLocale("5.0")),
            completed.findViewById<android.widget.TextView>(com.PellaTor.R.id.tv_quantity).text.toString())
        assertEquals(0, cash.subtract(BigDecimal.valueOf(5)).compareTo(server.state.usdCash.get()))
        assertEquals(0, margin.add(BigDecimal.valueOf(5)).compareTo(server.state.usdMargin.get()))
    }

    @Test
    fun moreThanTheAvailableCashIsRefusedBeforeAnyQuote() {
        val screen = LoginTestSupport.launch<UsdMarginConversionActivity>(depositIntent(2.0))
        screen.binding.etAmountValue.setText("500")
        assertTrue(idleUntil { screen.binding.btnContinue.isEnabled })
        val asked = server.requests.size
        screen.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(server.requests.drop(asked).any { it.contains("leverage-wallet/transaction/calculate") })
    }
}
