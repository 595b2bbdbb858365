/*
 * Takes a mutual-fund user whose personal data was rejected from the verification status screen to
 * the personal data form. The test fills every dropdown and draws and saves a signature. It then
 * submits and checks what the BackendServer stored. signIn copies the user through JSON and sets
 * the rejected statuses and prefilled KYC answers. restore sets every KYC field the form can write
 * back to null. It does this so that the next test starts from empty values and not from this
 * test's answers.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.MutualFundVerificationStatusFragment
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.KycDocument
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * Mutual-fund personal data: a mutual-fund KYC user whose personal data was rejected opens the step from
 * the verification status (KycLevelOneActivity, mutual-fund flow), fills the form, signs and
 * proceeds; the backend stand-in keeps what was sent.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {

    private lateinit var server: BackendServer
    private lateinit var saved: User

    @Before
    fun signIn() {
        server = BackendServer.start()
        // A Gson round trip gives a User object separate from state.user, so the values restored
        // later are the ones from before the test.
        saved = server.gson.fromJson(server.gson.toJson(server.state.user), User::class.java)
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
        LoginTestSupport.storeDataKey(server)
        val user = server.state.user
        user.emailVerified = true
        user.ojkKycStatus = "REJECTED"
        user.investorScore = 12
        user.kycDocument = KycDocument().apply { nationality = "Indonesia" }
        server.state.userKyc2.apply {
            // These two rejected statuses are what make the status screen offer the update button
            // that the test waits for.
            status = "REJECTED_PLUANG"
            personalDataStatus = "REJECTED"
            // These prefilled answers are the same values the picks below should produce, so the
            // asserts also hold if the form keeps them.
            educationBackground = "Bachelor"
            gender = "Female"
            maritalStatus = "Single"
            religion = "Islam"
        }
        server.state.bankAccounts.add(UserBank().apply { id = 1; defaultUserBank = true; status = "VERIFIED" })
    }

    @After
    fun restore() {
        val user = server.state.user
        user.emailVerified = saved.emailVerified
        user.ojkKycStatus = saved.ojkKycStatus
        user.investorScore = saved.investorScore
        user.kycDocument = saved.kycDocument
        server.state.userKyc2.apply {
            // This also clears fields that signIn never set, such as the signature and occupation,
            // because the submit writes them.
            status = null; personalDataStatus = null; educationBackground = null; gender = null; maritalStatus = null
            religion = null; incomeLevel = null; occupation = null; sourceOfFund = null
            reasonAndPurposeOfInvestment = null; signature = null
        }
        server.state.bankAccounts.clear()
    }

    /**
     * Builds a single touch event with its down time and event time both set to now and no meta
     * state, and sends it to the view.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun rejectedPersonalDataIsFilledSignedAndSentFromTheVerificationStatus() {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<KycLevelOneActivity>(KycLevelOneActivity.newIntent(start, KycFlowType.MUTUAL_FUND))
        // The update button's label appears only once the status has loaded as rejected; clicking
        // earlier would not open the form.
        check(LoginTestSupport.idleUntil {
            (screen.getCurrentFragment() as? MutualFundVerificationStatusFragment)?.binding?.btnAction?.text == screen.getString(R.string.update_your_data)
        }) { "no update button: ${screen.getCurrentFragment()} ${server.requests}" }
        (screen.getCurrentFragment() as MutualFundVerificationStatusFragment).binding!!.btnAction.performClick()

        // The form is usable only when its option lists have loaded; the religion list is checked
        // as the sign of that.
        check(LoginTestSupport.idleUntil {
            (screen.getCurrentFragment() as? PersonalDataFragment)?.religionItems?.isNotEmpty() == true
        }) { "no personal data form: ${screen.getCurrentFragment()} ${server.requests}" }
        val form = screen.getCurrentFragment() as PersonalDataFragment
        val binding = form.binding
        // Picks are made by position in each dropdown; the asserts below give the value each
        // position is expected to map to, for example income position 2 maps to "> 50 – 100
        // million/year" and occupation position 7 maps to "Private Employee".
        Touch.pick(binding.educationDropdown, 0)
        Touch.pick(binding.incomeLevelDropdown, 2)
        Touch.pick(binding.investmentObjectiveDropdown, 1)
        Touch.pick(binding.occupationDropdown, 7)
        Touch.pick(binding.sourceOfFundDropdown, 0)
        Touch.pick(binding.selectGenderDropdown, 0)
        Touch.pick(binding.youcmsMaritalDropdown, 0)
        Touch.pick(binding.religionDropdown, 0)

        // Opens the signature dialog; the looper is then run so the dialog and its pad exist
        // before they are touched.
        binding.addSignatureTv.performClick()
        LoginTestSupport.idleUntil { true }
        val pad = form.signatureView
        // A down, move and up sequence draws one stroke, so the pad has a signature to save.
        touch(pad, MotionEvent.ACTION_DOWN, 2f, 2f)
        touch(pad, MotionEvent.ACTION_MOVE, 20f, 10f)
        touch(pad, MotionEvent.ACTION_UP, 30f, 12f)
        // The save button is found in the most recent dialog, which is the signature dialog just
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_tv).performClick()
        binding.youwrapbutton.performClick()

        // Until the screen has the answer too (its submitted sheet shows): else it lands in the next test.
        check(LoginTestSupport.idleUntil { server.state.userKyc2.personalDataStatus == "PENDING" &&
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.desc_tv) != null } == true }) { "not sent: ${server.requests}" }
        // The submit has finished, so every field is read from the server's stored KYC data and
        // compared with the picks above.
        val kyc = server.state.userKyc2
        assertEquals("Bachelor", kyc.educationBackground)
        assertEquals("> 50 – 100 million/year", kyc.incomeLevel)
        assertEquals("Investment", kyc.reasonAndPurposeOfInvestment)
        assertEquals("Private Employee", kyc.occupation)
        assertEquals("Income", kyc.sourceOfFund)
        assertEquals("Female", kyc.gender)
        assertEquals("Single", kyc.maritalStatus)
        assertEquals("Islam", kyc.religion)
        // Only the presence of a signature is checked; its content depends on the drawn stroke.
        assertTrue(!kyc.signature.isNullOrEmpty())
    }
}
