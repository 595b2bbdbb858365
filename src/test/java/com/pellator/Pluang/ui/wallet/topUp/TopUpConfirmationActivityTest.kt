/*
 * Robolectric tests reach the confirmation screen the way a user would. confirmation launches the
 * amount screen for a channel, waits for the channel's details, types an amount, clicks continue,
 * then launches the intent that click started. Each test opens the swipe layout in code to send
 * the top-up. It then checks either the page started with the backend's top-up status and the
 * cash, or the refusal toast with the balance left as it was.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.net.URL

/**
 * E-wallet top-up: the amount screen opens the confirmation, which shows the backend's review;
 * the swipe creates the DANA top-up and opens its payment page, and paying there raises the IDR cash.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpConfirmationActivityTest {

    private fun confirmation(channel: String, amount: String): TopUpConfirmationActivity {
        // A plain activity built by Robolectric serves only as the context that
        // createIntentWithGopay needs.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val amountScreen = LoginTestSupport.launch<TopUpAmountActivity>(
            TopUpAmountActivity.createIntentWithGopay(caller, channel, null, false))
        HomeTestSupport.idleUntil { amountScreen.binding.headerLayout.tvHeader.text.startsWith("Top up via") } // the channel's details came (the layout's header has a placeholder)
        amountScreen.binding.etTopUpAmount.setText(amount)
        amountScreen.binding.btnContinue.performClick()
        // Continue must start the confirmation screen; any other activity fails here, before the
        // launch.
        val intent = nextStarted()
        assertEquals(TopUpConfirmationActivity::class.java.name, intent.component!!.className)
        return LoginTestSupport.launch(intent)
    }

    @Test
    fun danaTopUpReviewedAndSwipedIsPaidOnItsPage() {
        val server = HomeTestSupport.signedIn()
        val before = server.state.idrCash.get()
        val screen = confirmation("DANA", "200000")
        HomeTestSupport.idleUntil { screen.binding.mainLayout.visibility == View.VISIBLE }
        // The invoice detail area must hold three rows for this review.
        assertEquals(3, screen.binding.llInvoiceDetail.childCount)
        assertEquals(200000.0, screen.topUpReviewResponse!!.amount!!, 0.0)

        // Opening the swipe layout in code triggers the same action as the user's swipe: creating
        // the top-up.
        screen.binding.bottomSwipeLayout.open(false)
        val page = nextStarted()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(screen.isFinishing)
        val url = page.getStringExtra("url")!!
        val api = HomeTestSupport.api(server, WalletApiInterface::class.java)
        // The id is the number after TOPUP- in the page URL; a URL ending in TOPUP-7 gives 7.
        val id = url.substringAfterLast("TOPUP-").toLong()
        // Until the page is fetched, the top-up stays PENDING.
        assertEquals("PENDING", api.getTopUpInformation(id).blockingGet().data!!.status)

        URL(url).readText() // the user pays on DANA's page
        // readText returns only after the page has been served, so the cash is checked after the
        // payment request has completed.
        assertEquals(before + BigDecimal(200000), server.state.idrCash.get())
    }

    @Test
    fun shopeePayNotLinkedIsRefusedWithTheBackendsMessage() {
        val server = HomeTestSupport.signedIn()
        val before = server.state.idrCash.get()
        val screen = confirmation("ShopeePay", "150000")
        HomeTestSupport.idleUntil { screen.binding.mainLayout.visibility == View.VISIBLE }

        screen.binding.bottomSwipeLayout.open(false)
        // A lambda, so the toast is read afresh on each call; the text comes from the custom toast
        // view's message_tv.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message_tv)?.text?.toString() }
        HomeTestSupport.idleUntil { toast() != null }
        assertEquals("ShopeePay account is not linked", toast())
        // After the refusal the screen stays open and the cash is unchanged.
        assertTrue(!screen.isFinishing)
        assertEquals(before, server.state.idrCash.get())
    }
}
