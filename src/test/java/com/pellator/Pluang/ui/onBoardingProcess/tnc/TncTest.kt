package com.pellator.Pluang.ui.onBoardingProcess.tnc

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer

/** The terms are accepted on the T&C screen and the backend records it; the PIN is set next. */
@RunWith(RobolectricTestRunner::class)
class TncTest {
    private val shared = BackendServer.start()
    private val pinBefore = shared.state.user.pin
    private val tncBefore = shared.state.user.account!!.bappebtiTnc

    // The backend stand-in is shared by all tests: its user gets back the PIN and the terms it had.
    @After
    fun putBack() {
        shared.state.user.pin = pinBefore
        shared.state.user.account!!.bappebtiTnc = tncBefore
    }

    @Test
    fun acceptingTheTermsRecordsThemAndLeadsToSettingThePin() {
        val server = LoginTestSupport.backend()
        server.state.user.account!!.bappebtiTnc = false
        server.state.user.pin = null
        LoginTestSupport.signIn(server)
        val terms = Robolectric.buildActivity(TncActivity::class.java,
            Intent(app, TncActivity::class.java).putExtra("mode", "KYC1")).setup().get()
        val accept = terms.findViewById<Button>(R.id.submit_btn)

        // Until the box is ticked the accept button is not active, and a tap sends nothing.
        accept.performClick()
        assertFalse(server.requests.contains("POST v3/user/bappebti-tnc"))
        terms.findViewById<CheckBox>(R.id.check_btn).isChecked = true
        accept.performClick()

        val next = nextStarted()
        assertEquals(PinActivity::class.java.name, next.component!!.className)
        assertEquals("SetPin", next.getStringExtra("mode"))
        assertTrue(server.state.user.account!!.bappebtiTnc)
    }

    /**
     * From the start: a user who has not accepted is sent to the terms page of the site; its button (run here as
     * the page's script runs it: a post to the page, then the app's bridge) records the acceptance and goes on.
     */
    @Test
    fun theTermsPageFromTheStartRecordsTheAcceptanceAndGoesOn() {
        val server = LoginTestSupport.backend()
        server.state.user.account!!.bappebtiTnc = false
        LoginTestSupport.signIn(server)
        val appPreference = LoginTestSupport.preferences.appPreference
        appPreference.getPreferences().edit().putBoolean(appPreference.isSharedPrefMigrationDoneKey, true).commit()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val terms = LoginTestSupport.launch<TncActivity>(nextStarted())
        val web = shadowOf(terms.binding.webView)

        val client = OkHttpClient()
        val page = okhttp3.Request.Builder().url(web.lastLoadedUrl)
        assertTrue(client.newCall(page.build()).execute().use { it.body!!.string() }.contains("Android.onSubmit()"))
        assertFalse(server.state.user.account!!.bappebtiTnc)
        client.newCall(page.post(ByteArray(0).toRequestBody()).build()).execute().use { assertTrue(it.isSuccessful) }
        (web.getJavascriptInterface("Android") as TncActivity.MyJavaScriptInterface).onSubmit()

        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(server.state.user.account!!.bappebtiTnc)
        LoginTestSupport.idleUntilAnswered()
    }
}
