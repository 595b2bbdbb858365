/*
 * Drives IdentityVerificationActivity under Robolectric against a signed-in BackendServer whose
 * user state each test sets before opening the screen, then reads the status, time and progress
 * text views the screen fills in. signIn snapshots the user of a freshly started server before
 * switching to the server LoginTestSupport.backend() returns. restore writes the changed fields
 * back from that snapshot, and also empties the banks, the personal-data status and the
 * remote-config flag, so no test's setup leaks into the next. open blocks until verificationTime
 * is set, and the tests read every badge only after that point.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.base.dialogs.bottomDialogs.ShowSelfieLimitReachTwoButtonRedDialog
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.KycDocument
import com.pellator.domain.model.userProfile.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * The identity verification overview through IdentityVerificationActivity as the app opens it
 * (by its name, MainApplication's component, the ViewModel factory) against the backend stand-in: the
 * load chain (KYC records and banks, estimate) ends in each tier's badge, and the rules of the failed
 * path (the minutes still needed) hold.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationTest {

    /**
     * The server the app talks to; tests change its state directly before opening the screen.
     */
    private lateinit var server: BackendServer
    /**
     * A copy of the user as a started server first holds it, used by restore to undo each test's
     * edits.
     */
    private lateinit var saved: User

    @Before
    fun signIn() {
        // The server start() returns is read here only for its user; the Gson round trip makes an
        // independent object, so later edits to the shared server's user cannot change the
        // snapshot.
        server = BackendServer.start()
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        // Every test starts from a verified email and a KYC document with Indonesian nationality;
        // tests that need no document null it again.
        server.state.user.emailVerified = true
        server.state.user.kycDocument = KycDocument().apply { nationality = "Indonesia" }
    }

    @After
    fun restore() {
        // Only the user fields these tests touch are restored, one by one, from the snapshot.
        val user = server.state.user
        user.bappebtiKycStatus = saved.bappebtiKycStatus
        user.ojkKycStatus = saved.ojkKycStatus
        user.gssKycStatus = saved.gssKycStatus
        user.emailVerified = saved.emailVerified
        user.investorScore = saved.investorScore
        user.kycDocument = saved.kycDocument
        user.isUserBlockedForKyc = saved.isUserBlockedForKyc
        // Banks and the personal-data status are not in the snapshot, so they are reset to empty
        // and null instead.
        server.state.bankAccounts.clear()
        server.state.userKyc2.personalDataStatus = null
        // Clearing the property alone does not change the config; fetchAndActivate runs again so
        // the combined-flow flag is off for the next test.
        System.clearProperty("remoteconfig.COMBINE_GSS_MUTUALFUND_KYC")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun open(): IdentityVerificationActivity {
        val intent = Intent(LoginTestSupport.app, IdentityVerificationActivity::class.java)
        val screen = Robolectric.buildActivity(IdentityVerificationActivity::class.java, intent).setup().get()
        // A missing estimate fails with the request log in the message, which shows where the load
        // chain stopped.
        check(LoginTestSupport.idleUntil { screen.verificationTime != null }) { "no estimate: ${server.requests}" }
        return screen
    }

    @Test
    fun eachTierShowsItsStatus() {
        server.state.user.bappebtiKycStatus = "VERIFIED"
        server.state.user.ojkKycStatus = "PENDING"
        server.state.user.investorScore = 12
        server.state.bankAccounts.add(UserBank().apply { id = 1; defaultUserBank = true; status = "VERIFIED" })

        val screen = open()

        assertEquals(screen.getString(R.string.verified_text), screen.binding.basicVerificationStatusTv.text.toString())
        assertEquals(screen.getString(R.string.in_process_text), screen.binding.mutualFundStatusTv.text.toString())
        // The progress text is a count followed by a status word; here one tier counts as in
        // process.
        assertEquals("1 " + screen.getString(R.string.in_process_text), screen.binding.processProgressTv.text.toString())
    }

    @Test
    fun aRejectedBasicVerificationFailsTheMutualFundTierWithTheMinutesStillNeeded() {
        // Rejected basic data (2 min) and no default bank (1): 3 minutes.
        server.state.user.bappebtiKycStatus = "REJECTED"
        server.state.user.ojkKycStatus = "PENDING"
        server.state.user.investorScore = 5
        server.state.userKyc2.personalDataStatus = "UPLOADED"
        val screen = open()
        assertEquals(screen.getString(R.string.failed_status), screen.binding.basicVerificationStatusTv.text.toString())
        assertEquals(screen.getString(R.string.failed_status), screen.binding.mutualFundStatusTv.text.toString())
        // The estimate string is a format with one placeholder, filled here with the 3 minutes
        // traced in the comment above.
        assertEquals(String.format(screen.getString(R.string.estimated_completion_x_minute), 3),
            screen.binding.mutualFundTimeTv.text.toString())
        assertEquals("1 " + screen.getString(R.string.failed_status), screen.binding.processProgressTv.text.toString())
    }

    @Test
    fun aUserBlockedForKycGetsTheLimitSheetAndNoMutualFundVerification() {
        server.state.user.isUserBlockedForKyc = true
        val screen = open()
        // Drains every activity started while opening, so the assertNull below sees only what the
        // tap starts.
        while (shadowOf(LoginTestSupport.app).nextStartedActivity != null) Unit
        Touch.scrollToAndTap(screen.binding.mutualFundLayout)
        assertTrue(ShadowDialog.getLatestDialog() is ShowSelfieLimitReachTwoButtonRedDialog)
        assertNull(shadowOf(LoginTestSupport.app).nextStartedActivity)
    }

    /** A verified user whose records the server keeps no document or personal data for, and whose US-stock verification was rejected. */
    @Test
    fun aRejectedUsStockVerificationFailsItsTierWithTheRecordsTheServerAnswers() {
        server.state.user.kycDocument = null
        server.state.user.bappebtiKycStatus = "VERIFIED"
        server.state.user.gssKycStatus = "REJECTED"
        val screen = open()
        assertEquals(screen.getString(R.string.verified_text), screen.binding.basicVerificationStatusTv.text.toString())
        assertEquals(screen.getString(R.string.failed_status), screen.binding.usEquitiesStatusTv.text.toString())
    }

    /** With the combined mutual fund and US stock verification on, a user who has sent no identity document yet gets its row. */
    @Test
    fun theCombinedVerificationShowsForAUserWithNoIdentityDocument() {
        // The flag is set through a system property and only takes effect once fetchAndActivate
        // runs; restore undoes both steps.
        System.setProperty("remoteconfig.COMBINE_GSS_MUTUALFUND_KYC", "true")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        server.state.user.bappebtiKycStatus = null
        server.state.user.kycDocument = null
        val screen = open()
        assertEquals(View.VISIBLE, screen.binding.combineFlowLayout.visibility)
    }
}
