package com.pellator.Pluang.ui.onBoardingProcess

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Log-in with a Google account. The sign-in service is not run: its screen hands back the result it
 * gives the app (the sign-in result intent with an ID token), and the app logs in with the token.
 * Log-in with Gojek: its sign-in page (the stand-in's) hands back the app's callback link with a code.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    /** An ID token in the JWT shape (header.claims.signature), carrying the account's profile. */
    private fun idToken(email: String) = listOf("{}", """{"email":"$email","given_name":"Sari","family_name":"Dewi"}""", "sig")
        .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    @Test
    fun googleAccountOfTheUserLogsInToThePin() {
        val server = LoginTestSupport.backend()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val account = GoogleSignInAccount.zaa("1", idToken("user@example.com"), "user@example.com", "Test User",
            "Test", "User", null, Long.MAX_VALUE, "1", HashSet<com.google.android.gms.common.api.Scope>())
        val result = Intent().putExtra("googleSignInAccount", account)
            .putExtra("googleSignInStatus", Status(CommonStatusCodes.SUCCESS))
        // The Google button starts the sign-in service; its screen hands the account back.
        login.binding.googleIv.performClick()
        // (The screen asks for its permissions first.)
        val signIn = generateSequence { nextStarted() }.first { it.component?.className?.endsWith("SignInHubActivity") == true }
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result)

        val pin = generateSequence { nextStarted() }.first { it.component != null }
        assertEquals(PinActivity::class.java.name, pin.component!!.className)
        assertEquals("ValidateBiometric", pin.getStringExtra("mode"))
        assertTrue(server.requests.contains("POST v3/user/login/google"))
    }

    @Test
    fun gojekCallbackLogsInOnceForItsCode() {
        val server = LoginTestSupport.backend()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.gojekIv.performClick()
        val page = generateSequence { nextStarted() }.first { it.component?.className == WebViewActivity::class.java.name }
        // Signing in on the page, which answers with the link the browser then opens.
        val answer = java.net.URL(page.getStringExtra("url")).readText()
        val callback = Uri.parse(org.json.JSONObject(answer).getString("redirect"))

        Robolectric.buildActivity(GojekActivity::class.java, Intent(Intent.ACTION_VIEW, callback)).setup()
        val pin = generateSequence { nextStarted() }.first { it.component != null }
        assertEquals(PinActivity::class.java.name, pin.component!!.className)
        assertEquals("ValidateBiometric", pin.getStringExtra("mode"))

        // The same code again is refused, and the screen closes.
        val again = Robolectric.buildActivity(GojekActivity::class.java, Intent(Intent.ACTION_VIEW, callback)).setup().get()
        LoginTestSupport.idleUntil { again.isFinishing }
        assertTrue(again.isFinishing)
    }

    /** The Facebook button starts Facebook's log-in screen. */
    @Test
    fun facebookButtonStartsFacebooksLogIn() {
        LoginTestSupport.backend()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.facebookIv.performClick()
        generateSequence { nextStarted() }.first { it.component?.className == "com.facebook.FacebookActivity" }
    }
}
