package com.pellator.Pluang.ui.onBoardingProcess.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.PellaTor.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.registerScreen.RegistrationActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifySingleOtpFragment
import com.pellator.Pluang.ui.pinScreen.PinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.time.Duration

/**
 * A registered user logs in with the phone number and the OTP the backend sends by SMS, and the
 * log-in leaves the backend's session on the phone and goes on to the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLogInTest {

    // The backend stand-in is shared by all tests: its user gets back the PIN it had.
    private val shared = BackendServer.start()
    private val pinBefore = shared.state.user.pin

    @After
    fun putBackThePin() {
        shared.state.user.pin = pinBefore
    }

    /** From the log-in screen the launcher routes to, through the SMS choice, to the OTP boxes. */
    private fun otpBoxes(server: BackendServer): VerifySingleOtpFragment {
        // The notification permission the screen asks for is already given.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()

        login.binding.phoneNumberEt.setText(LoginTestSupport.PHONE.removePrefix("+62"))
        login.binding.activityLoginBtn.performClick()
        assertTrue(LoginTestSupport.idleUntil { login.otpTypeDialog?.isShowing == true })
        login.otpTypeDialog!!.findViewById<View>(R.id.cons_sms).performClick()

        val otpIntent = LoginTestSupport.nextStarted()
        assertEquals(VerifyOtpActivity::class.java.name, otpIntent.component!!.className)
        assertEquals(LoginTestSupport.PHONE, server.state.messages.last().to)
        val otpScreen = LoginTestSupport.launch<VerifyOtpActivity>(otpIntent)
        return otpScreen.supportFragmentManager.findFragmentByTag("VerifySingleOtpFragment") as VerifySingleOtpFragment
    }

    private fun VerifySingleOtpFragment.type(code: String) =
        listOf(binding.et1, binding.et2, binding.et3, binding.et4).forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }

    @Test
    fun phoneNumberAndSmsOtpOpenTheSessionAndGoOnToThePin() {
        val server = LoginTestSupport.backend()
        otpBoxes(server).type(LoginTestSupport.lastOtp(server))

        val next = LoginTestSupport.nextStarted()
        assertEquals(PinActivity::class.java.name, next.component!!.className)
        assertNotNull(server.state.accessToken)
        assertEquals(server.state.accessToken, LoginTestSupport.preferences.samplePreference.getAccessToken())
    }

    @Test
    fun aWrongOtpIsRefusedAndAnExpiredOneIsSentAgain() {
        val server = LoginTestSupport.backend()
        val boxes = otpBoxes(server)
        val code = LoginTestSupport.lastOtp(server)
        boxes.type(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))

        assertTrue(LoginTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "OTP is invalid" })
        // The boxes empty themselves after the red shake; no session is opened.
        assertTrue(LoginTestSupport.idleUntil { boxes.binding.et1.text.isNullOrEmpty() })
        assertNull(server.state.accessToken)
        assertNull(shadowOf(app).peekNextStartedActivity())

        server.state.otps.getValue("login").expiresAt = 0
        val sent = server.state.messages.size
        boxes.type(code)
        // On the answer the screen says a new code was sent.
        val told = boxes.getString(R.string.new_otp_login, boxes.getString(R.string.sms))
        assertTrue(LoginTestSupport.idleUntil { server.state.messages.size == sent + 1 && ShadowToast.getTextOfLatestToast() == told })
        assertNull(server.state.accessToken)
    }

    /** An SMS whose text after the separator is spaces and a short code fills no box. */
    @Test
    fun aShortCodeInTheSmsFillsNoBox() {
        val boxes = otpBoxes(LoginTestSupport.backend())
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code" + boxes.getString(R.string.sms_split_char) + "   12"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(boxes.binding.et1.text.isNullOrEmpty())
    }

    /** The resend countdown runs out quietly once the OTP boxes' view is gone (another screen on top). */
    @Test
    fun theCountdownEndsQuietlyWhenTheBoxesAreGone() {
        val boxes = otpBoxes(LoginTestSupport.backend())
        boxes.parentFragmentManager.beginTransaction().replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        boxes.parentFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertNull(boxes.view)
    }

    @Test
    fun anEmptyOrShortNumberIsRefusedAndAnUnknownOneGoesToRegistration() {
        val server = LoginTestSupport.backend()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.binding.activityLoginBtn.performClick()
        assertEquals(login.getString(R.string.phone_required), login.binding.phoneTextInputLayout.error)
        login.binding.phoneNumberEt.setText("8123")
        login.binding.activityLoginBtn.performClick()
        assertEquals(login.getString(R.string.phone_invalid), login.binding.phoneTextInputLayout.error)

        login.binding.phoneNumberEt.setText("899990000111")
        login.binding.activityLoginBtn.performClick()
        val next = LoginTestSupport.nextStarted()
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        assertEquals("899990000111", next.getStringExtra("phoneNo"))
        assertTrue(server.state.messages.isEmpty())
    }
}
