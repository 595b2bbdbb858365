/*
 * Exercises the PIN pad activity against the backend in four flows: setting a PIN with a
 * confirmation, changing it after the old one is checked, refusing a differing confirmation or a
 * wrong old PIN, and resetting a forgotten PIN through an OTP. Each test signs in during @Before
 * and types by tapping the keypad buttons. Each compares the server's stored PIN with sha256 of
 * the digits typed. The PIN and the e-mail-verified flag are captured before each test and written
 * back after it.
 */
package com.pellator.Pluang.ui.pinScreen

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifySingleOtpFragment
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.sha256
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/** The PIN pad sets, checks, changes and resets the PIN with the backend (sent RSA-encrypted). */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    private lateinit var server: BackendServer

    private var pinBefore: String? = null
    private var emailVerifiedBefore = false

    @Before
    fun backend() {
        // Both values are read before signIn, and the reset in putBackThePin writes them back
        // after the test has changed them.
        pinBefore = BackendServer.start().state.user.pin
        emailVerifiedBefore = BackendServer.start().state.user.emailVerified
        server = LoginTestSupport.backend()
        LoginTestSupport.signIn(server)
    }

    // The backend stand-in is shared by all tests: its user gets back the PIN (and e-mail state) it had.
    @After
    fun putBackThePin() {
        server.state.user.pin = pinBefore
        server.state.user.emailVerified = emailVerifiedBefore
    }

    /**
     * Every pad gets HomeActivity as its destination extra; the mode string picks the flow:
     * SetPin, ChangePin or ValidatePin in these tests.
     */
    private fun pinPad(mode: String): PinActivity = Robolectric.buildActivity(
        PinActivity::class.java,
        Intent(app, PinActivity::class.java).putExtra("mode", mode).putExtra("destination", HomeActivity::class.java)
    ).setup().get()

    private fun PinActivity.type(pin: String) {
        val keys = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
            R.id.eight, R.id.nine)
        // Each character becomes a key index by subtracting '0', so '2' taps keys[2], which is
        // R.id.two. A non-digit would fall outside the list and throw.
        pin.forEach { findViewById<View>(keys[it - '0']).performClick() }
    }

    @Test
    fun newPinIsConfirmedThenStoredOnTheBackend() {
        server.state.user.pin = null
        val pad = pinPad("SetPin")
        pad.type("246810")
        // After six digits the title turns to the confirm prompt; the second identical entry
        // completes the set.
        assertEquals(pad.getString(R.string.confirm_pin), pad.binding.titleTv.text.toString())
        pad.type("246810")

        // With SetPin the next screen is the level-one KYC activity, compared by its class name as
        // a string, and the server holds the hash of 246810.
        assertEquals("com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity", nextStarted().component!!.className)
        assertEquals(sha256("246810"), server.state.user.pin)
    }

    @Test
    fun changePinChecksTheOldPinThenStoresTheNewOne() {
        server.state.user.pin = sha256("135790")
        val pad = pinPad("ChangePin")
        pad.type("135790")
        // The old PIN is checked with the server, so the test waits for the title to turn to the
        // set prompt before typing the new PIN twice.
        assertTrue(idleUntil { pad.binding.titleTv.text.toString() == pad.getString(R.string.set_pin) })
        pad.type("246810")
        pad.type("246810")

        // On the answer the pad says so and closes.
        assertTrue(idleUntil { server.state.user.pin == sha256("246810") && pad.isFinishing })
        assertEquals(pad.getString(R.string.pin_update_success_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConfirmationThatDiffersOrAWrongOldPinLeavesThePinAsItWas() {
        server.state.user.pin = null
        val newPad = pinPad("SetPin")
        newPad.type("246810")
        // The differing confirmation is caught without a wait: the toast is read straight away and
        // the server PIN is still null.
        newPad.type("111111")
        assertEquals(newPad.getString(R.string.pin_dont_match_validation), ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.state.user.pin)

        server.state.user.pin = sha256("135790")
        val changePad = pinPad("ChangePin")
        changePad.type("000000")
        // The toast text is compared as a literal rather than a resource string. The pad stays on
        // the enter-old-PIN prompt and the stored hash is unchanged.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "PIN is incorrect" })
        assertEquals(changePad.getString(R.string.enter_old_pin), changePad.binding.titleTv.text.toString())
        assertEquals(sha256("135790"), server.state.user.pin)
    }

    @Test
    fun forgottenPinIsResetWithTheSmsOtp() {
        server.state.user.pin = sha256("135790")
        // The e-mail is marked unverified before forgot PIN is tapped; this test expects the reset
        // to go through the OTP screen.
        server.state.user.emailVerified = false
        val pad = pinPad("ValidatePin")
        pad.binding.forgotPinText.performClick()
        // The backend sends the OTP; the sheet that says so leads on to the OTP screen.
        val sent = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.ok_btn) != null } }
        assertTrue(idleUntil { sent() != null })
        sent()!!.findViewById<View>(R.id.ok_btn).performClick()

        val otpScreen = LoginTestSupport.launch<VerifyOtpActivity>(nextStarted())
        // Here the boxes come from the VerifySingleOtpFragment found by its tag, and each gets one
        // character of the code through substring.
        val boxes = otpScreen.supportFragmentManager.findFragmentByTag("VerifySingleOtpFragment") as VerifySingleOtpFragment
        val code = LoginTestSupport.lastOtp(server)
        listOf(boxes.binding.et1, boxes.binding.et2, boxes.binding.et3, boxes.binding.et4)
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }

        val newPad = LoginTestSupport.launch<PinActivity>(nextStarted())
        // After the OTP the pad opens straight on the set prompt, without asking for the old PIN.
        assertEquals(newPad.getString(R.string.set_pin), newPad.binding.titleTv.text.toString())
        newPad.type("246810")
        newPad.type("246810")
        // Success means the server holds the new hash and the pad is finishing; the toast is
        // checked only after both are true.
        assertTrue(idleUntil { server.state.user.pin == sha256("246810") && newPad.isFinishing })
        assertEquals(newPad.getString(R.string.pin_update_success_text), ShadowToast.getTextOfLatestToast())
    }
}
