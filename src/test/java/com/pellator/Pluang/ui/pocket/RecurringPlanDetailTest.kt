/*
 * Exercises a pocket's recurring plan on RecurringPlanDetailActivity through the real screens
 * against the backend that CryptoBackend starts. planScreen buys a pocket and sets up a monthly
 * Rp50.000 plan through a PocketViewModel on the same server. It then signs in, opens the pocket's
 * page, follows its "view plan details" link and waits for the status "Ongoing". Actions go
 * through the screen's buttons, the confirmation dialogs and the more options sheet. The edited
 * amount is checked at the end by asking the server for the pocket's plan.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.data.network.ApiClient
import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.data.repository.PocketRepositoryImpl
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.usecases.pocket.PocketUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * A pocket's recurring plan on its detail screen, as the pocket page's "view plan details"
 * opens it: Pause asks first and pauses the plan, Resume runs it again, and Cancel from the more
 * options sheet ends it (no more actions are offered); Edit there opens the plan's input page, whose new
 * amount, reviewed and swiped, is the plan's amount.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringPlanDetailTest {

    /**
     * The token and KYC status live on the shared server, so they are saved here and restored in
     * stop().
     */
    private val server = CryptoBackend.start().first
    private val tokenBefore = server.state.accessToken
    private val kycBefore = server.state.user.bappebtiKycStatus

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
        server.state.user.bappebtiKycStatus = kycBefore
    }

    /**
     * Uses the same server as the screens, so the pocket and plan it creates are the ones the
     * pages show.
     */
    private val pockets = PocketViewModel(PocketUseCase(CryptoBackend.thread,
        PocketRepositoryImpl(CryptoBackend.api(server, PocketApiInterface::class.java))))

    /** A pocket with a monthly plan of Rp50.000, its page, and the plan's screen as the page's link opens it. */
    private fun planScreen(): Pair<Long, RecurringPlanDetailActivity> {
        val item = { id: Long -> PocketAllocationItem(id, null, 50, null, null, null) }
        pockets.getPocketOneTimeBuy(PocketOneTimeReviewRequest(20_000.0, "CUSTOM", "Plan " + System.nanoTime(), "rocket",
            listOf(item(1), item(2)), "IDR", "CUSTOM", null))
        // The state is read at once, so the buy must be complete when the call returns.
        val pocketId = (pockets.oneTimeBuyState.value as UIState.Success).value!!.pocketId
        // The plan starts tomorrow, because a past start date is refused.
        pockets.getPocketRecurringBuy(PocketRecurringReviewRequest(50_000.0, "CUSTOM", null, null, null, "IDR", "MONTHLY",
            LocalDate.now().plusDays(1).toString(), "UNLIMITED", pocketId, "CUSTOM", null, null, null))

        // Set only after the pocket and plan exist and before sign-in, so the pages see a verified
        // user.
        server.state.user.bappebtiKycStatus = "VERIFIED"
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val page = LoginTestSupport.launch<PocketDetailActivity>(
            PocketDetailActivity.createIntent(pocketId, caller, "CUSTOM", "POCKET-$pocketId"))
        val planLink = page.binding.recurringInvestmentLayout.tvViewPlanDetails
        // The link only shows once the page knows the pocket has a plan, so it is awaited before
        // the click.
        assertTrue(idleUntil { planLink.visibility == View.VISIBLE })
        planLink.performClick()
        val screen = LoginTestSupport.launch<RecurringPlanDetailActivity>(LoginTestSupport.nextStarted())
        // "Ongoing" is the status of a plan that is neither paused nor cancelled, and each test
        // starts from it.
        assertTrue(idleUntil { screen.binding.tvStatus.text.toString() == "Ongoing" })
        return Pair(pocketId, screen)
    }

    /**
     * Opens the more options sheet and returns its root view, for the tests to tap Edit or Cancel
     * in it.
     */
    private fun options(screen: RecurringPlanDetailActivity): View {
        screen.binding.ivThreeDots.performClick()
        // Waits until the fragment has a view, since requireView() below throws before that.
        assertTrue(idleUntil { screen.supportFragmentManager.fragments.any { it is RecurringMoreOptionsFragment && it.view != null } })
        return (screen.supportFragmentManager.fragments.first { it is RecurringMoreOptionsFragment } as DialogFragment).requireView()
    }

    @Test
    fun planPausedResumedAndCancelled() {
        val screen = planScreen().second
        assertEquals(screen.getString(R.string.pause), screen.binding.btnPause.text.toString())

        // Pause asks first, and second_btn on the dialog is the one that confirms the pause.
        screen.binding.btnPause.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_btn).performClick()
        assertTrue(idleUntil { screen.binding.tvStatus.text.toString() == "Paused" })
        // Once paused, the same button offers Resume.
        assertEquals(screen.getString(R.string.resume), screen.binding.btnPause.text.toString())

        // Resume is tapped on the same button and needs no confirmation dialog.
        screen.binding.btnPause.performClick()
        assertTrue(idleUntil { screen.binding.tvStatus.text.toString() == "Ongoing" })

        options(screen).findViewById<View>(R.id.tv_cancel).performClick()
        // In the cancel dialog, first_btn is the confirming button, unlike the pause dialog, which
        // uses second_btn.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_btn).performClick()
        assertTrue(idleUntil { screen.binding.tvStatus.text.toString() == "Cancelled" })
        // A cancelled plan offers no more actions, so the bottom buttons are hidden.
        assertEquals(View.GONE, screen.binding.bottomLayout.visibility)
    }

    @Test
    fun planEditedToANewAmount() {
        val (pocketId, screen) = planScreen()
        options(screen).findViewById<View>(R.id.tv_edit).performClick()
        // Edit starts the same recurring buy screen that sets up a plan, launched from the intent
        // it started.
        val edit = LoginTestSupport.launch<PocketRecurringBuyActivity>(LoginTestSupport.nextStarted())
        val input = { edit.supportFragmentManager.findFragmentById(R.id.pocket_container) as? RecurringInputFragment }
        // The amount field is filled in with the plan's amount, which marks the page as ready.
        assertTrue(idleUntil { input()?.binding?.etInvestmentAmount?.text?.isNotEmpty() == true })

        input()!!.binding!!.etInvestmentAmount.setText("75000")
        input()!!.binding!!.btnContinue.performClick()
        val confirmation = { edit.supportFragmentManager.findFragmentById(R.id.pocket_container) as? PocketConfirmationFragment }
        assertTrue(idleUntil { confirmation()?.binding?.tvAmountValue?.text?.isNotEmpty() == true })
        assertEquals("Rp75.000", confirmation()!!.binding!!.tvAmountValue.text.toString())
        confirmation()!!.binding!!.layoutTnc.checkBox.isChecked = true
        confirmation()!!.binding!!.swipeLayout.open(false)
        assertTrue(idleUntil { edit.supportFragmentManager.findFragmentById(R.id.pocket_container) is PocketCompletedFragment })

        // The sign-in replaced the server's token, so it is set back before the test's view model
        // reads the plan.
        server.state.accessToken = CryptoBackend.TOKEN
        pockets.getPocketRecurringDetails(pocketId, "CUSTOM")
        val plan = (pockets.detailRecurringState.value as UIState.Success).value!!
        // The new amount has replaced Rp50.000, and the frequency and status are unchanged.
        assertEquals(listOf("Rp75.000", "Monthly", "Ongoing"), plan.recurringDetails!!.map { it.value })
    }
}
