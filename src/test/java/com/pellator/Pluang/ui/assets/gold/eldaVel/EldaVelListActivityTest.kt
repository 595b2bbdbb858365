/*
 * Three tests share one BackendServer. Its access token and Bappebti KYC status are recorded when
 * each test instance is built and written back after the test, because signing in and verifying
 * change them. The first test walks list, creation form, review intent, confirmation and
 * completion, and checks the booked gram and the cash drop against the quote. The second creates a
 * plan through the API, pays its three instalments and waits for it on the list. The third checks
 * the form's default tenure text.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import android.content.Intent
import android.provider.Settings
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.GoldApiInterface
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * From the instalment list (as the gold_loan deep link opens it) a plan is started with the
 * form's first gold amount and tenure, reviewed and swiped; the backend books the gold and takes the
 * first payment, and the completion screen shows the plan.
 */
@RunWith(RobolectricTestRunner::class)
class EldaVelListActivityTest {

    private val server = BackendServer.start().also { it.restoreRoutes() }
    /**
     * JUnit builds a new instance for each test, so these values are read before that test changes
     * anything.
     */
    private val tokenBefore = server.state.accessToken
    private val kycBefore = server.state.user.bappebtiKycStatus

    @After
    fun putBack() {
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
    }

    /**
     * This returns 0.0 when no gold is held yet.
     */
    private fun grams() = server.state.holdings.getOrDefault(server.state.market.byId("GOLD").id(), 0.0)

    @Test
    fun aPlanStartedFromTheListIsReviewedSwipedAndBooked() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // The status is set before the form opens, and the wait below needs form.kycVerified to be
        // true.
        server.state.user.bappebtiKycStatus = "VERIFIED"
        val price = Math.round(server.state.market.byId("GOLD").price)
        // Cash is topped up only by the shortfall to the price of five grams. Worked example: at a
        // price of 1,000,000 with a balance of 3,200,000, 1,800,000 is credited; a balance already
        // at 5,000,000 or more is left as it is.
        val short = BigDecimal.valueOf(price * 5).subtract(server.state.idrCash.get())
        if (short.signum() > 0) server.state.idrCash.credit(short)

        val list = LoginTestSupport.launch<EldaVelListActivity>(Intent(app, EldaVelListActivity::class.java))
        list.binding.btnContinue.performClick()
        val form = LoginTestSupport.launch<EldaVelCreateInstallmentActivity>(nextStarted())
        assert(idleUntil { form.calculateLoanResponse != null && form.kycVerified })
        // The form starts with 1 g over a 3-month tenure, and those values reach the review.
        assertEquals("1", form.loanValue)
        assertEquals("3", form.loanTenure)
        form.binding.btnReview.performClick()

        val review = nextStarted()
        // The quote travels to the review in the "serializable" extra.
        val quote = review.getSerializableExtra("serializable") as CalculateEldaVelResponse
        assertEquals(1.0, quote.goldAmount, 0.0)
        val cash = server.state.idrCash.get()
        val held = grams()
        val confirmation = LoginTestSupport.launch<EldaVelConfirmationActivity>(review)
        // Each swipe listener's onSwipeComplete is called directly instead of dragging. toList()
        // copies the listeners first, so the loop runs over a fixed list.
        confirmation.binding.swipeLayout.swipeListeners.toList().forEach { it.onSwipeComplete() }
        val done = nextStarted()
        assertEquals(EldaVelCompleteActivity::class.java.name, done.component!!.className)
        assertEquals(3, (done.getSerializableExtra("data") as EldaVelResponse).tenure)
        assertEquals(held + 1.0, grams(), 1e-9)
        // Cash drops by exactly the quote's totalAmount, taken when the plan is booked.
        assertEquals(0, cash.subtract(BigDecimal.valueOf(quote.totalAmount)).compareTo(server.state.idrCash.get()))
    }

    /** A plan paid off is listed on the active tab after the open ones: the list goes on from "open" to "successful". */
    @Test
    fun aPaidOffPlanIsListedOnTheActiveTab() {
        HomeTestSupport.signedIn()
        server.state.idrCash.credit(BigDecimal.valueOf(100_000_000))
        val api = HomeTestSupport.api(server, GoldApiInterface::class.java)
        val plan = api.createEldaVel(CreateEldaVelRequest().apply {
            goldAmount = 1.0; tenure = 3; unitPrice = Math.round(server.state.market.byId("GOLD").price)
        }).blockingGet().data!!
        (1..3).forEach { api.payEldaVelInstallment(plan.id * 100 + it).blockingGet() }

        val list = LoginTestSupport.launch<EldaVelListActivity>(Intent(app, EldaVelListActivity::class.java))
        // Other row types become null through as?, so only a TransactionResponse row whose
        // transaction id matches the plan's id as a string counts.
        assert(idleUntil { list.adapter!!.snapshot().any { (it as? LoanTransactionHistoryModel.TransactionResponse)?.transaction?.id == "${plan.id}" } })
    }

    /** The form's quote names the tenure picked: 3 months. */
    @Test
    fun theQuoteReadsTheTenurePicked() {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // No KYC status is set here, so the wait below only needs the quote.
        LoginTestSupport.signIn(server)
        val list = LoginTestSupport.launch<EldaVelListActivity>(Intent(app, EldaVelListActivity::class.java))
        list.binding.btnContinue.performClick()
        val form = LoginTestSupport.launch<EldaVelCreateInstallmentActivity>(nextStarted())
        assert(idleUntil { form.calculateLoanResponse != null })
        assertEquals("3", form.loanTenure)
        assertEquals("for 3 months", form.binding.tvLoanPeriod.text.toString())
    }
}
