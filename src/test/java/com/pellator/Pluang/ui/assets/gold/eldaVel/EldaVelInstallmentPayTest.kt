/*
 * Creates a gold plan through raw HTTP calls to a signed-in backend, then walks the app's screens
 * one by one. The list row opens the details, the schedule dialog's pay button opens the
 * confirmation, a swipe pays, and the completion intent follows. The test launches each screen
 * itself, from the intent the previous screen started, which nextStarted() returns. The details
 * intent is kept and launched again at the end, to read the instalment statuses after the payment.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.google.gson.JsonParser
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentCompleteActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentConfirmationActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * A running gold instalment plan's details (as the list's row opens them):
 * the schedule's pay button leads to the confirmation, whose swipe pays the instalment with the admin fee
 * (the total the confirmation shows) from the IDR balance, and the completion screen follows; the details
 * show each instalment's amount a month.
 */
@RunWith(RobolectricTestRunner::class)
class EldaVelInstallmentPayTest {

    /**
     * Sends the call with the server's current accessToken, so it acts as the signed-in user. It
     * returns only the "data" member of the JSON reply, which is where the quote and loan fields
     * are read from.
     */
    private fun post(server: BackendServer, path: String, body: String) = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:${server.port()}/$path")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string().let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("data") }

    /** Drags the swipe's handle up by its full travel with the finger, as a user pays. */
    private fun swipeUp(swipe: SwipeLayout) {
        // The touch starts at the centre of the swipe in window coordinates, because the events
        // are sent to the root view.
        val at = IntArray(2).also { swipe.getLocationInWindow(it) }
        val x = at[0] + swipe.width / 2f
        val y = at[1] + swipe.height / 2f
        val root = swipe.rootView
        // Five events, 20 ms apart, lift the finger by 0, 30%, 70% and 120% of the swipe's height,
        // which goes past its full travel. Worked example: a 200 px swipe centred at y=500 gets y
        // values 500, 440, 360, 260 and 260.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_MOVE to 0.7f,
            MotionEvent.ACTION_MOVE to 1.2f, MotionEvent.ACTION_UP to 1.2f).forEachIndexed { i, (action, share) ->
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, action, x, y - share * swipe.height, 0))
        }
    }

    @Test
    fun theSchedulesPayButtonAndTheSwipePayTheNextInstalment() {
        val server = HomeTestSupport.signedIn()
        server.state.idrCash.credit(BigDecimal.valueOf(100_000_000))
        // The quote's goldPrice is sent as unitPrice, so the plan is created at the quoted price.
        // Its installmentAmount is the monthly figure the details must show.
        val quote = post(server, "v3/asset/gold/loans/calculate", """{"goldAmount":5,"tenure":6}""")
        val loan = post(server, "v3/asset/gold/loans",
            """{"goldAmount":5,"tenure":6,"unitPrice":${quote.get("goldPrice").asLong}}""")
        val instalment = quote.get("installmentAmount").asLong

        val list = LoginTestSupport.launch<EldaVelListActivity>(Intent(app, EldaVelListActivity::class.java))
        // Passing the loan's id here acts like tapping that plan's row in the list.
        list.onItemClick(loan.get("id").asLong)
        val opened = nextStarted()
        // The intent in opened is kept, so the details screen can be launched again after the
        // payment.
        val details = LoginTestSupport.launch<EldaVelDetailsActivity>(opened)
        assertTrue(idleUntil { details.eldaVelDetailResponse != null })
        assertEquals(details.getString(R.string.per_month, NumberFormatHelper.formatRupiah("$instalment")),
            details.binding.tvNextPaymentAmount.text.toString())
        details.binding.clViewLoanSchedule.performClick()
        // Clicking clViewLoanSchedule above shows eldaVelScheduleDialog, and its pay button starts
        // the confirmation.
        details.eldaVelScheduleDialog.findViewById<View>(R.id.pay_installment_now).performClick()

        val confirmation = LoginTestSupport.launch<EldaVelInstallmentConfirmationActivity>(nextStarted())
        // The confirmation's total is the instalment with the plan's admin fee, and the payment takes that total.
        val toPay = instalment + details.eldaVelDetailResponse!!.adminFee
        // Worked example: an instalment of 600,000 with an admin fee of 5,000 must show as a total
        // of 605,000.
        assertEquals(NumberFormatHelper.formatRupiah("$toPay"), confirmation.viewBinding.firstPaymentTv.text.toString())
        // Cash is read just before the swipe, so the difference below reflects only this payment.
        val cash = server.state.idrCash.get()
        swipeUp(confirmation.viewBinding.swipeToProceed)
        val complete = nextStarted()
        assertEquals(EldaVelInstallmentCompleteActivity::class.java.name, complete.component!!.className)
        assertEquals("$toPay", complete.getStringExtra("totalPayment"))
        // compareTo returns 0 for equal values whatever their BigDecimal scale, unlike equals.
        assertEquals(0, cash.subtract(BigDecimal.valueOf(toPay)).compareTo(server.state.idrCash.get()))
        // A new details screen is launched from the same intent and waits for its own response, so
        // it reflects the payment.
        val after = LoginTestSupport.launch<EldaVelDetailsActivity>(opened)
        assertTrue(idleUntil { after.eldaVelDetailResponse != null })
        // Only the first instalment is paid, so the second one stays UNPAID.
        assertEquals(listOf("PAID", "UNPAID"), after.eldaVelDetailResponse!!.installmentData!!.take(2).map { it.status })
    }
}
