/*
 * Opens KycLevelOneActivity in the mutual-fund flow for a user whose OJK KYC is pending, and
 * checks the status text the first screen shows. signIn first keeps a JSON copy of the user, then
 * signs in and sets the user and KYC fields that lead the flow to the status screen. open waits
 * until that screen has filled its status text. restore writes back only the fields that signIn
 * changed.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund

import android.app.Activity
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.KycDocument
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
 * The mutual-fund verification status through KycLevelOneActivity as the app opens it for the
 * mutual-fund flow, against the backend stand-in: a pending verification shows as pending.
 */
@RunWith(RobolectricTestRunner::class)
class MutualFundVerificationStatusTest {

    private lateinit var server: BackendServer
    private lateinit var saved: User

    @Before
    fun signIn() {
        // This server is used only to read the user before sign-in changes it; a Gson round trip
        // gives a separate User object, so later changes to state.user do not reach the copy.
        server = BackendServer.start()
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        // The test runs against the server that LoginTestSupport supplies from here on.
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        server.state.user.emailVerified = true
        // A pending OJK status, together with the settings below, is what leads the mutual-fund
        // flow to show the pending status.
        server.state.user.ojkKycStatus = "PENDING"
        server.state.user.investorScore = 12
        server.state.user.kycDocument = KycDocument().apply { nationality = "Indonesia" }
        server.state.userKyc2.personalDataStatus = "UPLOADED"
        // Adds one default bank account with VERIFIED status; restore clears the whole list.
        server.state.bankAccounts.add(UserBank().apply { id = 1; defaultUserBank = true; status = "VERIFIED" })
    }

    @After
    fun restore() {
        val user = server.state.user
        user.emailVerified = saved.emailVerified
        user.ojkKycStatus = saved.ojkKycStatus
        user.investorScore = saved.investorScore
        user.kycDocument = saved.kycDocument
        server.state.userKyc2.personalDataStatus = null
        server.state.bankAccounts.clear()
    }

    private fun open(): MutualFundVerificationStatusFragment {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.MUTUAL_FUND))
        // The status fragment's text fills in after the backend answers, so waiting for the
        // fragment type alone would read an empty text.
        check(LoginTestSupport.idleUntil {
            (screen.getCurrentFragment() as? MutualFundVerificationStatusFragment)?.binding?.tvStatusInfo?.text?.isNotEmpty() == true
        }) { "no status: ${screen.getCurrentFragment()} ${server.requests}" }
        LoginTestSupport.idleUntil { true }
        return screen.getCurrentFragment() as MutualFundVerificationStatusFragment
    }

    @Test
    fun aPendingVerificationShowsPendingFromToday() {
        val status = open()
        // The status screen asks for no estimate, so the pending text carries today's date.
        val today = DateHelper.formatDate(Timestamp(System.currentTimeMillis()), status.resources.configuration.locale.toString())
        // The resource text is formatted with today's date, so the test passes only if the app
        // formats the date with the same helper and locale.
        assertEquals(status.getString(R.string.mutual_fund_verification_pending_text).format(today),
            status.binding!!.tvStatusInfo.text.toString())
    }
}
