/*
 * Tests the phone number change that a deep link resumes. openPhoneForm starts DeepLinkActivity,
 * captures the ChangeDataActivity intent it starts, launches it and waits for ChangePhoneFragment.
 * From there the tests enter a number and the KTP. They either complete the OTP screen, whose
 * result is passed back into ChangeDataActivity, or they hit a format or identity refusal. A third
 * test recreates the screen and counts its back stack. Each test instance sets the user's KYC
 * document to the KTP constant and restores phone, document and OTPs afterwards.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.deeplink.DeepLinkActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.pinPreferences.VerifyPhoneOtpActivity
import com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessFragment
import com.pellator.domain.model.userProfile.KycDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The phone number changed as the confirmation mail's link resumes it (the deep link opens the
 * change form), with the user's KTP number and the code the backend stand-in sends to the new number.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeDataTest {

    /**
     * The phone and document are read right after sign-in, before init replaces the document, so
     * restore puts back the originals.
     */
    private val server = HomeTestSupport.signedIn()
    private val savedPhone = server.state.user.phone
    private val savedDocument = server.state.user.kycDocument

    /**
     * JUnit builds a new instance for each test, so this runs before every test; the KTP set here
     * is what the form's KTP must match.
     */
    init {
        LoginTestSupport.storeDataKey(server)
        server.state.user.kycDocument = KycDocument().apply {
            nationality = "Indonesia"
            identityCardNumber = KTP
        }
    }

    @After
    fun restore() {
        server.state.user.phone = savedPhone
        server.state.user.kycDocument = savedDocument
        // The OTPs the server issued are cleared so lastOtp in the next test cannot pick up this
        // test's code.
        server.state.otps.clear()
    }

    /** The confirmation link, through the deep link screen, opens the phone form. */
    private fun openPhoneForm(): Pair<ChangeDataActivity, ChangePhoneFragment> {
        // The link is only delivered to DeepLinkActivity; the form opens through whatever activity
        // that screen starts next.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("exampleapp://phone_change_via_email_verified"), LoginTestSupport.app, DeepLinkActivity::class.java)).setup()
        var intent: Intent? = null
        // Started intents are taken off the queue one by one until the ChangeDataActivity intent
        // is found; the others are discarded along the way.
        HomeTestSupport.idleUntil {
            shadowOf(LoginTestSupport.app).nextStartedActivity?.takeIf { it.component?.className == ChangeDataActivity::class.java.name }?.let { intent = it }
            intent != null
        }
        // the account page and the home screen the link puts under the form
        shadowOf(LoginTestSupport.app).clearNextStartedActivities()
        // The captured intent is launched by hand because Robolectric records started activities
        // without running them.
        val screen = LoginTestSupport.launch<ChangeDataActivity>(intent!!)
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentById(R.id.container) as? ChangePhoneFragment)?.binding != null }
        return screen to screen.supportFragmentManager.findFragmentById(R.id.container) as ChangePhoneFragment
    }

    @Test
    fun thePhoneNumberIsChangedWithTheCodeSentToIt() {
        val (screen, form) = openPhoneForm()
        // Typed without the country code; the OTP message and the stored phone are expected as
        // "+6281298765432".
        form.binding!!.phoneNoEt.setText("81298765432")
        form.binding!!.ktpEt.setText(KTP)
        // The continue button becomes activated only after both fields pass the form's checks,
        // which may happen after the text change.
        HomeTestSupport.idleUntil { form.binding!!.continueBtn.isActivated }
        form.binding!!.continueBtn.performClick()

        val otpIntent = LoginTestSupport.nextStarted()
        assertEquals(VerifyPhoneOtpActivity::class.java.name, otpIntent.component!!.className)
        val otpScreen = Robolectric.buildActivity(VerifyPhoneOtpActivity::class.java, otpIntent).setup().get()
        // The code is read from the server's issued OTPs; each of its first four characters goes
        // into one box, in order.
        val code = LoginTestSupport.lastOtp(server)
        assertEquals("+6281298765432", server.state.messages.last().to)
        listOf(otpScreen.binding.etOne, otpScreen.binding.etTwo, otpScreen.binding.etThree, otpScreen.binding.etFour)
            .forEachIndexed { i, box -> box.setText(code[i].toString()) }
        // The OTP screen finishes on its own once the fourth box is filled and the server accepts
        // the code.
        HomeTestSupport.idleUntil { otpScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)
        assertEquals("+6281298765432", server.state.user.phone)

        // Robolectric does not send the OTP screen's result back by itself, so it is passed to
        // ChangeDataActivity here to reach the success fragment.
        shadowOf(screen).receiveResult(otpIntent, Activity.RESULT_OK, null)
        HomeTestSupport.idleUntil { (screen.supportFragmentManager.findFragmentById(R.id.container) as? UserPrivacySuccessFragment)?.view != null }
        val done = screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        assertEquals(screen.getString(R.string.phone_number_changed), done.findViewById<TextView>(R.id.success_title).text.toString())
    }

    @Test
    fun aMalformedNumberOrAnotherKtpIsRefused() {
        val (screen, form) = openPhoneForm()
        // A number with a dash fails the format check on the client, and the error text is set on
        // the layout right after the click.
        form.binding!!.phoneNoEt.setText("81-2987")
        form.binding!!.ktpEt.setText(KTP)
        form.binding!!.continueBtn.performClick()
        assertEquals(screen.getString(R.string.wrong_phone_number_format), form.binding!!.phoneNoChangeLayout.error.toString())

        // Cleared so the check below proves that the second attempt, with a correct number,
        // reaches the OTP endpoint.
        server.requests.clear()
        form.binding!!.phoneNoEt.setText("81298765432")
        // A KTP that differs from the document set in init; the server refuses it, and the refusal
        // shows as the wrong identity dialog.
        form.binding!!.ktpEt.setText("3174019999999999")
        form.binding!!.continueBtn.performClick()
        HomeTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title_tv)?.text?.toString() == screen.getString(R.string.wrong_identity_data) }
        assertTrue(server.requests.contains("POST v3/user/phone-change/get-otp"))
        assertEquals(savedPhone, server.state.user.phone)
        // The dialog is dismissed so it stays out of the next test's latest-dialog lookups.
        ShadowDialog.getLatestDialog().dismiss()
    }

    /** Recreated (as on a rotation), the screen keeps its one form, which back then closes. */
    @Test
    fun aRecreatedScreenKeepsItsOneForm() {
        // Opened straight to the phone form without the deep link; the activity's context only
        // builds the intent.
        val intent = ChangeDataActivity.createIntent(Robolectric.buildActivity(Activity::class.java).get(), "toPhone", null)
        val controller = Robolectric.buildActivity(ChangeDataActivity::class.java, intent).setup()
        HomeTestSupport.idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is ChangePhoneFragment }
        // Recreating the activity rebuilds it from saved state; the count below shows the form was
        // not added a second time.
        controller.recreate()
        val screen = controller.get()
        HomeTestSupport.idleUntil { screen.user != null }
        // Lets the recreated screen's pending loads answer before the back stack is counted.
        LoginTestSupport.idleUntilAnswered()
        assertEquals(1, screen.supportFragmentManager.backStackEntryCount)
    }

    private companion object {
        /**
         * The KTP written into the user's KYC document in init, and the value the form must match.
         */
        const val KTP = "3174012345678901"
    }
}
