/*
 * Checks that the contact screen turns remote-config values into the intents it starts, and that
 * mailing without those values shows a toast instead. Each test writes the remoteconfig.* system
 * properties it needs and calls fetchAndActivate before contactScreen() builds the activity, so
 * the screen is built after the values are in place. setUp records what those properties held
 * before the test, and tearDown puts them back and activates again.
 */
package com.pellator.Pluang.ui.chatScreen

import android.content.Intent
import android.widget.TextView
import com.PellaTor.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.data.utils.NdkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The contact screen mails, calls, chats with and reports to customer care at the addresses the settings give. */
@RunWith(RobolectricTestRunner::class)
class ChatHomeActivityTest {

    /**
     * Remote-config keys the tests override; each one is read and written as the system property
     * remoteconfig.<key>.
     */
    private val keys = listOf("CUSTOMER_CARE_DETAILS", "LIVE_CHAT_URL", "CHAT_SUBMIT_REPORT_URL")
    /**
     * A null value marks a property that was unset before the test, so tearDown clears it instead
     * of writing it back.
     */
    private val saved = HashMap<String, String?>()

    @Before
    fun setUp() {
        LoginTestSupport.backend()
        // This record has to be taken before a test writes any of the properties, or tearDown
        // would restore the test's own values.
        keys.forEach { saved[it] = System.getProperty("remoteconfig.$it") }
    }

    @After
    fun tearDown() {
        saved.forEach { (key, value) ->
            if (value == null) System.clearProperty("remoteconfig.$key") else System.setProperty("remoteconfig.$key", value)
        }
        // Activating again after restoring keeps the test's values out of the active settings of
        // the next test.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /**
     * setup() runs the full create-to-resume sequence, so the binding and the click listeners
     * exist before any click.
     */
    private fun contactScreen(): ChatHomeActivity =
        Robolectric.buildActivity(ChatHomeActivity::class.java, Intent(app, ChatHomeActivity::class.java)).setup().get()

    @Test
    fun emailCallChatAndReportReachCustomerCare() {
        // The screen's title text is expected to come from description_eng, not description_indo.
        System.setProperty("remoteconfig.CUSTOMER_CARE_DETAILS", """{"email":"care@example.com","phone":"+62215550100",""" +
            """"description_eng":"We answer every day","description_indo":"Kami menjawab setiap hari"}""")
        System.setProperty("remoteconfig.LIVE_CHAT_URL", NdkData.websiteBaseUrl + "chat")
        System.setProperty("remoteconfig.CHAT_SUBMIT_REPORT_URL", NdkData.websiteBaseUrl + "report")
        // Activation has to happen before contactScreen(), so the screen reads these values when
        // it is built.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val contact = contactScreen()
        assertEquals("We answer every day", contact.binding.titleText.text.toString())

        contact.binding.secondButton.performClick()
        // The started intent carries the mail intent under EXTRA_INTENT, so the assertions read
        // that inner intent.
        val mail = LoginTestSupport.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("care@example.com", mail.data!!.schemeSpecificPart)

        contact.binding.firstButton.performClick()
        val call = LoginTestSupport.nextStarted()
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial URI is "tel:" followed by the configured phone number, unchanged.
        assertEquals("tel:+62215550100", call.data.toString())

        contact.binding.firstLayout.performClick()
        val chat = LoginTestSupport.nextStarted()
        assertEquals(WebViewActivity::class.java.name, chat.component!!.className)
        assertEquals(NdkData.websiteBaseUrl + "chat", chat.getStringExtra("url"))
        // The false default makes this assertion fail unless the screen sets the flag explicitly.
        assertEquals(true, chat.getBooleanExtra("isAuthTokenRequired", false))

        contact.binding.secondLayout.performClick()
        val report = LoginTestSupport.nextStarted()
        assertEquals(NdkData.websiteBaseUrl + "report", report.getStringExtra("url"))
        assertEquals(contact.getString(R.string.submit_report_text), report.getStringExtra("heading"))
    }

    @Test
    fun withoutCustomerCareDetailsMailingSaysNoAppCanDoIt() {
        // With the property cleared, the screen has no care details to read, and the mail button
        // is expected to show a toast instead of starting anything.
        System.clearProperty("remoteconfig.CUSTOMER_CARE_DETAILS")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val contact = contactScreen()
        contact.binding.secondButton.performClick()
        assertEquals(contact.getString(R.string.no_app_for_this_function), ShadowToast.getTextOfLatestToast())
    }
}
