/*
 * Signs in, makes sure there is cash for five grams and opens the gold buy screen. It switches the
 * screen to grams, types 200 and continues, then reads the WelbeVexRequest that the review intent
 * carries. That same intent opens the confirmation screen, whose swipe listeners are fired
 * directly. The test then checks that the completion screen opens, that GOLD holdings grow by the
 * request amount and that cash falls by the request's totalPrice.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex

import android.app.Activity
import android.provider.Settings
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * Gold bought in grams on the buy screen (as the gold deep link opens it), reviewed and
 * swiped on the confirmation screen; the backend moves the grams in and the total out of cash.
 */
@RunWith(RobolectricTestRunner::class)
class WelbeVexActivityTest {

    /**
     * restoreRoutes drops any route replies that an earlier class replaced, so the screens get the
     * default backend answers.
     */
    private val server = BackendServer.start().also { it.restoreRoutes() }
    private val tokenBefore = server.state.accessToken

    @After
    fun putBackTheSession() {
        server.state.accessToken = tokenBefore
    }

    /**
     * A user who has no GOLD entry yet counts as holding 0.0 grams, so a first purchase is
     * compared against zero.
     */
    private fun grams() = server.state.holdings.getOrDefault(server.state.market.byId("GOLD").id(), 0.0)

    @Test
    fun gramsBoughtOnTheBuyScreenAndSwipedMoveGoldInAndTheTotalOut() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // With a price of 1,000,000 and 3,000,000 in cash, short is 2,000,000 and gets credited;
        // with 6,000,000 in cash, short is negative and nothing is added.
        val price = Math.round(server.state.market.byId("GOLD").price)
        // Cash for a few grams, whatever the tests before left.
        val short = BigDecimal.valueOf(price * 5).subtract(server.state.idrCash.get())
        if (short.signum() > 0) server.state.idrCash.credit(short)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<WelbeVexActivity>(WelbeVexActivity.newIntent(caller))
        assert(idleUntil { screen.goldPrice != null })
        // Continue stays off until an amount has been entered.
        assertFalse(screen.binding.btnContinue.isEnabled)

        screen.binding.switchingIcon.performClick()
        screen.binding.etGramValue.setText("200")
        screen.binding.btnContinue.performClick()
        val review = nextStarted()
        val request = review.getSerializableExtra("serializable") as WelbeVexRequest
        // The typed "200" reaches the request as exactly 2.0 grams.
        assertEquals(2.0, request.amount, 0.0)
        assertEquals(screen.goldPrice!!.sell, request.unitPrice)

        // Taken just before the confirmation, so the checks below measure only this order.
        val cash = server.state.idrCash.get()
        val held = grams()
        val confirmation = LoginTestSupport.launch<WelbeVexConfirmationActivity>(review)
        // toList iterates a copy, so a listener that changes the set during onSwipeComplete does
        // not break the loop.
        confirmation.binding.swipeLayout.swipeListeners.toList().forEach { it.onSwipeComplete() }
        assertEquals(WelbeVexOrderCompleteActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(held + 2.0, grams(), 1e-9)
        // compareTo ignores BigDecimal scale, which equals would not.
        assertEquals(0, cash.subtract(BigDecimal.valueOf(request.totalPrice)).compareTo(server.state.idrCash.get()))
    }
}
