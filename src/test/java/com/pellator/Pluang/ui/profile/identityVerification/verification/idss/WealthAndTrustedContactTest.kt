/*
 * Drives the wealth and trusted-contact step of the IDSS KYC flow through KycLevelOneActivity and
 * checks the request it sends to the BackendServer. Each test calls openWealth first, which opens
 * the flow's first step, then the occupation step and then the wealth step, in that order. fill
 * then writes one value into each form field. After a click on proceed, the tests read
 * server.state.wealthAndTrustedContact: it is null until a request arrives. setUp and tearDown
 * save and restore the user's eddStatus, because a send changes it.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.app.Activity
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/**
 * The wealth and trusted-contact step of the due diligence: the KYC screen as the app opens it, the
 * step as the occupation step opens it (KycLevelOneActivity.showWealthScreen), filled and sent to the
 * backend stand-in; each value reaches the field of the request that it is.
 */
@RunWith(RobolectricTestRunner::class)
class WealthAndTrustedContactTest {

    private lateinit var server: BackendServer
    /**
     * Holds the user's eddStatus from before the test; a successful send sets it to PENDING, and
     * restore puts this value back.
     */
    private var eddStatus: String? = null

    @Before
    fun signIn() {
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        eddStatus = server.state.user.eddStatus
        // Cleared so that a non-null value later can only come from this test's own send; the wait
        // in each test depends on that.
        server.state.wealthAndTrustedContact = null
    }

    @After
    fun restore() {
        LoginTestSupport.idleUntilAnswered() // the screens' last loads answer in this test, not in the next
        server.state.wealthAndTrustedContact = null
        server.state.user.eddStatus = eddStatus
    }

    private fun openWealth(): Pair<KycLevelOneActivity, WealthAndTrustedContactFragment> {
        // A plain activity serves only as the Context that newIntent needs.
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.IDSS))
        // The first step must be attached before other steps are pushed; if none appears, check
        // fails with the requests seen so far.
        check(idleUntil { screen.getCurrentFragment() != null }) { "no KYC step: ${server.requests}" }
        // The occupation step is opened first so the wealth step is reached the way the occupation
        // step leads into it.
        screen.showOccupationScreen(1, 2)
        screen.showWealthScreen(2, 2, true, false, false)
        // The step switch runs on the main looper, so the test waits for the fragment instead of
        // reading it at once.
        check(idleUntil { screen.getCurrentFragment() is WealthAndTrustedContactFragment }) { "no wealth step" }
        return screen to screen.getCurrentFragment() as WealthAndTrustedContactFragment
    }

    private fun WealthAndTrustedContactFragment.fill(phoneNumber: String) {
        // binding is nullable and is set only while the fragment's view exists, so this is called
        // only after openWealth has waited for the step.
        val form = binding!!
        // The net worth and relationship fields take the app's own string resources, so the text
        // matches an option the form knows; the asserts later check the text sent for each.
        form.netWorthTv.setText(getString(R.string.one_billion_to_five_billion_text))
        form.homeOwnerTv.setText("Personal")
        form.motherNameTv.setText("Siti Aminah")
        form.relationshipTv.setText(getString(R.string.sibling_text))
        form.fullNameTv.setText("Budi Santoso")
        // Only the local part is typed; the send is expected to carry it with +62 in front, so
        // "81234567" becomes "+6281234567".
        form.phoneTv.setText(phoneNumber)
        form.spouseRelationshipTv.setText(getString(R.string.husband_text))
        form.spouseFullNameTv.setText("Andi Wijaya")
    }

    @Test
    fun theFormIsSentFieldByFieldAndTheStepCloses() {
        val (screen, step) = openWealth()
        step.fill("81234567")

        step.binding!!.proceedBtn.performClick()

        // Sending is asynchronous; the test waits until the server has stored the request and
        // names the requests seen if it times out.
        assertTrue("not sent: ${server.requests}", idleUntil { server.state.wealthAndTrustedContact != null })
        val sent = server.state.wealthAndTrustedContact
        assertEquals("Siti Aminah", sent.mothersMaidenName)
        assertEquals("+6281234567", sent.contactPhone)
        assertEquals("Budi Santoso", sent.contactName)
        assertEquals("Siblings", sent.relationship)
        assertEquals("Rp 1 billion - < 5 billion", sent.estimatedNetWorth)
        assertEquals("Personal", sent.homeOwnership)
        assertEquals("Andi Wijaya", sent.spouseName)
        assertEquals("Husband", sent.spouseRelationship)
        // No other address option was touched, so the default of living with the user is sent as
        // true, and no contact address goes with it.
        assertEquals(true, sent.addressSameAsMine)
        assertNull(sent.contactAddress)
        assertEquals("UPLOADED", sent.status)
        assertEquals("PENDING", server.state.user.eddStatus)
        // Passes when the wealth fragment has been replaced or the whole activity is finishing;
        // either one counts as the step closing.
        assertTrue("the step stays", idleUntil { screen.getCurrentFragment() !is WealthAndTrustedContactFragment || screen.isFinishing })
    }

    @Test
    fun aContactWhoLivesElsewhereIsNotSentWithoutTheirAddress() {
        val (screen, step) = openWealth()
        step.fill("81234567")
        val form = step.binding!!

        // Choosing that the contact lives elsewhere reveals the address block; the fill left it
        // empty, so proceeding is refused.
        form.optionYesButton.performClick()
        assertEquals(View.VISIBLE, form.addressLayout.visibility)
        form.proceedBtn.performClick()
        assertEquals(step.getString(R.string.please_fill_all_required_data), ShadowToast.getTextOfLatestToast())
        // The refusal happens before any request, so the server still holds the null set in
        // signIn.
        assertNull(server.state.wealthAndTrustedContact)

        // Back to living with the user: no address is asked for.
        form.idOptionTwoButton.performClick()
        // Hiding the address again removes its requirement, so the same filled form now goes
        // through.
        assertEquals(View.GONE, form.addressLayout.visibility)
        form.proceedBtn.performClick()
        assertTrue("not sent: ${server.requests}", idleUntil { server.state.wealthAndTrustedContact != null })
        assertEquals(true, server.state.wealthAndTrustedContact.addressSameAsMine)
        assertTrue("the step stays", idleUntil { screen.getCurrentFragment() !is WealthAndTrustedContactFragment || screen.isFinishing })
    }

    @Test
    fun aPhoneOfUnderThreeDigitsSendsNothing() {
        val (_, step) = openWealth()
        // Every other field is filled, so the phone of two digits is the only reason the toast
        // appears and nothing is sent.
        step.fill("81")

        step.binding!!.proceedBtn.performClick()

        assertEquals(step.getString(R.string.please_fill_all_required_data), ShadowToast.getTextOfLatestToast())
        assertNull(server.state.wealthAndTrustedContact)
    }
}
