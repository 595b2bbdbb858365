/*
 * Fills the registration form under Robolectric and checks a referral code. It then picks SMS in
 * the OTP-type dialog, types the OTP the backend issued, and expects the T&C screen next. The user
 * fields the sign-up overwrites are captured in field initialisers, before @Before or the test
 * runs. The @After step writes them back, so later tests start from the same user.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.launch
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.lastOtp
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/** A new account from the registration form, its referral code checked, confirmed with the SMS OTP. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private lateinit var server: BackendServer

    private val shared = BackendServer.start()
    /**
     * The list order (id, phone, name, email, pin, KYC status) is the index order putBackTheUser
     * reads back, so the two must change together.
     */
    private val userBefore = shared.state.user.let { listOf(it.id, it.phone, it.name, it.email, it.pin, it.bappebtiKycStatus) }
    private val accountBefore = shared.state.user.account!!.let { it.id to it.bappebtiTnc }
    private val referralBefore = shared.state.referralUsed

    @Before
    fun backend() {
        server = LoginTestSupport.backend()
    }

    // The backend stand-in is shared by all tests: the sign-up replaced its user; it gets back the one it had.
    @After
    fun putBackTheUser() {
        val user = shared.state.user
        // The casts follow the snapshot's order; only id is cast to a non-null Long, and every
        // other field may come back as null.
        user.id = userBefore[0] as Long; user.phone = userBefore[1] as String?; user.name = userBefore[2] as String?
        user.email = userBefore[3] as String?; user.pin = userBefore[4] as String?; user.bappebtiKycStatus = userBefore[5] as String?
        user.account!!.id = accountBefore.first; user.account!!.bappebtiTnc = accountBefore.second
        shared.state.referralUsed = referralBefore
    }

    /**
     * Builds and shows the screen before filling it. Note the mapping: name goes into etField1,
     * phone into etField3 and e-mail into etField2.
     */
    private fun form(name: String, phone: String, email: String): RegistrationActivity {
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val binding = screen.binding!!
        binding.etField1.setText(name)
        binding.etField3.setText(phone)
        binding.etField2.setText(email)
        return screen
    }

    @Test
    fun newAccountWithReferralCodeAcceptsTheTermsNext() {
        val screen = form("Sari Dewi", "89876543210", "Sari@Example.com")
        val binding = screen.binding!!
        // The icon is tapped and the code typed first; tapping the terms text is the step after
        // which the referrer's name is expected under the code. idleUntil waits for that answer.
        binding.ivIcon2.performClick()
        binding.etField5.setText("budi88")
        binding.tvTerms.performClick()
        assertTrue(idleUntil { binding.tvLabel2.visibility == View.VISIBLE })
        assertEquals(screen.getString(R.string.referral_code_of) + " Budi Santoso", binding.tvLabel2.text.toString())

        binding.cbTerms.isChecked = true
        binding.btnSubmit.performClick()
        // The OTP-type dialog appears only after the submit's call answers, hence the wait.
        // Choosing the SMS row starts VerifyOtpActivity, which launch brings up from the captured
        // intent.
        assertTrue(idleUntil { screen.otpTypeDialog?.isShowing == true })
        screen.otpTypeDialog!!.findViewById<ConstraintLayout>(R.id.cons_sms).performClick()
        val otpScreen = launch<VerifyOtpActivity>(nextStarted())

        // The four digits of the OTP the server last issued go one per box. Filling the boxes
        // leads on to the terms screen with mode TNC_AFTER_REGISTRATION.
        val otp = lastOtp(server)
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).forEachIndexed { i, id ->
            otpScreen.findViewById<EditText>(id).setText(otp[i].toString())
        }
        val terms = nextStarted()
        assertEquals(TncActivity::class.java.name, terms.component!!.className)
        assertEquals("TNC_AFTER_REGISTRATION", terms.getStringExtra("mode"))
        val user = server.state.user
        // The phone typed without its country code is stored with +62 in front (89876543210
        // becomes +6289876543210). The mixed-case e-mail is stored lower-cased.
        assertEquals("+6289876543210", user.phone)
        assertEquals("sari@example.com", user.email)
        assertEquals("budi88", server.state.referralUsed)
    }
}
