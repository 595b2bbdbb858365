/*
 * Drives a pocket's recurring buy through its real screens, end to end, against the backend that
 * CryptoBackend starts. Each test first buys a fresh pocket through a PocketViewModel wired to
 * that server. It then signs in and opens the pocket's page. Tapping "set a plan" launches
 * PocketRecurringBuyActivity, whose input, confirmation and completed fragments swap in turn
 * inside pocket_container. Results are checked in the fragments' bindings and, at the end, by
 * asking the server for the pocket's plan through the same view model.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A recurring buy of a pocket, as the pocket page's "set a plan" opens it: the input page loads the
 * pocket's options (monthly, until stopped, from tomorrow), an amount is typed, Continue reviews it, the
 * terms ticked and the swipe set the plan up, the completed screen follows and the pocket has its plan.
 */
@RunWith(RobolectricTestRunner::class)
class PocketRecurringBuyTest {

    /**
     * The server's state lives on after the test, so the access token and KYC status are saved
     * here and put back in stop().
     */
    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken
    private val kycBefore = server.state.user.bappebtiKycStatus
    /**
     * Built on the same server the screens talk to, so the pocket it buys is the one the page
     * later opens.
     */
    private val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
        PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
    }

    /** A pocket of two assets, bought once, and the input page of its recurring buy as the pocket page opens it. */
    private fun inputPage(): Pair<Long, PocketRecurringBuyActivity> {
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", "Plan " + System.nanoTime(), "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        // The state is read right after the call, so the test relies on the buy having finished by
        // then. The name carries System.nanoTime() so each run makes a pocket with a new name.
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        // Set only after the buy, before any screen opens, so the pages see a verified user.
        server.state.user.bappebtiKycStatus = "VERIFIED"

        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // A bare activity that only gives createIntent a context to build the page's intent from.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val page = LoginTestSupport.launch<PocketDetailActivity>(
            PocketDetailActivity.createIntent(pocketId, caller, "CUSTOM", "POCKET-$pocketId"))
        val setPlan = page.binding.recurringInvestmentLayout.tvSetPlan
        // Both the link and the loaded detail response are awaited, because a click before the
        // detail arrives has no pocket to plan for.
        assertTrue(idleUntil { setPlan.visibility == View.VISIBLE && page.pocketDetailResponse != null })
        setPlan.performClick()
        // nextStarted() returns the intent the click started, and that intent is launched as the
        // recurring buy screen.
        val screen = LoginTestSupport.launch<PocketRecurringBuyActivity>(nextStarted())
        // durationKey is only set once the pocket's plan options have loaded, so its presence
        // marks the page as ready.
        assertTrue(idleUntil { input(screen)?.durationKey != null })
        return Pair(pocketId, screen)
    }

    private fun input(screen: PocketRecurringBuyActivity) =
        screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? RecurringInputFragment

    @Test
    fun aPlanIsSetUpForThePocket() {
        val (pocketId, screen) = inputPage()
        val input = input(screen)!!
        assertEquals("MONTHLY", input.frequencyKey)
        assertEquals("UNLIMITED", input.durationKey)
        // LocalDate.toString() gives the ISO yyyy-MM-dd form, which the fragment's
        // formattedStartDate must match for tomorrow.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), input.formattedStartDate)

        input.binding!!.etInvestmentAmount.setText("50000")
        input.binding!!.btnContinue.performClick()
        // A lambda, because the container's fragment is replaced as the flow moves on, and each
        // call looks it up again.
        val confirmation = { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { confirmation()?.binding?.tvAmountValue?.text?.isNotEmpty() == true })
        // The terms box is ticked before the swipe, and the plan is only set up with it ticked.
        confirmation()!!.binding!!.layoutTnc.checkBox.isChecked = true
        confirmation()!!.binding!!.swipeLayout.open(false)
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentById(R.id.pocket_container) is PocketCompletedFragment })

        // Signing in left the server with another token, so it is set back to CryptoBackend.TOKEN
        // before the test's own view model calls the server again.
        server.state.accessToken = CryptoBackend.TOKEN
        pockets.getPocketRecurringDetails(pocketId, "CUSTOM")
        val plan = (pockets.detailRecurringState.value as UIState.Success).value!!
        assertTrue(plan.isRecurring)
        // The values come back formatted, with a dot as the thousands mark: 50000 is shown as
        // "Rp50.000".
        assertEquals(listOf("Rp50.000", "Monthly", "Ongoing"), plan.recurringDetails!!.map { it.value })
    }

    @Test
    fun anAmountBelowTheMinimumIsRefusedOnThePage() {
        val (_, screen) = inputPage()
        val input = input(screen)!!
        input.binding!!.etInvestmentAmount.setText("5000")
        input.binding!!.btnContinue.performClick()
        // 5000 is under the Rp10.000 minimum, so the field's error starts with the minimum-amount
        // message built from the rupiah sign and "10.000".
        assertTrue(input.binding!!.tilInvestmentAmount.error.toString()
            .startsWith(screen.getString(R.string.error_msg_minimum_amount, screen.getString(R.string.rupiah_sign), "10.000")))
        // The refused amount keeps the input fragment in place instead of moving on to the review.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.pocket_container) is RecurringInputFragment)
    }
}
