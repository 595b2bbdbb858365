/*
 * Checks the status screen that KycLevelOneActivity shows in the GSS flow, as driven by the user's
 * gssKycStatus on the test backend. Each test sets that status on server.state.user before open()
 * launches the activity, so the screen's status load reads the value the test chose. open() then
 * waits until the status text has been filled. signIn leaves a signed-in user whose email and
 * BAPPEBTI KYC are verified, and restore puts back the two user fields that the tests change.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.gss

import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer
import java.sql.Timestamp

/**
 * The US-stock (GSS) verification status through KycLevelOneActivity as the app opens it for the
 * GSS flow, against the backend stand-in: a pending verification shows as in process with the date the
 * server estimates; a rejected one as failed.
 */
@RunWith(RobolectricTestRunner::class)
class ZalroTecStatusTest {

    private lateinit var server: BackendServer
    private lateinit var saved: User

    @Before
    fun signIn() {
        // Round-tripping the user through the server's Gson builds a separate User object. Later
        // edits to server.state.user therefore leave these saved values untouched for restore.
        server = BackendServer.start()
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        server.state.user.emailVerified = true
        server.state.user.bappebtiKycStatus = "VERIFIED"
    }

    @After
    fun restore() {
        server.state.user.emailVerified = saved.emailVerified
        server.state.user.gssKycStatus = saved.gssKycStatus
    }

    private fun open(): ZalroTecStatusFragment {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.GSS))
        // A non-empty status text means the status answer has arrived and been bound. If it never
        // fills, check throws with the current fragment and the request log.
        check(LoginTestSupport.idleUntil {
            (screen.getCurrentFragment() as? ZalroTecStatusFragment)?.binding?.statusContentTv?.text?.isNotEmpty() == true
        }) { "no status: ${screen.getCurrentFragment()} ${server.requests}" }
        return screen.getCurrentFragment() as ZalroTecStatusFragment
    }

    @Test
    fun aPendingVerificationShowsInProcessUntilTheEstimatedDate() {
        // The status must be set before open(), because the screen reads it only while it
        // launches.
        server.state.user.gssKycStatus = "PENDING"
        val status = open()
        val binding = status.binding!!
        assertEquals(status.getString(R.string.in_process_text), binding.statusContentTv.text.toString())
        // The expected date is now plus 2 days (2 × 24 × 60 × 60 × 1000 = 172,800,000 ms). It is
        // formatted by DateHelper with the screen's locale string, the same way the detail text is
        // expected to show it.
        val inTwoDays = DateHelper.formatDate(Timestamp(System.currentTimeMillis() + 2L * 24 * 60 * 60 * 1000),
            status.resources.configuration.locale.toString())
        assertEquals(String.format(status.getString(R.string.will_be_completed_on), inTwoDays), binding.detailText.text.toString())
    }

    @Test
    fun aRejectedVerificationShowsFailed() {
        server.state.user.gssKycStatus = "REJECTED"
        val status = open()
        assertEquals(status.getString(R.string.failed_status), status.binding!!.statusContentTv.text.toString())
    }
}
